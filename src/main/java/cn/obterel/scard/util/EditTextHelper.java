/*
 * Converts between the map library's two latitude/longitude point types, and reads an EditText's
 * text with leading and trailing whitespace trimmed.
 */
package cn.obterel.scard.util;

import android.widget.EditText;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class EditTextHelper {

	public static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	public static LatLonPoint toLatLonPoint(LatLng latLng) {
		return new LatLonPoint(latLng.latitude, latLng.longitude);
	}

	public static String getText(EditText editText) {
		return editText.getText().toString().trim();
	}
}
