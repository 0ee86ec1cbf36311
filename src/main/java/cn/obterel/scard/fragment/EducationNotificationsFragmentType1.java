/*
 * Lists type 1 education notifications for the user's selected device, sending the selected
 * device's school id together with type 1; the other two types differ only in that number.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

public class EducationNotificationsFragmentType1 extends NotificationsFragment {

	@Override
	protected String getRequestUrl() {
		return "api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/education/notification";
	}

	@Override
	protected com.loopj.android.http.RequestParams buildRequestParams() {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
		params.put("type", 1);
		return params;
	}
}
