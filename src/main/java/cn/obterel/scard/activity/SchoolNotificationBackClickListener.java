/*
 * Debounced click handler that passes the tapped view to SchoolNotificationActivity.clickBack;
 * Butterknife's base class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolNotificationBackClickListener extends DebouncingOnClickListener {
  private final SchoolNotificationActivity$$ViewBinder binder;
  private final SchoolNotificationActivity activity;

  SchoolNotificationBackClickListener(SchoolNotificationActivity$$ViewBinder binder, SchoolNotificationActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickBack(view);
  }
}
