/*
 * Switches the layer of MapLocationActivity's aMap when the bound toggle changes, choosing the
 * normal or satellite map type from the checked state.
 */
package cn.obterel.scard.activity;

import android.widget.CompoundButton;

import com.amap.api.maps2d.AMap;

class MapTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
  final MapLocationActivity activity;
  MapTypeCheckListener(MapLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // checked: normal map, unchecked: satellite map
    if (isChecked) {
      activity.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    } else {
      activity.aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    }
  }
}
