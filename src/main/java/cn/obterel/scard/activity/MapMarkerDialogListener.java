/*
 * Acts on the choice made in the marker dialog of MapLocationActivity. Item 0 passes the target
 * marker's position to DialogHelper.navigateToPosition. Item 1 passes the activity, the latitude
 * and the longitude to navigateToCoordinates. Any other index, or a null targetMarker, does
 * nothing.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;

import cn.obterel.scard.util.DialogHelper;

class MapMarkerDialogListener implements DialogInterface.OnClickListener {
  final MapLocationActivity activity;
  MapMarkerDialogListener(MapLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        if (activity.targetMarker != null) {
          DialogHelper.navigateToPosition(activity.targetMarker.getPosition());
        }
        break;
      case 1:
        if (activity.targetMarker != null) {
          DialogHelper.navigateToCoordinates(activity, activity.targetMarker.getPosition().latitude,
              activity.targetMarker.getPosition().longitude);
        }
        break;
      default:
        break;
    }
  }
}
