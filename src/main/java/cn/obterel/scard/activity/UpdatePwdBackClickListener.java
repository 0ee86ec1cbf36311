/*
 * Debounced click handler that calls UpdatePwdActivity.onClickBack on a tap; Butterknife's base
 * class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePwdBackClickListener extends DebouncingOnClickListener {
  private final UpdatePwdActivity$$ViewBinder binder;
  private final UpdatePwdActivity activity;

  UpdatePwdBackClickListener(UpdatePwdActivity$$ViewBinder binder, UpdatePwdActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickBack();
  }
}
