/*
 * Passes ViewPager events to NotificationsActivity. Scroll-state changes go to
 * pageScrollStateChanged and page selections go to pageSelected. Scroll offsets are ignored, and
 * the binder field is never read.
 */
package cn.obterel.scard.activity;

import android.support.v4.view.ViewPager;

class NotificationsPageChangeListener implements ViewPager.OnPageChangeListener {
  final NotificationsActivity$$ViewBinder binder;
  final NotificationsActivity activity;
  NotificationsPageChangeListener(NotificationsActivity$$ViewBinder binder, NotificationsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    activity.pageScrollStateChanged(state);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    activity.pageSelected(position);
  }
}
