/*
 * Posts a command for one device once the user confirms a dialog, then shows a short toast with
 * the server's reply. The same object is both the dialog callback and the HTTP response handler:
 * onConfirm starts the request, and the onSuccess or onFailure callback reports the outcome
 * through toast.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;

import org.apache.http.Header;

/**
 * On confirm, sends a command (api/device/{id}/{command}) for the device and toasts the server's answer.
 */
class DeviceCommand extends com.loopj.android.http.TextHttpResponseHandler implements DialogHelper.ConfirmCallback {
    final KidsGuardActivity activity;
    final long deviceId;
    final String command;

    DeviceCommand(KidsGuardActivity activity, long deviceId, String command) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.command = command;
    }

    @Override
    public void onConfirm() {
        // The path is built by concatenation. For example, deviceId 12 and command "monitor" give
        // api/device/12/monitor. No request parameters are sent.
        ApiClient.post("api/device/" + deviceId + "/" + command, null, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        toast(responseString, "指令已发送");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        toast(responseString, "发送失败!");
    }

    /**
     * Shows the msg field parsed from the body. If parsing throws, or a null body makes Gson
     * return null so that getMsg throws, the fallback text is shown instead.
     */
    private void toast(String body, String fallback) {
        try {
            Toast.makeText(activity, new com.google.gson.Gson().fromJson(body, MsgVO.class).getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, fallback, Toast.LENGTH_SHORT).show();
        }
    }
}
