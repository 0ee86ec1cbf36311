/*
 * Presents notifications as three swipeable pages with a tab strip for school, grade and class.
 * onCreate binds the views, lists the three fragment class names, builds a
 * FragmentClassPagerAdapter from them and opens the page named by the "selected" extra. Tab taps,
 * swipes and new intents all end in selectPage, which moves the pager and recolors the tabs
 * through refreshTabColors. This keeps the highlighted tab matched to the current page.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.obterel.scard.adapter.FragmentClassPagerAdapter;
import cn.obterel.scard.fragment.DeviceClassNotificationsFragment;
import cn.obterel.scard.fragment.DeviceGradeNotificationsFragment;
import cn.obterel.scard.fragment.NotificationsFragment;

import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends android.support.v4.app.FragmentActivity {

    @Bind({ R.id.txt_school, R.id.txt_grade, R.id.txt_class })
    TextView[] txtTitles;

    @Bind({ R.id.indicator_school, R.id.indicator_grade, R.id.indicator_class })
    View[] indicatorViews;

    @Bind(R.id.txt_title)
    TextView titleView;

    @Bind(R.id.viewpager_main)
    protected ViewPager viewPager;

    /**
     * Entry i names the fragment class shown on page i under tab i.
     */
    protected List<String> fragmentClassNames = new ArrayList<>();

    protected int selectedIndex = 0;

    protected FragmentClassPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        titleView.setText("学校通知");
        // initFragments must run before initViewPager, because the adapter is built from
        // fragmentClassNames.
        initFragments();
        initViewPager();
    }
    @OnClick(R.id.img_back)
    void clickBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected void initFragments() {
        fragmentClassNames = new ArrayList<>();
        fragmentClassNames.add(NotificationsFragment.class.getName());
        fragmentClassNames.add(DeviceGradeNotificationsFragment.class.getName());
        fragmentClassNames.add(DeviceClassNotificationsFragment.class.getName());
    }

    @OnClick({ R.id.layout_school, R.id.layout_grade, R.id.layout_class })
    protected void clickTab(View v) {
        int viewIndex = 0;
        try {
            // The tab layout's tag carries its page index as text. A missing or non-numeric tag
            // throws here, leaving 0, the first page.
            viewIndex = Integer.valueOf(v.getTag().toString());
        } catch (Exception ex) {

        }
        selectPage(viewIndex);
    }

    protected void initViewPager() {
        pagerAdapter = new FragmentClassPagerAdapter(getSupportFragmentManager(), fragmentClassNames);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three pages stay created.
        viewPager.setOffscreenPageLimit(2);
        try {
            // Integer.valueOf throws on a null or non-numeric extra, so without a valid "selected"
            // value the first page opens.
            selectedIndex = Integer.valueOf(getIntent().getStringExtra("selected"));
        } catch (Exception ex) {

        }
        selectPage(selectedIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int viewIndex = 0;
        try {
            // The cached page is refreshed only after a successful parse. If that page is not
            // cached, or is not a NotificationsFragment, the exception is swallowed, but a parsed
            // index such as 2 is still selected below.
            viewIndex = Integer.valueOf(intent.getStringExtra("selected"));
            ((NotificationsFragment) pagerAdapter.getCachedFragment(viewIndex)).refresh();
        } catch (Exception ex) {

        }
        selectPage(viewIndex);
    }

    public void selectPage(int index) {
        try {
            // false switches pages without animation. Errors here are printed rather than thrown,
            // so callers such as onNewIntent carry on.
            viewPager.setCurrentItem(index, false);
            refreshTabColors();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void refreshTabColors() {
        for (int i = 0; i < txtTitles.length; i++) {
            // When the current item is 1, the grade label and indicator take color_187EF4, while
            // the other two tabs get black text over white indicators.
            if (i == viewPager.getCurrentItem()) {
                txtTitles[i].setTextColor(getResources().getColor(R.color.color_187EF4));
                indicatorViews[i].setBackgroundResource(R.color.color_187EF4);
            } else {
                txtTitles[i].setTextColor(getResources().getColor(R.color.black));
                indicatorViews[i].setBackgroundResource(R.color.white);
            }
        }
    }

    @OnPageChange(R.id.viewpager_main)
    public void pageSelected(int position) {
        // A tap-driven selectPage that changes the page also fires this callback, so the tabs are
        // recolored a second time for the same page.
        selectPage(position);
    }

    @OnPageChange(value = R.id.viewpager_main, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void pageScrollStateChanged(int state) {
        // The tabs are recolored once a swipe settles.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            refreshTabColors();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Recoloring on resume restores the tab highlight when the user returns to this
            // screen; any failure is ignored.
            refreshTabColors();
        } catch (Exception ex) {

        }
    }
}
