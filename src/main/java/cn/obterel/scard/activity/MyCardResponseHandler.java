/*
 * Loads the user's device list for MyCardActivity. A non-empty reply is parsed into DeviceVO
 * entries and stored in SCardApplication first, so the application holds the list even when the
 * screen is gone. When showWindow is set and there is exactly one device, that device becomes the
 * user's selected device. The list then fills the activity's listView through a MyCardAdaper.
 * Failures are ignored.
 */
package cn.obterel.scard.activity;

import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.MyCardAdaper;
import cn.obterel.scard.meta.DeviceVO;
import cn.obterel.scard.meta.UserVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

class MyCardResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final MyCardActivity activity;
    final boolean showWindow;
    MyCardResponseHandler(MyCardActivity activity, boolean showWindow) {
        this.activity=activity;
        this.showWindow = showWindow;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (!TextUtils.isEmpty(responseString)) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            DeviceVO[] devices = parser.fromJson(responseString, DeviceVO[].class);
            // 放到内存中
            SCardApplication.getInstance().setDevices(devices);
            // An empty or null result still replaces the stored devices but leaves the list view
            // untouched.
            if (devices == null || devices.length == 0) {
                return;
            }
            if (showWindow && devices.length == 1) {
                UserVO user = SCardApplication.getInstance().getUserVO();
                // The user object is passed back through setUser, so the application stores the
                // new selected id, which is the id of the single device.
                user.setSelectedDeviceId(devices[0].getId());
                SCardApplication.getInstance().setUser(user);
            }
            List<DeviceVO> deviceVOList = new ArrayList<>();
            if (devices != null) {
                deviceVOList = new ArrayList<>(Arrays.asList(devices));
            }
            // The adapter gets a mutable copy, not the parsed array. A screen already destroyed has
            // no list left to fill.
            if (activity.listView == null) return;
            activity.listView.setAdapter(new MyCardAdaper(deviceVOList, activity));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }
}
