/*
 * Debounced click listener that passes a click on its bound view to
 * MapLocationActivity.clickLocation; the binder is stored but never read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapLocationClickListener extends DebouncingOnClickListener {
  final MapLocationActivity$$ViewBinder binder;
  final MapLocationActivity activity;
  MapLocationClickListener(MapLocationActivity$$ViewBinder binder, MapLocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickLocation(view);
  }
}
