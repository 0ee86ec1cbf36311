/*
 * Popup that shows a device's battery percentage and whether it is the ordinary or VIP type,
 * centered in the anchor's window. The two text views are found once in the constructor and
 * refilled on each show.
 */
package cn.obterel.scard.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obterel.scard.meta.DeviceVO;

import com.njtgzn.Scard.R;

/**
 * Popup with the device's battery and type; a touch outside closes it.
 */
public class DeviceStatusWindow extends PopupWindow {

	private final TextView batteryView;
	private final TextView typeView;

	public DeviceStatusWindow(Context context) {
		super(LayoutInflater.from(context).inflate(R.layout.window_device_status, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		batteryView = (TextView) view.findViewById(R.id.txt_battery);
		typeView = (TextView) view.findViewById(R.id.txt_type);
		setOutsideTouchable(true);
		// A background drawable is set, here fully transparent, so that the outside touch enabled
		// above dismisses the popup.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void show(View anchor, DeviceVO device) {
		batteryView.setText("电量：" + device.getBattery() + "%");
		typeView.setText("设备类型：" + (device.isFake() ? "普通版" : "VIP版"));
		// When the popup is already showing, only the texts change and it is not shown again.
		if (!isShowing()) {
			showAtLocation(anchor, Gravity.CENTER, 0, 0);
		}
	}
}
