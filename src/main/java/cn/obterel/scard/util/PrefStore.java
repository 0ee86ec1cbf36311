/*
 * Thin wrapper that stores strings in the private preferences file "scard", writing with apply.
 */
package cn.obterel.scard.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {

	private final SharedPreferences prefs;

	public PrefStore(Context context) {
		prefs = context.getSharedPreferences("scard", Context.MODE_PRIVATE);
	}

	public String getString(String key) {
		// A missing key gives an empty string, never null, and ApiClient.getBaseUrl relies on this
		// to fall back to its default.
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void remove(String key) {
		prefs.edit().remove(key).apply();
	}
}
