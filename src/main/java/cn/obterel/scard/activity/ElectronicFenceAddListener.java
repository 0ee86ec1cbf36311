/*
 * Forwards a debounced click to ElectronicFenceActivity.clickAdd along with the clicked view. The
 * constructor sets the binder and the target activity once, and the final fields never change
 * afterwards.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ElectronicFenceAddListener extends DebouncingOnClickListener {
  final ElectronicFenceActivity$$ViewBinder binder;
  final ElectronicFenceActivity activity;

  ElectronicFenceAddListener(ElectronicFenceActivity$$ViewBinder binder, ElectronicFenceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickAdd(view);
  }
}
