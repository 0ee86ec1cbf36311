/*
 * Debounced click listener that passes a click on its bound view to
 * MapLocationActivity.clickZoomIn; the binder reference is kept but unused.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapZoomInClickListener extends DebouncingOnClickListener {
  final MapLocationActivity$$ViewBinder binder;
  final MapLocationActivity activity;
  MapZoomInClickListener(MapLocationActivity$$ViewBinder binder, MapLocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickZoomIn(view);
  }
}
