/*
 * Turns a day's location reply into map points for the trail screen. Each LocationVO's coordinates
 * are scaled and converted to a LatLng and stored next to that entry in the activity's locations
 * list, then refresh is called.
 */
package cn.obterel.scard.activity;

import cn.obterel.scard.meta.LocationVO;
import cn.obterel.scard.util.CoordinateConverter;
import cn.obterel.scard.util.CoordinatePoint;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

import org.apache.http.Header;

class TrailLocationResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	private final TrailActivity activity;

	TrailLocationResponseHandler(TrailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// A screen destroyed before the reply has no map left to draw on.
		if (activity.processbar == null) return;
		com.google.gson.Gson gson = new com.google.gson.Gson();
		LocationVO[] vos = gson.fromJson(responseString, LocationVO[].class);
		// Fresh lists replace any earlier trail, so index i in points matches index i in
		// locations.
		activity.points = new ArrayList<LatLng>();
		activity.locations = new ArrayList<LocationVO>();
		for (LocationVO vo : vos) {
			// An entry that fails to parse or convert is left out of both lists, which keeps them
			// aligned.
			try {
				// Element 1, divided by 1,000,000, is passed first and element 0 second;
				// "118500000" becomes 118.5.
				CoordinatePoint point = CoordinateConverter.toLocal(Double.valueOf(vo.getLocation()[1]) / 1000000, Double.valueOf(vo.getLocation()[0]) / 1000000);
				activity.points.add(new LatLng(point.getLatitude(), point.getLongitude()));
				activity.locations.add(vo);
			} catch (Exception e) {
			}
		}
		activity.refresh();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

	}

}
