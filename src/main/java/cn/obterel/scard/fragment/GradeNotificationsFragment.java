/*
 * Lists grade notifications, and addresses the request by the host activity's "id" intent extra.
 */
package cn.obterel.scard.fragment;

public class GradeNotificationsFragment extends NotificationsFragment {

	@Override
	protected String getRequestUrl() {
		return "api/grade/notification/" + getActivity().getIntent().getStringExtra("id");
	}

}
