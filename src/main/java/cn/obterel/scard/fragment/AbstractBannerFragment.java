/*
 * Shows a looping, auto-scrolling image pager with a row of dot indicators, as a base for
 * fragments. Subclasses build the layout in createRootView, which must contain the ll_point_group
 * and viewpager views; initViews then sizes the pager to the screen width. Banner data arrives
 * through a BannerResponseHandler subclass, which parses a JSON array into the shared banners
 * list, rebuilds the pager and dots in setupBanners, and then calls onBannersLoaded. onResume also
 * rebuilds from whatever banners holds, and BannerPageChangeListener keeps the enabled dot in step
 * with the page shown.
 */
package cn.obterel.scard.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.obterel.scard.adapter.ImagePagerAdapter;
import cn.obterel.scard.meta.BannerVO;
import cn.obterel.scard.util.DensityUtil;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 具有banner效果的fragment
 */
public abstract class AbstractBannerFragment extends android.support.v4.app.Fragment {
    /**
     * Gap left when three 80dp items share the screen width, set in initViews; if 80dp converts to
     * 240px on a 1080px-wide screen, the gap is (1080 - 720) / 4 = 90px.
     */
    protected int pointMargin;
    /**
     * Child index in pointGroup of the dot now enabled; updatePointIndicator disables it before
     * enabling the new one.
     */
    protected int selectedIndex = 0;
    protected AutoScrollViewPager viewPager;
    protected LinearLayout pointGroup;
    protected ImagePagerAdapter adapter;
    /**
     * Stays null until a banner reply with at least one entry arrives, unless a subclass sets it;
     * while null, setupBanners only clears the dots.
     */
    protected List<BannerVO> banners;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createRootView must run first, because initViews looks up the pager and the dot row
        // inside the view it returns.
        rootView = createRootView(inflater);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        pointMargin = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 80) * 3) / 4;
        pointGroup = (LinearLayout) rootView.findViewById(R.id.ll_point_group);
        viewPager = (AutoScrollViewPager) this.rootView.findViewById(R.id.viewpager);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Keeps an 810:402 aspect ratio, so a 1080px-wide screen gives 1080 / 810 * 402 = 536px.
        layoutParams.height = (int) (DensityUtil.getScreenWidth(getActivity()) / 810f * 402f);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs here only when banners exist; refreshBanners then rebuilds the adapter,
        // and that rebuild starts auto-scroll again when banners are present.
        if (banners != null) {
            viewPager.startAutoScroll();
        } else {
            viewPager.stopAutoScroll();
        }
        refreshBanners();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banners != null) {
            viewPager.stopAutoScroll();
        }
    }

    /**
     * 刷新banner, 在onResume()中自动调用
     */
    protected void refreshBanners() {
        setupBanners();
    }

    protected void setupBanners() {
        // Dots are cleared first so that repeated setups, one on each resume and one per reply, do
        // not pile up extra dots.
        pointGroup.removeAllViews();
        if (banners == null) {
            return;
        }
        // A single banner gets no dots; two or more get one 5dp dot per banner, 5dp apart, all
        // disabled until updatePointIndicator enables one.
        if (banners.size() > 1) {
            for (BannerVO bannerVO : banners) {
                // 显示引导点
                View point = new View(getActivity());
                point.setBackgroundResource(R.drawable.point_background);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(getActivity(), 5),
                        DensityUtil.dip2px(getActivity(), 5));
                p.leftMargin = DensityUtil.dip2px(getActivity(), 5);
                point.setEnabled(false);
                point.setLayoutParams(p);
                pointGroup.addView(point);
            }
        }
        adapter = new ImagePagerAdapter(getActivity(), banners);
        // Looping is turned on only when there is more than one banner.
        if (banners.size() <= 1) {
            adapter.setLoop(false);
        } else {
            adapter.setLoop(true);
        }
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new BannerPageChangeListener());
        viewPager.setInterval(4000);
        viewPager.startAutoScroll();
        viewPager.setOffscreenPageLimit(1);
        if (banners.size() != 1) {
            // Opens the pager far from position 0: with 3 banners it starts at 30, and
            // updatePointIndicator maps 30 % 3 = 0 to the first dot.
            viewPager.setCurrentItem(banners.size() * 10, false);
        }
    }

    /**
     * 给子类创建rootView使用
     */
    public abstract View createRootView(LayoutInflater inflater);

    /**
     * Base class for banner request callbacks; as an inner class, each instance is bound to the
     * fragment whose banners it fills, and subclasses decide what onBannersLoaded does.
     */
    protected abstract class BannerResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // A fragment detached before the reply has nothing to show the banners on; they load
            // again next time.
            if (getActivity() == null) return;
            // An empty body returns without rebuilding and without calling onBannersLoaded.
            if (!TextUtils.isEmpty(responseString)) {
                // A non-empty array replaces banners; an empty or null parse keeps the earlier
                // list, and the pager is rebuilt from it either way.
                BannerVO[] bannerVOs = new com.google.gson.Gson().fromJson(responseString, BannerVO[].class);
                if (bannerVOs != null && bannerVOs.length > 0) {
                    banners = new ArrayList<>();
                    for (BannerVO bannerVO : bannerVOs) {
                        banners.add(bannerVO);
                    }
                }
                setupBanners();
                onBannersLoaded();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            if (getActivity() == null) return;
            // On failure the pager is rebuilt from the banners already held, so earlier data stays
            // on screen.
            setupBanners();
            onBannersLoaded();
        }

        /**
         * Called after each rebuild that follows a reply, both on success with a body and on
         * failure.
         */
        public abstract void onBannersLoaded();
    }

    class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            updatePointIndicator(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public void updatePointIndicator(int index) {
        try {
            if (banners == null || banners.size() == 0) {
                return;
            }
            // Page positions run past the banner count, so they are reduced modulo size: position
            // 31 with 3 banners maps to dot 1.
            index = index % banners.size();
            // With a single banner there are no dots, so getChildAt returns null and the exception
            // is swallowed, which leaves selectedIndex unchanged.
            View view = pointGroup.getChildAt(selectedIndex);
            view.setEnabled(false);
            view = pointGroup.getChildAt(index);
            view.setEnabled(true);
            selectedIndex = index;
        } catch (Exception e) {
        }
    }
}
