/*
 * Connects NotificationsActivity to its layout. The ViewPager, the title, three tab labels and
 * three indicator views are looked up and stored. Listeners route page changes, the back image and
 * the three tab layouts to the target's methods: page selection goes to pageSelected, scroll-state
 * changes go to pageScrollStateChanged, and scroll offsets are ignored. unbind nulls the four
 * fields but leaves all listeners attached.
 */
package cn.obterel.scard.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.njtgzn.Scard.R;

public class NotificationsActivity$$ViewBinder<T extends NotificationsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager', method 'pageSelected', and method 'pageScrollStateChanged'");
    target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override public void onPageSelected(int p0) {
        target.pageSelected(p0);
      }

      @Override public void onPageScrollStateChanged(int p0) {
        target.pageScrollStateChanged(p0);
      }
    });
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    // The school, grade and class layouts all share clickTab, which tells them apart by the view
    // it receives.
    view = finder.findRequiredView(source, R.id.layout_school, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_grade, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class, "method 'clickTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    // The array order is school, grade, class, which is the page-index order that refreshTabColors
    // relies on.
    target.txtTitles = Finder.arrayOf(finder.<TextView>findRequiredView(source, R.id.txt_school, "field 'txtTitles'"), finder.<TextView>findRequiredView(source, R.id.txt_grade, "field 'txtTitles'"), finder.<TextView>findRequiredView(source, R.id.txt_class, "field 'txtTitles'"));
    // indicatorViews follows the same order, so position i in both arrays belongs to tab i.
    target.indicatorViews = Finder.arrayOf(finder.<View>findRequiredView(source, R.id.indicator_school, "field 'indicatorViews'"), finder.<View>findRequiredView(source, R.id.indicator_grade, "field 'indicatorViews'"), finder.<View>findRequiredView(source, R.id.indicator_class, "field 'indicatorViews'"));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.titleView = null;
    target.txtTitles = null;
    target.indicatorViews = null;
  }
}
