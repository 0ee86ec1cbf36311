// Stand-in for the AMap 2D map SDK's AMap (com.amap.api.maps2d): draws nothing, keeps what is set on it.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Circle> circles = new ArrayList<Circle>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);
	private int mapType = MAP_TYPE_NORMAL;
	private OnMapClickListener mapClickListener;

	AMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		return new Marker(options, markers);
	}

	public Circle addCircle(CircleOptions options) {
		return new Circle(options, circles);
	}

	public Polyline addPolyline(PolylineOptions options) {
		return new Polyline(options, polylines);
	}

	/**
	 * Returns every marker added and not yet removed, while the AMap SDK returns only those on
	 * screen.
	 */
	public List<Marker> getMapScreenMarkers() {
		return new ArrayList<Marker>(markers);
	}

	public List<Circle> getCircles() {
		return new ArrayList<Circle>(circles);
	}

	public List<Polyline> getPolylines() {
		return new ArrayList<Polyline>(polylines);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.apply(camera);
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/**
	 * Calls onFinish at once here, while the AMap SDK animates over durationMs and calls it
	 * afterwards.
	 */
	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public int getMapType() {
		return mapType;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public OnMapClickListener getOnMapClickListener() {
		return mapClickListener;
	}

	/**
	 * Empty here; the AMap SDK redraws the map.
	 */
	public void invalidate() {
	}
}
