/*
 * Handler that re-runs the activity's reverse geocode for its current latLonPoint when a message
 * whose what is 4659 arrives; every other message is ignored.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Looks up the address of the point tapped on the fence map (message 4659).
 */
class ElectronicFenceMapHandler extends Handler {
    final ElectronicFenceMapActivity activity;

    ElectronicFenceMapHandler(ElectronicFenceMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4659) {
            activity.reverseGeocode(activity.latLonPoint);
        }
    }
}
