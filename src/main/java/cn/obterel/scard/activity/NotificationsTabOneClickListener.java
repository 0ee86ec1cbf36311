/*
 * Debounced click listener for one notification tab. Like the other two tab listeners, it calls
 * the shared clickTab and passes the clicked view.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationsTabOneClickListener extends DebouncingOnClickListener {
  final NotificationsActivity$$ViewBinder binder;
  final NotificationsActivity activity;
  NotificationsTabOneClickListener(NotificationsActivity$$ViewBinder binder, NotificationsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTab(view);
  }
}
