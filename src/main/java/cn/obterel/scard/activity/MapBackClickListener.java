/*
 * Forwards a debounced click to the fence map activity's clickBack, passing along the clicked
 * view, and keeps the ButterKnife binder that created it next to the activity.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapBackClickListener extends DebouncingOnClickListener {
  MapBackClickListener(ElectronicFenceMapActivity$$ViewBinder binder, ElectronicFenceMapActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickBack(view);
  }

  final ElectronicFenceMapActivity$$ViewBinder binder;
  final ElectronicFenceMapActivity activity;
}
