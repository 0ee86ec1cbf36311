/*
 * First step of startup loading. It parses the user reply, stores the user in the application
 * singleton and then requests the device list, which DeviceInfoHandler completes. A null user or
 * any HTTP failure sends the activity to LoginActivity and calls onNoData; only 401 and 403 skip
 * the toast.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.UserVO;
import cn.obterel.scard.util.ApiClient;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserInfoHandler extends TextHttpResponseHandler {

    /**
     * Package-visible so that DeviceInfoHandler can start activities and call onNoData on this
     * same activity.
     */
    final BaseActivity parent;

    UserInfoHandler(BaseActivity parent) {
        this.parent = parent;
    }

    @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
        UserVO vo = new Gson().fromJson(responseString, UserVO.class);
        // Gson returns null for an empty body, which leads into this branch.
        if (vo == null) {
            parent.startActivity(new Intent(parent, LoginActivity.class));
            parent.onNoData();
            Toast.makeText(parent, "获取用户信息失败", Toast.LENGTH_LONG).show();
            return;
        }
        SCardApplication.getInstance().setUser(vo);
        ApiClient.get("api/device", null, new DeviceInfoHandler(this));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // 401/403 时直接回到登录页，不提示
        if (statusCode == 401 || statusCode == 403) {
            parent.startActivity(new Intent(parent, LoginActivity.class));
            parent.onNoData();
        } else {
            parent.startActivity(new Intent(parent, LoginActivity.class));
            parent.onNoData();
            Toast.makeText(parent, "获取用户信息失败", Toast.LENGTH_LONG).show();
        }
    }

}
