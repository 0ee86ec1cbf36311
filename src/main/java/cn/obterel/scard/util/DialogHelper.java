/*
 * Static helpers used across screens: stock AlertDialogs for confirmation and item lists, date
 * formatting, the app's version name, map navigation and URL launching, margin changes, and
 * feature switches. External apps are started through startApp. It targets a single package and
 * turns a missing app into a toast instead of a crash. Nothing here keeps state between calls
 * apart from the UPGRADE_ENABLED constant.
 */
package cn.obterel.scard.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.obterel.scard.SCardApplication;

import com.amap.api.maps2d.model.LatLng;

public class DialogHelper {

	/** One switch for both: isVip() adds the upgrade row that isUpgradeEnabled() dispatches. */
	private static final boolean UPGRADE_ENABLED = true;

	public interface ConfirmCallback {
		void onConfirm();
	}

	public static void showConfirmDialog(Context context, String title, String message, String positive, String negative, final ConfirmCallback callback) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// callback may be null, and the positive button then just closes the
						// dialog, as the negative one always does.
						if (callback != null)
							callback.onConfirm();
					}
				}).setNegativeButton(negative, null).show();
	}

	public static void showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
	}

	public static void showListDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
		showListDialog(context, null, items, listener);
	}

	public static String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm");
	}

	public static String formatDate(Date date, String pattern) {
		// Creates a new formatter on every call, using the device's default locale and time zone.
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String getVersionName() {
		Context app = SCardApplication.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string, never null, if the package lookup fails.
			return "";
		}
	}

	/** 高德地图 navigation to a GCJ-02 point. */
	public static void navigateToPosition(LatLng position) {
		// Started from the application context, which is not an Activity; the
		// FLAG_ACTIVITY_NEW_TASK that startApp adds is what allows that.
		startApp(SCardApplication.getInstance(), "androidamap://navi?sourceApplication=SCard&lat=" + position.latitude
				+ "&lon=" + position.longitude + "&dev=0&style=2", "com.autonavi.minimap", "未安装高德地图");
	}

	/** 百度地图 directions to a GCJ-02 point. */
	public static void navigateToCoordinates(Activity activity, double lat, double lon) {
		startApp(activity, "baidumap://map/direction?destination=" + lat + "," + lon
				+ "&coord_type=gcj02&mode=driving&src=SCard", "com.baidu.BaiduMap", "未安装百度地图");
	}

	private static void startApp(Context context, String uri, String pkg, String missing) {
		// setPackage restricts the intent to that one app. If it isn't installed, startActivity
		// throws ActivityNotFoundException and the toast shows the given message.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			AppUtils.showToast(context, missing);
		}
	}

	public static boolean isNetworkUnavailable(Activity activity) {
		return !AppUtils.isNetworkConnected(activity);
	}

	public static void setViewMargins(View v, int left, int top, int right, int bottom) {
		// instanceof is false for null or non-margin params, so the call then silently does
		// nothing.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(left, top, right, bottom);
			v.requestLayout();
		}
	}

	public static boolean isPayEnabled() {
		return true;
	}

	public static boolean isVip() {
		return UPGRADE_ENABLED;
	}

	public static boolean isUpgradeEnabled() {
		return UPGRADE_ENABLED;
	}

	public static void openUrl(Context context, String url) {
		// A null or empty URL does nothing. If no app can open the URL, the URL itself is shown as
		// a toast.
		if (TextUtils.isEmpty(url))
			return;
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			AppUtils.showToast(context, url);
		}
	}

	public static ComponentName getTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// Only the top task is asked for, and a null or empty list gives null.
		return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
	}
}
