/*
 * Connects a MainActivity to its layout. bind stores the ViewPager and forwards its page-selected
 * and scroll-state callbacks to pageSelected and pageScrollStateChanged. Each of the four tab
 * images gets a debounced click listener that calls clickTab with the clicked view. The same four
 * images are then collected into tabImgViews. unbind nulls viewPager and tabImgViews, but the
 * pager and click listeners stay attached.
 */
package cn.obterel.scard.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager', method 'pageSelected', and method 'pageScrollStateChanged'");
    target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Scroll progress is ignored; only page selection and scroll-state changes reach the target.
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int p0) {
        target.pageSelected(p0);
      }

      @Override public void onPageScrollStateChanged(int p0) {
        target.pageScrollStateChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_student, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickTab(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.img_school, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickTab(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.img_edudent, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickTab(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.img_user, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickTab(p0
        );
      }
    });
    // The order student, school, edudent, user gives each tab its index. updateTabAlpha compares
    // that index with the pager's current item, so this order must match the page order in the
    // adapter.
    target.tabImgViews = ButterKnife.Finder.arrayOf((ImageView) finder.findRequiredView(source, R.id.img_student, "field 'tabImgViews'"), (ImageView) finder.findRequiredView(source, R.id.img_school, "field 'tabImgViews'"), (ImageView) finder.findRequiredView(source, R.id.img_edudent, "field 'tabImgViews'"), (ImageView) finder.findRequiredView(source, R.id.img_user, "field 'tabImgViews'"));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabImgViews = null;
  }
}
