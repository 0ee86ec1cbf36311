package cn.obterel.scard.fragment;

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
import cn.obterel.scard.activity.CommonFragmentActivity;
import cn.obterel.scard.activity.NotificationFragmentActivity;
import cn.obterel.scard.activity.NotificationsActivity;
import cn.obterel.scard.activity.RecordsActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

import java.util.ArrayList;

/**
 * Home-tab fragment with the school shortcuts. The banner strip comes from AbstractBannerFragment
 * and is filled from the school advert endpoint.
 */
public class SchoolFragment extends AbstractBannerFragment {


    @Bind(R.id.layout_row_1)
    RelativeLayout layoutRow1;
    @Bind(R.id.layout_row_2)
    RelativeLayout layoutRow2;
    @Bind(R.id.layout_row_3)
    RelativeLayout layoutRow3;

    /**
     * Inflated with no parent, so the root's own layout params from the XML are not applied here.
     */
    @Override
    public View createRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_school, null);
    }


    public void setViewMargins(View v, int left, int top, int right, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * The superclass builds rootView, so binding has to wait until super.onCreateView returns.
     * Before that the row fields are still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against rootView rather than v. The returned view and the bound view are expected
        // to be the same tree.
        ButterKnife.bind(this, rootView);
        // Must run after binding, because the row fields are null until ButterKnife fills them.
        applyRowMargins();
        return v;
    }

    /**
     * Each row gets left, top and right margins of pointMargin. Only the last row also gets a
     * bottom margin, so every gap between rows is exactly one pointMargin and the bottom gap is
     * one pointMargin too.
     */
    private void applyRowMargins() {
        DialogHelper.setViewMargins(layoutRow1, pointMargin, pointMargin, pointMargin, 0);
        DialogHelper.setViewMargins(layoutRow2, pointMargin, pointMargin, pointMargin, 0);
        DialogHelper.setViewMargins(layoutRow3, pointMargin, pointMargin, pointMargin, pointMargin);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Every id listed here must have a matching view in fragment_school, because the view binder
     * uses findRequiredView for each one.
     */
    @OnClick({R.id.img_xxjs, R.id.img_xytz, R.id.img_zytz, R.id.img_kqjl, R.id.img_jchd, R.id.img_czjl, R.id.img_mecd, R.id.img_school_plus})
    public void clickImg(View v) {
        if (DialogHelper.isNetworkUnavailable(getActivity()))
            return;
        switch (v.getId()) {
            case R.id.img_xxjs:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", "about").putExtra("title", "学校介绍"));
                break;
            case R.id.img_xytz:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case R.id.img_zytz:
                startActivity(new Intent(getActivity(), NotificationFragmentActivity.class).putExtra("fragmentName", HomeWorkFragment.class.getName()).putExtra("title", "作业通知"));
                break;
            // Attendance records open only for a real device. A fake selected device gets an
            // upgrade prompt instead.
            case R.id.img_kqjl:
                if (SCardApplication.getInstance().getSelectedDevice().isFake())
                    Toast.makeText(getActivity(), "请升级VIP", Toast.LENGTH_SHORT).show();
                else
                    startActivity(new Intent(getActivity(), RecordsActivity.class));
                break;
            case R.id.img_jchd:
                startActivity(new Intent(getActivity(), CommonFragmentActivity.class).putExtra("fragmentName", ActivitiesFragment.class.getName()).putExtra("title", "精彩活动"));
                break;
            // This tile and img_mecd open no screen; they only show the undone_msg toast.
            case R.id.img_czjl:
                Toast.makeText(getActivity(), getString(R.string.undone_msg), Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_mecd:
                Toast.makeText(getActivity(), getString(R.string.undone_msg), Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_school_plus:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", "feedback2school").putExtra("title", "智慧+"));
                break;
        }
    }

    /**
     * Banners are fetched only when the value-2 bit of mode is set. Otherwise the current banner
     * list is left as it is.
     */
    @Override
    protected void refreshBanners() {
        if ((SCardApplication.getInstance().mode & SCardApplication.FLAG_TWO) == SCardApplication.FLAG_TWO) {
            // The list is replaced before the request goes out, so the old banners are dropped
            // even if the request fails.
            banners = new ArrayList<>();
            RequestParams params = new RequestParams();
            // Asks for at most 20 adverts for the selected device's school. The device id goes in
            // the path and the school id in the query.
            params.put("size", 20);
            params.put("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
            ApiClient.get("api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/advertisments/school", params, new SchoolBannerLoadHandler(this));
        }
    }


}
