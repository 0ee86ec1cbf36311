package cn.obterel.scard.activity;

import android.widget.CompoundButton;

/**
 * Switches the activity's map type each time the toggle changes state.
 */
class MapTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
  final MapLocationActivity activity;
  MapTypeCheckListener(MapLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // checked: normal map (1), unchecked: satellite map (2)
    if (isChecked) {
      activity.aMap.setMapType(1);
    } else {
      activity.aMap.setMapType(2);
    }
  }
}
