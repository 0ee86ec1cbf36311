/*
 * Lists class notifications for a device, sending the device in the path and the selected device's
 * class id as the classId parameter.
 */
package cn.obterel.scard.fragment;

import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;

public class DeviceClassNotificationsFragment extends NotificationsFragment {

    @Override
    protected String getRequestUrl() {
        String deviceId = getActivity().getIntent().getStringExtra("deviceId");
        // An empty or missing deviceId extra falls back to the user's selected device id.
        return "api/device/" + (TextUtils.isEmpty(deviceId) ? "" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() : deviceId) + "/class/notification";
    }

    @Override
    protected com.loopj.android.http.RequestParams buildRequestParams() {
        android.util.Log.d("DeviceClassNotifications", "classId");
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("classId", SCardApplication.getInstance().getSelectedDevice().getClassId());
        return params;
    }
}
