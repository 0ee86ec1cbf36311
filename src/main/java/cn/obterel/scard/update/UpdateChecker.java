/*
 * Checks the server for a newer app build and, if there is one, offers it in a dialog whose accept
 * button hands the APK URL to the system DownloadManager. check fires an asynchronous GET through
 * ApiClient. Its success callback parses the JSON, compares its versionCode with the installed
 * package's, and calls offer only when the server's is strictly higher. Parse and package lookup
 * errors are routed into the failure callback, so network and data failures end the same way.
 * Toasts appear only for manual checks, so a silent check shows nothing unless an update exists.
 */
package cn.obterel.scard.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import org.apache.http.Header;
import org.json.JSONObject;

import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.AppUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.njtgzn.Scard.R;

/**
 * Asks the server for the newest version, {"versionCode":2,"versionName":"1.1","url":"...apk",
 * "description":"...","force":false}, and offers it when its versionCode is above the app's.
 */
public class UpdateChecker {

	/** manual: also say when the app is up to date or the check failed. */
	public static void check(final Context context, String path, final boolean manual) {
		ApiClient.get(path, null, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String body) {
				try {
					JSONObject version = new JSONObject(body);
					int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					// Strictly greater: server 2 against installed 1 offers the update, and 2
					// against 2 does not.
					if (version.getInt("versionCode") > current) {
						offer(context, version);
					} else if (manual) {
						AppUtils.showToast(context, context.getString(R.string.app_no_new_update));
					}
				} catch (Exception e) {
					// Reusing the failure path means a bad body or a missing package shows the
					// same network error toast on a manual check.
					onFailure(statusCode, headers, body, e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String body, Throwable e) {
				if (manual) {
					AppUtils.showToast(context, context.getString(R.string.error_network));
				}
			}
		});
	}

	private static void offer(final Context context, final JSONObject version) {
		// optBoolean gives false when force is absent, so the dialog is then cancelable and gets a
		// negative button.
		boolean force = version.optBoolean("force");
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.newUpdateAvailable) + " " + version.optString("versionName"))
				.setMessage(context.getString(force ? R.string.force_update_message : R.string.update_message)
						+ "\n" + version.optString("description"))
				.setCancelable(!force)
				.setPositiveButton(R.string.dialogPositiveButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The finished download's notification opens the package installer.
						DownloadManager.Request request = new DownloadManager.Request(Uri.parse(version.optString("url")))
								.setTitle(context.getString(R.string.app_name) + " " + version.optString("versionName"))
								.setDescription(context.getString(R.string.download_progress))
								.setMimeType("application/vnd.android.package-archive")
								.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
					}
				});
		if (!force) {
			builder.setNegativeButton(R.string.dialogNegativeButton, null);
		}
		builder.show();
	}
}
