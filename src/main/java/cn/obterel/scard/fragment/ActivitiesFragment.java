/*
 * Supplies the activities feed URL to the inherited notifications list, taking the host intent's
 * deviceId extra or, when that is empty, the user's selected device id.
 */
package cn.obterel.scard.fragment;

import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;

public class ActivitiesFragment extends NotificationsFragment {

	@Override
	protected String getRequestUrl() {
		String deviceId = getActivity().getIntent().getStringExtra("deviceId");
		return "api/device/"
		+ (TextUtils.isEmpty(deviceId) ? "" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() : deviceId)
		+ "/activities";
	}

}
