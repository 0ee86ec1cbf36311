/*
 * Reports the result of a leave request sent from AskforleaveActivity. Both callbacks first
 * dismiss the activity's progress dialog and then show a toast. On failure the server body is
 * parsed as a MsgVO and its message is shown, with a fixed text if parsing or display throws. On
 * success the reason text field is emptied.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import org.apache.http.Header;

class AskForLeaveResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final AskforleaveActivity activity;

    AskForLeaveResponseHandler(AskforleaveActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        activity.progressDialog.dismiss();
        try {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            // A null or malformed body makes this line or the next throw, so control falls to the
            // fixed message below.
            MsgVO msgVO = parser.fromJson(responseString, MsgVO.class);
            Toast.makeText(activity, msgVO.getMsg(),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "提交失败!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "提交成功", Toast.LENGTH_LONG).show();
        activity.whyEditText.setText("");
    }
}
