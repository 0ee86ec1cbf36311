/*
 * Handles the server's answer to a fence save request for the map screen. Both outcomes first
 * close the activity's progress dialog. Success then toasts the done text and closes the screen,
 * while failure toasts the server's msg or the failed text. The three-argument constructor lets a
 * subclass supply its own messages.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import org.apache.http.Header;

/**
 * Reports the result of saving the fence; on success the map screen closes.
 */
class ElectronicFenceAddCallback extends com.loopj.android.http.TextHttpResponseHandler {
    final ElectronicFenceMapActivity activity;
    final String done;
    final String failed;

    ElectronicFenceAddCallback(ElectronicFenceMapActivity activity) {
        this(activity, "添加成功", "添加失败!");
    }

    ElectronicFenceAddCallback(ElectronicFenceMapActivity activity, String done, String failed) {
        this.activity = activity;
        this.done = done;
        this.failed = failed;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.dismissProgressDialog();
        // Success ignores the response body; only the fixed done text is shown.
        Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissProgressDialog();
        // On failure the screen stays open. A body that fails to parse, or that yields null, lands
        // in the catch and shows the failed text.
        try {
            MsgVO msgVO = new com.google.gson.Gson().fromJson(responseString, MsgVO.class);
            Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, failed, Toast.LENGTH_SHORT).show();
        }
    }
}
