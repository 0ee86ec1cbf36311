/*
 * When the user releases the trail progress bar, moves a single location marker to the point for
 * the bar's position; changes made while dragging are ignored.
 */
package cn.obterel.scard.activity;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.njtgzn.Scard.R;

class TrailSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final TrailActivity activity;

	TrailSeekBarListener(TrailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int position = activity.processbar.getProgress();
		LatLng point;
		// A day without points has nothing to show.
		if (activity.points == null || activity.points.isEmpty()) {
			return;
		}
		// Progress p shows points[p - 1], with 0 treated as 1: progress 0 or 1 shows the first
		// point, and progress 5 the fifth.
		if (position == 0) {
			position = 1;
		}
		point = activity.points.get(position - 1);
		// The old marker is destroyed first so only the newest one stays on the map.
		if (activity.locationMarker != null) {
			activity.locationMarker.destroy();
		}
		MarkerOptions options = new MarkerOptions()
				.position(point)
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_location_marker)));
		activity.locationMarker = activity.map.addMarker(options);
	}

}
