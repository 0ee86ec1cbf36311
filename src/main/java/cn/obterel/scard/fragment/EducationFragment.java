/*
 * Education tab screen: a banner fragment whose six images each open a notice list, open a web
 * page or show a toast. The superclass's onCreateView runs first and produces rootView.
 * ButterKnife then fills the row fields from rootView, and only after that are the row margins
 * set. Clicks go through clickImg, which does nothing here while the network is unavailable.
 * refreshBanners fetches education adverts for the selected device only when the application's
 * mode flag allows it.
 */
package cn.obterel.scard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.CommonFragmentActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;

import com.njtgzn.Scard.R;

import java.util.ArrayList;

public class EducationFragment extends AbstractBannerFragment {

	@Bind(R.id.layout_row_1)
	RelativeLayout	layoutRow1;
	@Bind(R.id.layout_row_2)
	RelativeLayout	layoutRow2;

	@Override
	public View createRootView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_education, null);
	}
	
	
	public void setViewMargins(View v, int left, int top, int right, int bottom){
        if(v.getLayoutParams() instanceof MarginLayoutParams){
        	MarginLayoutParams p = (MarginLayoutParams)v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View res = super.onCreateView(inflater, container, savedInstanceState);
		// Binding uses the inherited rootView only after super.onCreateView has run, and
		// applyLayoutMargins needs the bound rows, so the order of these three steps matters.
		ButterKnife.bind(this, rootView);
		applyLayoutMargins();

		return res;
	}

	private void applyLayoutMargins() {
		// Row 1 has no bottom margin, so the gap between the rows is a single pointMargin coming
		// from row 2's top; only row 2 carries a bottom margin.
		DialogHelper.setViewMargins(layoutRow1, pointMargin, pointMargin, pointMargin, 0);
		DialogHelper.setViewMargins(layoutRow2, pointMargin, pointMargin, pointMargin, pointMargin);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound row fields so they do not keep holding views after the view hierarchy
		// is destroyed.
		ButterKnife.unbind(this);
	}
	
	
	@OnClick({R.id.img_tzgg, R.id.img_jyyw, R.id.img_jyxx, R.id.img_exx, R.id.img_shfw, R.id.img_edu_plus})
	public void clickImg(View v){
		// When the network is unavailable, the click is dropped and this method takes no further
		// action.
		boolean networkUnavailable=DialogHelper.isNetworkUnavailable(getActivity());
		if(!networkUnavailable){
			// The message is read on every click, but only the img_exx case uses it.
			String msg=getString(R.string.undone_msg);
			switch (v.getId()) {
			// Three of the images open CommonFragmentActivity. Each passes the class name of a
			// different notifications fragment variant as fragmentName, plus a title.
			case R.id.img_tzgg:
				startActivity(new Intent(getActivity(), CommonFragmentActivity.class)
						.putExtra("fragmentName", EducationNotificationsFragmentType1.class.getName())
						.putExtra("title", "通知公告"));
				break;
			case R.id.img_jyyw:
				startActivity(new Intent(getActivity(), CommonFragmentActivity.class)
						.putExtra("fragmentName", EducationNotificationsFragmentType3.class.getName())
						.putExtra("title", "教育要闻"));
				break;
			case R.id.img_jyxx:
				startActivity(new Intent(getActivity(), CommonFragmentActivity.class)
						.putExtra("fragmentName", EducationNotificationsFragmentType2.class.getName())
						.putExtra("title", "教育信息"));
				break;
			case R.id.img_exx:
				Toast.makeText(getActivity(), msg,Toast.LENGTH_SHORT).show();
				break;
			case R.id.img_shfw:
				// This page passes a full address under the httpUrl key, whereas img_edu_plus
				// passes a relative path under url, so both the key and the form of the value
				// differ between the two web pages.
				startActivity(new Intent(getActivity(), WebViewActivity.class)
				.putExtra("httpUrl","http://go.uc.cn/page/subpage/shenghuo?uc_param_str=dnfrpfbivecpbtntla")
				.putExtra("title","生活服务"));
				break;
			case R.id.img_edu_plus:
				startActivity(new Intent(getActivity(), cn.obterel.scard.activity.WebViewActivity.class)
						.putExtra("url", "feedback2edubureau")
						.putExtra("title", "智慧+"));
				break;
			default:
				break;
			}
		}
	}


	@Override
	protected void refreshBanners() {
		// bit 4 of the mode enables the education adverts
		if((SCardApplication.getInstance().mode & SCardApplication.MODE_EDUCATION_BANNERS) != 0) {
			// The banner list is replaced before the request is sent, which drops adverts from an
			// earlier load. EducationBannerLoadHandler receives the reply for this fragment, and a
			// page size of 20 is sent with the request.
			banners = new ArrayList<>();
			com.loopj.android.http.RequestParams rp=new com.loopj.android.http.RequestParams();
			rp.put("size", 20);
			ApiClient.get("api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/advertisments/education", rp, new EducationBannerLoadHandler(this));
		}
	}
}
