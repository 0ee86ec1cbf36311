package cn.obterel.scard.fragment;

import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;

public class DeviceGradeNotificationsFragment extends NotificationsFragment {

    @Override
    protected String getRequestUrl() {
		String deviceId = getActivity().getIntent().getStringExtra("deviceId");
		// An absent or empty deviceId extra falls back to the user's selected device.
		return "api/device/" + (TextUtils.isEmpty(deviceId) ? "" + SCardApplication.getInstance().getUser().getSelectedDeviceId() : deviceId) + "/grade/notification";
    }

    @Override
    protected com.b.a.a.ap buildRequestParams() {
        com.b.a.a.ap params = new com.b.a.a.ap();
        // grade is read from the selected device whatever deviceId the intent gave.
        params.a("grade", SCardApplication.getInstance().getSelectedDevice().getGrade());
        return params;
    }
}
