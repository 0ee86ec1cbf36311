/*
 * Debounced click handler that passes the tapped view to UpdateleaveActivity.clickBack;
 * Butterknife's base class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateLeaveBackClickListener extends DebouncingOnClickListener {
  private final UpdateleaveActivity$$ViewBinder binder;
  private final UpdateleaveActivity activity;

  UpdateLeaveBackClickListener(UpdateleaveActivity$$ViewBinder binder, UpdateleaveActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickBack(view);
  }
}
