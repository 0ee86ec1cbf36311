/*
 * Parent tab screen: a banner fragment with three rows of feature images that open fence,
 * location, calling, guard, teacher, chat, course, score and leave features for the application's
 * selected device. The superclass's onCreateView yields rootView, from which ButterKnife binds the
 * rows before the margins are applied. clickImg ignores clicks when there is no network. For
 * fence, live location and calling, it shows a toast instead when the selected device reports
 * isFake. refreshBanners loads agent adverts for the selected device and student when the mode
 * flag allows it.
 */
package cn.obterel.scard.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.ChatActivity;
import cn.obterel.scard.activity.ElectronicFenceActivity;
import cn.obterel.scard.activity.KidsGuardActivity;
import cn.obterel.scard.activity.ListleaveActivity;
import cn.obterel.scard.activity.MapLocationActivity;
import cn.obterel.scard.activity.MyTeacherActivity;
import cn.obterel.scard.activity.TestscoresActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;

import com.njtgzn.Scard.R;

import java.util.ArrayList;

public class ParentFragment extends AbstractBannerFragment  {

	@Bind(R.id.layout_row_1)
	RelativeLayout	layoutRow1;
	@Bind(R.id.layout_row_2)
	RelativeLayout	layoutRow2;
	@Bind(R.id.layout_row_3)
	RelativeLayout	layoutRow3;

	/**
	 * Inflating with a null root is what the lint suppression covers; the root element's layout_
	 * attributes are not resolved against a parent here.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View createRootView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_parent, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, rootView);
		applyLayoutMargins();

		if (SCardApplication.getInstance().getSelectedDevice() == null) {
		}
		return res;
	}

	private void applyLayoutMargins() {
		// Rows 1 and 2 omit the bottom margin, so each gap between rows is one pointMargin taken
		// from the next row's top; only row 3 adds a bottom margin.
		DialogHelper.setViewMargins(layoutRow1, pointMargin, pointMargin, pointMargin, 0);
		DialogHelper.setViewMargins(layoutRow2, pointMargin, pointMargin, pointMargin, 0);
		DialogHelper.setViewMargins(layoutRow3, pointMargin, pointMargin, pointMargin, pointMargin);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@OnClick({R.id.img_dzwl, R.id.img_ssjk, R.id.img_tonghua, R.id.img_etws, R.id.img_wdls, R.id.img_fsyy, R.id.img_wdkc, R.id.img_kscj,
		R.id.img_wyqj})
	public void clickImg(View v) {
		boolean networkUnavailable = DialogHelper.isNetworkUnavailable(getActivity());
		if (!networkUnavailable) {
			SCardApplication.getInstance().getUserVO().getSelectedDeviceId();
			// The phone number is read once before the switch; only the calling case uses it, both
			// as the dialog message and for the callback.
			String mobile = SCardApplication.getInstance().getSelectedDevice().getPhone();
			switch (v.getId()) {
			case R.id.img_dzwl:
				// Fence, live location and calling share this gate: a device flagged isFake gets a
				// toast, and the break skips the activity or dialog.
				if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
					Toast.makeText(getActivity(), "请升级VIP", Toast.LENGTH_SHORT).show();
					break;
				}
				startActivity(new Intent(getActivity(), ElectronicFenceActivity.class));
				break;
			case R.id.img_ssjk:
				if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
					Toast.makeText(getActivity(), "请升级VIP", Toast.LENGTH_SHORT).show();
					break;
				}
				startActivity(new Intent(getActivity(), MapLocationActivity.class));
				break;
			case R.id.img_tonghua:
				if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
					Toast.makeText(getActivity(), "请升级VIP", Toast.LENGTH_SHORT).show();
					break;
				}
				// The dialog shows the number as its message, with dial and cancel buttons, and
				// CallPhoneCallback is given the same number to act on the choice.
				DialogHelper.showConfirmDialog(getActivity(), getActivity().getString(R.string.alert), mobile,
						getActivity().getString(R.string.dial), getActivity().getString(R.string.cancel), new CallPhoneCallback(this, mobile));
				break;
			case R.id.img_etws:
				startActivity(new Intent(getActivity(), KidsGuardActivity.class));
				break;
			case R.id.img_wdls:
				startActivity(new Intent(getActivity(), MyTeacherActivity.class).putExtra("title", "的老师"));
				break;
			case R.id.img_fsyy:
				startActivity(new Intent(getActivity(), ChatActivity.class));
				break;
			case R.id.img_wdkc:
				// The course page is addressed by a relative path built from the selected device's
				// class id; for example, class id 7 gives courseschedule/7.
				startActivity(new Intent(getActivity(), WebViewActivity.class)
						.putExtra("url",
								"courseschedule/" + SCardApplication.getInstance().getSelectedDevice().getClassId()).putExtra("title",
								"我的课程"));
				break;
			case R.id.img_kscj:
				startActivity(new Intent(getActivity(), TestscoresActivity.class).putExtra("title", "成绩单"));
				break;
			case R.id.img_wyqj:
				startActivity(new Intent(getActivity(), ListleaveActivity.class).putExtra("title", "请假记录"));
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void refreshBanners() {
		// bit 1 of the mode enables the parent adverts
		if((SCardApplication.getInstance().mode & SCardApplication.MODE_PARENT_BANNERS) != 0) {
			// The banner list is replaced before the request. Unlike the education tab, this
			// request also carries the selected device's student id, and ParentBannerLoadHandler
			// handles the reply.
			banners = new ArrayList<>();
			com.loopj.android.http.RequestParams rp = new com.loopj.android.http.RequestParams();
			rp.put("size", 20);
			rp.put("studentId", SCardApplication.getInstance().getSelectedDevice().getStudentId());
			ApiClient.get("api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/advertisments/agent", rp, new ParentBannerLoadHandler(this));
		}
	}
}
