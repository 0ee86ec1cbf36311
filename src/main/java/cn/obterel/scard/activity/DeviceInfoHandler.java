/*
 * Second step of startup loading, started by UserInfoHandler once the user is stored. It parses
 * the device list reply, stores it in the application singleton and opens MainActivity. On an HTTP
 * failure it opens LoginActivity and shows a long toast instead. Both paths then call onNoData on
 * the activity that began the chain, reached through parent.parent.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.DeviceVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class DeviceInfoHandler extends TextHttpResponseHandler {

    private final UserInfoHandler parent;

    DeviceInfoHandler(UserInfoHandler parent) {
        this.parent = parent;
    }

    @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
        DeviceVO[] devices = new Gson().fromJson(responseString, DeviceVO[].class);
        SCardApplication.getInstance().setDevices(devices);
        parent.parent.startActivity(new Intent(parent.parent, MainActivity.class));
        parent.parent.onNoData();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        parent.parent.startActivity(new Intent(parent.parent, LoginActivity.class));
        parent.parent.onNoData();
        Toast.makeText(parent.parent, "获取设备信息失败，可能主家长还未审核", Toast.LENGTH_LONG).show();
    }

}
