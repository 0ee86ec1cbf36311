/*
 * Forwards a debounced click to CommonFragmentActivity.clickBack along with the clicked view.
 * DebouncingOnClickListener calls doClick, and the constructor fixes the binder and the activity.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CommonFragmentActivity$$ViewBinder binder;
  final CommonFragmentActivity activity;

  BackClickListener(CommonFragmentActivity$$ViewBinder binder, CommonFragmentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBack(view);
  }
}
