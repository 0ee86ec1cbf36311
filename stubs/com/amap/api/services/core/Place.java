// Stand-in data for the AMap services and location SDKs: the place list places.json beside this file.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Place {
	public final String name;
	public final String address;
	public final String city;
	public final String cityCode;
	public final LatLonPoint point;
	private static List<Place> places;

	private Place(JSONObject o) {
		name = o.optString("name");
		address = o.optString("address");
		city = o.optString("city");
		cityCode = o.optString("citycode");
		point = new LatLonPoint(o.optDouble("lat"), o.optDouble("lng"));
	}

	public static synchronized List<Place> all() {
		if (places == null) {
			List<Place> list = new ArrayList<Place>();
			try (InputStream in = Place.class.getResourceAsStream("places.json")) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
				JSONArray array = new JSONArray(out.toString("UTF-8"));
				for (int i = 0; i < array.length(); i++) {
					list.add(new Place(array.getJSONObject(i)));
				}
			} catch (Exception e) {
				throw new IllegalStateException("places.json", e);
			}
			places = list;
		}
		return places;
	}

	/** Places whose name or address contains the keyword, those in the given city (name or code) first. */
	public static List<Place> search(String keyword, String city) {
		List<Place> inCity = new ArrayList<Place>();
		List<Place> others = new ArrayList<Place>();
		if (keyword == null || keyword.trim().isEmpty()) {
			return inCity;
		}
		keyword = keyword.trim();
		for (Place p : all()) {
			if (p.name.contains(keyword) || p.address.contains(keyword) || keyword.contains(p.name)) {
				(p.city.equals(city) || p.cityCode.equals(city) ? inCity : others).add(p);
			}
		}
		inCity.addAll(others);
		return inCity;
	}

	public static Place nearest(LatLonPoint point) {
		Place best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Place p : all()) {
			double dLat = p.point.getLatitude() - point.getLatitude();
			double dLng = (p.point.getLongitude() - point.getLongitude()) * Math.cos(Math.toRadians(point.getLatitude()));
			double d = dLat * dLat + dLng * dLng;
			if (d < bestDistance) {
				bestDistance = d;
				best = p;
			}
		}
		return best;
	}
}
