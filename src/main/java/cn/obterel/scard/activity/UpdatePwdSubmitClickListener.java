/*
 * Debounced click handler that calls UpdatePwdActivity.onClickUpdate on a tap; Butterknife's base
 * class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePwdSubmitClickListener extends DebouncingOnClickListener {
  private final UpdatePwdActivity$$ViewBinder binder;
  private final UpdatePwdActivity activity;

  UpdatePwdSubmitClickListener(UpdatePwdActivity$$ViewBinder binder, UpdatePwdActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickUpdate();
  }
}
