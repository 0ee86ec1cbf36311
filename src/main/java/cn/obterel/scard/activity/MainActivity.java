/*
 * Main screen with four swipeable pages and a row of four tab images. onCreate starts the push
 * SDK, binds the views and lists the fragment class names in order. It then gives that list to a
 * FragmentClassPagerAdapter on the ViewPager. Tab clicks, page selection and an idle scroll state
 * all lead to updateTabAlpha. That method draws the tab at the pager's current index at full alpha
 * and the other tabs at half. Pressing back sends the app to the home screen instead of finishing
 * the activity.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.obterel.scard.adapter.FragmentClassPagerAdapter;
import cn.obterel.scard.fragment.EducationFragment;
import cn.obterel.scard.fragment.ParentFragment;
import cn.obterel.scard.fragment.SchoolFragment;
import cn.obterel.scard.fragment.UserCenterFragment;
import cn.obterel.scard.update.UpdateChecker;

import com.igexin.sdk.PushManager;
import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v4.app.FragmentActivity {

    @Bind(R.id.viewpager_main)
    protected ViewPager viewPager;
    @Bind({R.id.img_student, R.id.img_school, R.id.img_edudent, R.id.img_user})
    ImageView[] tabImgViews;
    protected FragmentClassPagerAdapter pagerAdapter;
    /**
     * Entry i is the page shown for tab image i, so this order must match tabImgViews.
     */
    protected List<String> fragmentClasses = new ArrayList<>();
    protected int selectedAlpha = 255;
    protected int defaultTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Push setup runs before super.onCreate, and on every creation, including recreation from
        // saved state.
        PushManager.getInstance().initialize(this.getApplicationContext());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragments();
        initViewPager();
    }

    @Override
    protected void onPostCreate(Bundle saveInstanceState) {
        super.onPostCreate(saveInstanceState);
        // A null bundle means a fresh start, so the update check is skipped when the activity is
        // recreated from saved state.
        if (saveInstanceState == null) {
            UpdateChecker.check(this, "api/version", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected void initFragments() {
        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(ParentFragment.class.getName());
        fragmentClasses.add(SchoolFragment.class.getName());
        fragmentClasses.add(EducationFragment.class.getName());
        fragmentClasses.add(UserCenterFragment.class.getName());
    }

    @OnClick({R.id.img_student, R.id.img_school, R.id.img_edudent, R.id.img_user})
    protected void clickTab(final View view) {
        int index;
        try {
            // The index comes from the tab view's tag. A missing or non-numeric tag throws here
            // and falls back to tab 0.
            index = Integer.valueOf(view.getTag().toString());
        } catch (Exception e) {
            index = 0;
        }
        setCurrentTab(index);
    }

    protected void initViewPager() {
        pagerAdapter = new FragmentClassPagerAdapter(getSupportFragmentManager(),
                fragmentClasses);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 on each side keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(3);
        setCurrentTab(defaultTab);
    }

    public void setCurrentTab(int index) {
        try {
            // Passing false jumps straight to the page without animation. Any exception from the
            // pager or the alpha update is printed and ignored.
            viewPager.setCurrentItem(index, false);
            updateTabAlpha();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void updateTabAlpha() {
        for (int index = 0; index < tabImgViews.length; ++index) {
            // With selectedAlpha 255, the current tab gets 255 and the others 127, because integer
            // division rounds 255/2 down.
            if (index == viewPager.getCurrentItem()) {
                tabImgViews[index].setAlpha(selectedAlpha);
            } else {
                tabImgViews[index].setAlpha(selectedAlpha / 2);
            }
        }
    }

    @OnPageChange(R.id.viewpager_main)
    public void pageSelected(int index) {
        setCurrentTab(index);
    }

    @OnPageChange(callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED, value = R.id.viewpager_main)
    public void pageScrollStateChanged(int state) {
        // Refreshing only on idle redraws the tabs once, after a swipe settles.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            updateTabAlpha();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            updateTabAlpha();
        } catch (Exception e) {

        }
    }

    // Moves the app to the background by opening the home screen instead of finishing
    @Override
    public void onBackPressed() {
        try {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

}
