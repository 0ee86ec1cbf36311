/*
 * Debounced click listener that passes a click on its bound view to
 * NotificationFragmentActivity.clickBack; the binder field is stored but not read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationFragmentBackClickListener extends DebouncingOnClickListener {
  final NotificationFragmentActivity$$ViewBinder binder;
  final NotificationFragmentActivity activity;
  NotificationFragmentBackClickListener(NotificationFragmentActivity$$ViewBinder binder, NotificationFragmentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack(view);
  }
}
