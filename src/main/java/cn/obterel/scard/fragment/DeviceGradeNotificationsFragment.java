/*
 * Lists grade notifications for a device, sending the selected device's grade as the grade
 * parameter.
 */
package cn.obterel.scard.fragment;

import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;

public class DeviceGradeNotificationsFragment extends NotificationsFragment {

    @Override
    protected String getRequestUrl() {
		String deviceId = getActivity().getIntent().getStringExtra("deviceId");
		// An empty or missing deviceId extra falls back to the user's selected device id.
		return "api/device/" + (TextUtils.isEmpty(deviceId) ? "" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() : deviceId) + "/grade/notification";
    }

    @Override
    protected com.loopj.android.http.RequestParams buildRequestParams() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("grade", SCardApplication.getInstance().getSelectedDevice().getGrade());
        return params;
    }
}
