/*
 * Shows the user's nickname, phone and avatar together with a menu of account actions. Views are
 * bound in onCreateView, refreshed from SCardApplication's user object on each onResume, and
 * unbound in onDestroy. Taps go through click, which opens activities, shows a dial confirmation
 * for the contact number, checks for updates or posts a logout request. The contact field carries
 * the number from refreshUserInfo to that dialog.
 */
package cn.obterel.scard.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.AboutUSActivity;
import cn.obterel.scard.activity.MyCardVipActivity;
import cn.obterel.scard.activity.NotificationFragmentActivity;
import cn.obterel.scard.activity.ProfileActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.update.UpdateChecker;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.widget.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

public class UserCenterFragment extends Fragment {
	@Bind(R.id.txt_nick)
	TextView nickNameTxt;
	@Bind(R.id.txt_phone)
	TextView phoneTxt;
	@Bind(R.id.img_header)
	CircleImageView headerImg;
	@Bind(R.id.layout_customservice)
	View customserviceLayout;
	@Bind(R.id.line_custom_service)
	View lineView;
	@Bind(R.id.line_pay)
	View payLine;
	@Bind(R.id.layout_pay)
	View payLayout;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_usercenter, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Any exception during the refresh is swallowed, so it does not escape onResume; views
		// already updated keep their new values and the rest stay as they were.
		try {
			refreshUserInfo();
		} catch (Exception e) {
		}
	}

	/**
	 * Runs on every resume, so the values read from the user object are current each time the
	 * fragment comes back.
	 */
	private void refreshUserInfo() {
		String nickname = SCardApplication.getInstance().getUserVO().getNickname();
		nickNameTxt.setText(nickname);
		phoneTxt.setText(SCardApplication.getInstance().getUserVO().getPhone());
		// The default avatar is shown both for an empty URL and when loading fails; the image is
		// cached in memory and on disk and stretched to the view's exact size.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.avator_default)
				.showImageOnFail(R.drawable.avator_default)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).build();

		SCardApplication.getImageLoader().displayImage(
				SCardApplication.getInstance().getUserVO().getHeadimgurl(), headerImg, options);

		// If reading the contact fails, contact keeps its previous value, which is null before the
		// first successful read.
		try {
			contact = SCardApplication.getInstance().getUserVO().getContact();
		} catch (Exception ex) {
		}
		// An empty or null contact hides the custom-service row and its divider, so the dial
		// dialog cannot open with no number.
		if (TextUtils.isEmpty(contact)) {
			customserviceLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
		} else {
			customserviceLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
		}
		// The pay row and its line follow DialogHelper.isPayEnabled, checked again on each resume.
		if (DialogHelper.isPayEnabled()) {
			payLine.setVisibility(View.VISIBLE);
			payLayout.setVisibility(View.VISIBLE);
		} else {
			payLine.setVisibility(View.GONE);
			payLayout.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.layout_sysnotify,
			R.id.layout_studentcard, R.id.layout_feedback,
			R.id.layout_introduction, R.id.layout_about,
			R.id.layout_customservice, R.id.txt_logout,
			R.id.layout_version_update, R.id.layout_clear, R.id.layout_pay })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.layout_sysnotify:
			startActivity(new Intent(getActivity(),
					NotificationFragmentActivity.class)
					.putExtra("fragmentName",
							SysNotificationFragment.class.getName())
					.putExtra("title", "系统通知"));
			break;
		case R.id.layout_studentcard:
			startActivity(new Intent(getActivity(),
					MyCardVipActivity.class));
			break;
		case R.id.layout_feedback:
			startActivity(new Intent(getActivity(), WebViewActivity.class)
					.putExtra("url", "feedback").putExtra("title", "意见反馈"));
			break;
		case R.id.layout_introduction:
			startActivity(new Intent(getActivity(), WebViewActivity.class)
					.putExtra("url", "help").putExtra("title", "帮助文档"));
			break;
		case R.id.layout_about:
			startActivity(new Intent(getActivity(), AboutUSActivity.class));
			break;
		case R.id.layout_customservice:
			// The dialog shows the contact number as its message with dial and cancel buttons;
			// UserCenterCallListener receives the choice.
			DialogHelper.showConfirmDialog(getActivity(), getActivity().getString(
					R.string.alert), contact, getActivity().getString(
					R.string.dial), getActivity().getString(R.string.cancel),
					new UserCenterCallListener(this));
			break;
		case R.id.layout_pay:
			startActivity(new Intent(getActivity(), WebViewActivity.class)
					.putExtra("url", "pages/store/pay.html").putExtra("title", "付费充值"));
			break;
		case R.id.layout_version_update:
			UpdateChecker.check(getActivity(), "api/version", true);
			break;
		case R.id.txt_logout:
			// Logout is sent as a POST to user with _method set to logout; what follows is left to
			// UserCenterLogoutResponseHandler.
			RequestParams params = new RequestParams();
			params.put("_method", "logout");
			ApiClient.post("user", params, new UserCenterLogoutResponseHandler(this));
		}
	}

	/**
	 * Contact number stored by refreshUserInfo and read by the custom-service case of click; it is
	 * null until a refresh has read it.
	 */
	String contact;

	@OnClick(R.id.layout_pforile)
	void onClickProfile(View view) {
		startActivity(new Intent(getActivity(), ProfileActivity.class));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinding happens in onDestroy rather than onDestroyView, so the bound view fields stay
		// set between the destruction of the view and of the fragment.
		ButterKnife.unbind(this);
	}
}
