/*
 * Reply handler for the account upgrade request. Success shows a toast, sets result code 982037
 * for the calling activity and finishes the screen. Failure toasts the server's msg field, falling
 * back to the built-in IMEI and password mismatch text.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UpgradeResponseHandler extends TextHttpResponseHandler {

    private final UpgradeVIPActivity activity;

    UpgradeResponseHandler(UpgradeVIPActivity activity) {this.activity = activity;}

    @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Toast.makeText(activity, "升级成功，可以使用考勤及定位相关功能了！", Toast.LENGTH_SHORT).show();
        activity.setResult(982037);
        activity.finish();
    }

    @Override public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        String desc = "IMEI和密码不匹配！";
        try {
            MsgVO vo = new Gson().fromJson(responseString, MsgVO.class);
            // A body that fails to parse, or has no msg, keeps the default text, because the empty
            // catch below swallows the error.
            if (vo.getMsg() != null) desc = vo.getMsg();
        } catch (Exception ex) {
        }
        Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
    }
}
