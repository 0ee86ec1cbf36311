/*
 * Debounced click listener that passes a click on its bound view to
 * MapLocationActivity.clickPhone; the binder field is stored but not read.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapPhoneClickListener extends DebouncingOnClickListener {
  final MapLocationActivity$$ViewBinder binder;
  final MapLocationActivity activity;
  MapPhoneClickListener(MapLocationActivity$$ViewBinder binder, MapLocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPhone(view);
  }
}
