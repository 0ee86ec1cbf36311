/*
 * Points the inherited notifications list at a single school notification, identified by the host
 * intent's id extra.
 */
package cn.obterel.scard.fragment;

/**
 * 学校通知
 */
public class SchoolNotificationFragment extends NotificationsFragment {
	@Override
	protected String getRequestUrl() {
		return "api/school/notification/"
				+ getActivity().getIntent().getStringExtra("id");
	}
}
