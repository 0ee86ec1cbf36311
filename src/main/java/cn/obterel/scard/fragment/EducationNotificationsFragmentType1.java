package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

public class EducationNotificationsFragmentType1 extends NotificationsFragment {

	@Override
	protected String getRequestUrl() {
		return "api/device/" + SCardApplication.getInstance().getUser().getSelectedDeviceId() + "/education/notification";
	}

	@Override
	protected com.b.a.a.ap buildRequestParams() {
		com.b.a.a.ap params = new com.b.a.a.ap();
		params.a("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
		// Type 1 alone distinguishes this from Type2 and Type3; URL and schoolId are shared.
		params.a("type", 1);
		return params;
	}
}
