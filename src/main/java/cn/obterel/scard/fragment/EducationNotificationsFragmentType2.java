/*
 * Lists type 2 education notifications, using the same device path as the other types and sending
 * the selected device's school id together with type 2.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

public class EducationNotificationsFragmentType2 extends NotificationsFragment {

    @Override
    protected String getRequestUrl() {
        return "api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/education/notification";
    }

    @Override
    protected com.loopj.android.http.RequestParams buildRequestParams() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
        params.put("type", 2);
        return params;
    }
}
