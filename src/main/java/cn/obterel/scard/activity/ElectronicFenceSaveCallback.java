package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import org.apache.http.Header;

/**
 * Reports the result of saving the fence; on success the map screen closes.
 */
class ElectronicFenceSaveCallback extends com.loopj.android.http.TextHttpResponseHandler {
    final ElectronicFenceMapActivity activity;

    ElectronicFenceSaveCallback(ElectronicFenceMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.dismissProgressDialog();
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissProgressDialog();
        try {
            MsgVO msgVO = new com.google.gson.Gson().fromJson(responseString, MsgVO.class);
            Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "修改失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
