/*
 * Static helpers used across the app: image orientation and rotation, date comparison and
 * formatting, starting activities, toasts, XML character filtering, network state checks and name
 * validation. None of them keeps state, and each call builds its own formatter, intent, matrix or
 * pattern.
 */
package cn.obterel.scard.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class AppUtils {

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees for the three rotation values. Any
	 * other tag value, including the mirrored orientations and a missing tag, gives 0, and an
	 * IOException while reading also gives 0 after the stack trace is printed.
	 */
	public static int readImageRotation(String filepath) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filepath);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	
	// data1<data2 return -1,data1>data2 return 1,data1=data2 return 0
	public static int compareDates(String data1, String data2) {
		String pattern = "yyyy-MM-dd";
		Date date1;
		Date date2;
		// Only the leading yyyy-MM-dd part of each string is compared. If either string fails to
		// parse, the stack trace is printed and 0 is returned, the same result as for equal dates.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		try {
			date1 = sdf.parse(data1);
			date2 = sdf.parse(data2);
			if (date1.getTime() > date2.getTime()) {
				return 1;
			} else if (date1.getTime() < date2.getTime()) {
				return -1;
			} else {
				return 0;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Rotates about the origin, and createBitmap sizes the result to the rotated bounds, so a
	 * 90-degree turn of a 100x50 bitmap yields 50x100; filtering is on. A null source is returned
	 * as it is.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int angle) {
		if (source != null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		}
		return source;
	}

	public static void startActivity(Context context, Class<?> target) {
		Intent intent = new Intent();
		intent.setClass(context, target);
		context.startActivity(intent);
	}

	public static void startActivityWithExtras(Context context, Class<?> target, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(context, target);
		// A null bundle just starts the activity without extras.
		if (extras != null)
			intent.putExtras(extras);
		context.startActivity(intent);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** ch is a code point, so a character outside the BMP is judged whole, not by its halves. */
	private static boolean isValidXmlChar(int ch) {
		return ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF);
	}

	public static boolean containsValidXmlChar(String input) {
		// Returns true at the first valid code point found, and false for an empty string.
		int length = input.length();
		for (int i = 0; i < length; i++) {
			if (isValidXmlChar(input.codePointAt(i))) {
				return true;
			}
		}
		return false;
	}

	public static String getCurrentTimestamp() {
		Date date = new Date();
		// Produces fourteen digits, from year down to second, in the device's default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		return df.format(date);
    }
	
	public static String stripInvalidXmlChars(String input) {
		if (!AppUtils.containsValidXmlChar(input)) {
			return input;
		}
		int length = input.length();
		StringBuilder output = null;
		// The index advances by Character.charCount, so a surrogate pair such as an emoji is read
		// as one code point and appended whole.
		for (int i = 0; i < length; i += Character.charCount(input.codePointAt(i))) {
			int ch = input.codePointAt(i);
			if (AppUtils.isValidXmlChar(ch)) {
				if (output == null) {
					// The builder is created only when the first valid code point is found.
					output = new StringBuilder(input.length());
				}
				output.appendCodePoint(ch);
			}
		}
		if (output == null) {
			return input;
		} else {
			// Equal length means no char was dropped, so the original string is returned rather
			// than a copy.
			if (output.length() == length) {
				return input;
			} else {
				return output.toString();
			}
		}
	}
	
	public static boolean isNetworkConnected(Activity context){
		ConnectivityManager conn = (ConnectivityManager )context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// a network type may be missing on the device (e.g. no mobile radio)
		NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		android.net.NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
		
		// Mobile is checked before wifi, and CONNECTING counts as connected for either type. The
		// null state of a missing network type matches neither test, so it falls through to false.
		if(mobile==android.net.NetworkInfo.State.CONNECTED || mobile==android.net.NetworkInfo.State.CONNECTING){
			return true;
		}else if(wifi==android.net.NetworkInfo.State.CONNECTED || wifi==android.net.NetworkInfo.State.CONNECTING){
			return true;
		}
		return false;
	}
	
	public static boolean isValidName(String text) {
        // The pattern is compiled on every call, and the {0,} quantifier lets the empty string
        // match.
        final Pattern NAME_PATTERN = Pattern.compile("^[\u04bb-\ufffd0-9a-zA-Z_-]{0,}$");
        return NAME_PATTERN.matcher(text).matches();
    }
}
