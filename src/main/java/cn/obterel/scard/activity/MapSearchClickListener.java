/*
 * Forwards a debounced click to the fence map activity's clickSearch, passing along the clicked
 * view, and keeps the ButterKnife binder that created it next to the activity.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapSearchClickListener extends DebouncingOnClickListener {
  MapSearchClickListener(ElectronicFenceMapActivity$$ViewBinder binder, ElectronicFenceMapActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickSearch(view);
  }

  final ElectronicFenceMapActivity$$ViewBinder binder;
  final ElectronicFenceMapActivity activity;
}
