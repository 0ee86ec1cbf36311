package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

public class EducationNotificationsFragmentType2 extends NotificationsFragment {

    @Override
    protected String getRequestUrl() {
        return "api/device/" + SCardApplication.getInstance().getUser().getSelectedDeviceId() + "/education/notification";
    }

    @Override
    protected com.b.a.a.ap buildRequestParams() {
        com.b.a.a.ap params = new com.b.a.a.ap();
        params.a("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
        // The type value is the only difference from Type1 and Type3; URL and schoolId match.
        params.a("type", 2);
        return params;
    }
}
