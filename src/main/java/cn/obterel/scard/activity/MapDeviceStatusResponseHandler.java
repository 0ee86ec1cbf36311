/*
 * Handles a device status reply for MapLocationActivity and updates the battery icon. The reply is
 * parsed as a DeviceVO. When the showWindow flag passed at construction is set, the status is also
 * shown in a DeviceStatusWindow, which is kept in the activity's statusWindow field. The icon is
 * chosen in either case, and failures are ignored.
 */
package cn.obterel.scard.activity;

import android.view.View;

import cn.obterel.scard.meta.DeviceVO;
import cn.obterel.scard.widget.DeviceStatusWindow;

import com.njtgzn.Scard.R;

import org.apache.http.Header;

class MapDeviceStatusResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final MapLocationActivity activity;
    final boolean showWindow;
    MapDeviceStatusResponseHandler(MapLocationActivity activity, boolean showWindow) {
        this.activity=activity;
        this.showWindow = showWindow;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String result) {
        // A map closed before the reply has nothing left to show the status on.
        if (activity.batteryImg == null) return;
        // This stays 0 if parsing or the integer conversion throws, which puts the icon below in
        // the lowest band.
        int batteryNum = 0;
        try {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            DeviceVO deviceVO = parser.fromJson(result, DeviceVO.class);
            batteryNum = Integer.valueOf(deviceVO.getBattery());
            if (showWindow) {
                // The window is created only once and kept on the activity, so later replies reuse
                // it.
                if (activity.statusWindow == null) {
                    activity.statusWindow = new DeviceStatusWindow(
                            activity);
                }
                activity.statusWindow.show(
                        activity.getWindow().getDecorView(),
                        deviceVO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.batteryImg.setVisibility(View.VISIBLE);
        // There are six bands of 17 points each. For example, 50 falls in 34 to 50 and shows icon
        // 3, and 85 shows icon 6. A value below 0 or above 100 matches no band and leaves the
        // earlier image, although the view has still been made visible.
        if (batteryNum >= 0 && batteryNum < 17) {
            activity.batteryImg.setImageResource(R.drawable.icon_battery_1);
        } else if (batteryNum >= 17 && batteryNum < 34) {
            activity.batteryImg.setImageResource(R.drawable.icon_battery_2);
        } else if (batteryNum >= 34 && batteryNum < 51) {
            activity.batteryImg.setImageResource(R.drawable.icon_battery_3);
        } else if (batteryNum >= 51 && batteryNum < 68) {
            activity.batteryImg.setImageResource(R.drawable.icon_battery_4);
        } else if (batteryNum >= 68 && batteryNum < 85) {
            activity.batteryImg.setImageResource(R.drawable.icon_battery_5);
        } else if (batteryNum >= 85 && batteryNum <= 100) {
            activity.batteryImg.setImageResource(R.drawable.icon_battery_6);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {

    }
}
