/*
 * Debounced click handler that calls UpdateNameActivity.onClickUpdate on a tap; Butterknife's base
 * class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateNameSubmitClickListener extends DebouncingOnClickListener {
  private final UpdateNameActivity$$ViewBinder binder;
  private final UpdateNameActivity activity;

  UpdateNameSubmitClickListener(UpdateNameActivity$$ViewBinder binder, UpdateNameActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickUpdate();
  }
}
