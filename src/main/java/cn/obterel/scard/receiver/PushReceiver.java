/*
 * Handles broadcasts from the push SDK, keyed by an int "action" extra. One action carries a byte
 * payload, which is decoded and shown as a system notification. Another carries a client id: the
 * receiver binds the user's phone number as an alias and PUTs the id to "api/user".
 * showNotification parses the payload as JSON and picks a target activity and extras by message
 * type. It then posts a notification through buildNotification, which applies fixed flags,
 * defaults and LED settings.
 */
package cn.obterel.scard.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.ChatActivity;
import cn.obterel.scard.activity.CommonFragmentActivity;
import cn.obterel.scard.activity.NotificationFragmentActivity;
import cn.obterel.scard.activity.RecordsActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.fragment.HomeWorkFragment;
import cn.obterel.scard.fragment.SysNotificationFragment;
import cn.obterel.scard.fragment.SchoolNotificationFragment;
import cn.obterel.scard.fragment.ClassNotificationsFragment;
import cn.obterel.scard.fragment.GradeNotificationsFragment;
import cn.obterel.scard.meta.GeTuiNotificationVO;
import cn.obterel.scard.timing.TimestampHolder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.igexin.sdk.PushManager;
import com.njtgzn.Scard.R;

import java.util.Calendar;
import java.util.Random;

public class PushReceiver extends BroadcastReceiver {
	private final static String TAG = "PushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		// getInt returns 0 when the extra is missing, and 0 falls to the default branch, which
		// does nothing.
		switch (bundle.getInt("action")) {
		case 10001:
			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				// Bytes are decoded with the platform default charset.
				String data = new String(payload);
				Log.d("GetuiSdkDemo", "Got Payload:" + data);
				showNotification(context, data);
			}
			break;
		case 10002:
			String cid = bundle.getString("clientid");
			boolean isBind = false;
			// Any exception, including one from a missing user, leaves isBind false. The result is
			// only logged.
			try {
				isBind = PushManager.getInstance().bindAlias(context,
						SCardApplication.getInstance().getUserVO().getPhone());
			} catch (Exception e) {
			}
			Log.e(TAG, "cid = " + cid + " , isBind = " + isBind);
			// The client id is sent whether or not the alias bind succeeded.
			RequestParams mParams = new RequestParams();
			mParams.put("clientId", cid);
			ApiClient.put("api/user", mParams,
					new BindAliasResponseHandler(this));
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	public final void showNotification(Context context, String data) {
		// A payload that is not valid JSON leaves mVO null, and then nothing is shown.
		GeTuiNotificationVO mVO = null;
		try {
			mVO = new Gson().fromJson(data, GeTuiNotificationVO.class);
		} catch (Exception e) {
		}
		if (mVO != null) {
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			int id = new Random().nextInt();

			Intent intent = new Intent();
			// A unique action keeps Intent.filterEquals from matching an earlier intent. Otherwise
			// PendingIntent.getActivity, with request code 0 and flags 0, would return the
			// existing PendingIntent along with its old extras.
			intent.setAction(System.currentTimeMillis() + "");
			// Several types share one branch through fall-through: 1, 2, 5 and 7 all open the
			// system-notification list for the message's device.
			switch (mVO.getType()) {
			case 1:// 系统通知
			case 2:
			case 5:
			case 7:
				intent.setClass(context, NotificationFragmentActivity.class)
						.putExtra("fragmentName",
								SysNotificationFragment.class.getName())
						.putExtra("title", "系统通知")
						.putExtra("deviceId", mVO.getDeviceId());
				break;
			case 3:
			case 4:
				intent.setClass(context, WebViewActivity.class).putExtra("url",
						"index/" + mVO.getDeviceId()).putExtra("title", "实时监控");
				break;
			case 6:
				intent.setClass(context, RecordsActivity.class).putExtra(
						"deviceId", mVO.getDeviceId());
				break;
			// Types 8, 9 and 10 use the same activity and differ only in the fragment and title.
			// Each passes the message id as a String.
			case 8:// 学校通知
				intent.setClass(context, CommonFragmentActivity.class)
						.putExtra("fragmentName",
								SchoolNotificationFragment.class.getName())
						.putExtra("title", "学校通知")
						.putExtra("id", mVO.getId() + "");
				break;
			case 9:// 年级通知
				intent.setClass(context, CommonFragmentActivity.class)
						.putExtra("fragmentName",
								GradeNotificationsFragment.class.getName())
						.putExtra("title", "年级通知")
						.putExtra("id", mVO.getId() + "");
				break;
			case 10:// 班级通知
				intent.setClass(context, CommonFragmentActivity.class)
						.putExtra("fragmentName",
								ClassNotificationsFragment.class.getName())
						.putExtra("title", "班级通知")
						.putExtra("id", mVO.getId() + "");
				break;
			case 11:// 作业通知
				intent.setClass(context, NotificationFragmentActivity.class)
						.putExtra("fragmentName",
								HomeWorkFragment.class.getName())
						.putExtra("title", "作业通知")
						.putExtra("deviceId", mVO.getDeviceId() + "");
				break;
			case 12:// 家庭成员
				intent.setClass(context, WebViewActivity.class).putExtra("url",
						"follower/" + mVO.getDeviceId()).putExtra("title",
						"家庭成员");
				break;
			// When the chat screen is already on top, an event-bus post replaces the notification,
			// and the method returns before anything is built or shown.
			case 13:
				// an open chat screen is told via the event bus instead of notifying
				ComponentName cn = DialogHelper.getTopActivity(SCardApplication
						.getInstance());
				if (cn != null) {
					String name = cn.getClassName();
					if (ChatActivity.class.getName().equals(name)) {
						de.greenrobot.event.EventBus.getDefault().post(new TimestampHolder());
						return;
					}
				}
				intent.setClass(context, ChatActivity.class)
						.putExtra("rang", true);
				break;
			}

			Bitmap appBmp = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.ic_launcher);
			// The launcher icon serves as both the small and the large icon.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setLargeIcon(appBmp).setSmallIcon(
					R.drawable.ic_launcher);
			// The title fills both the ticker and the content title, and desc fills the body text.
			builder.setTicker(mVO.getTitle());
			builder.setAutoCancel(true);

			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					intent, 0);
			builder.setContentTitle(mVO.getTitle()).setContentText(mVO.getDesc()).setContentIntent(contentIntent);

			Calendar mCalendar = Calendar.getInstance();
			// The id is a random int plus the current millisecond (0–999), and the int addition
			// wraps on overflow. A repeated id would replace an existing notification instead of
			// adding one.
			int value = id + mCalendar.get(Calendar.MILLISECOND);

			nm.notify(value, buildNotification(builder));
		}
	}

	/**
	 * Plain assignment to flags overwrites whatever the builder set, which is why auto-cancel is
	 * set again here before the lights flag is OR-ed in. DEFAULT_ALL asks for the default sound,
	 * vibration and lights, and the LED is set to green with a 3000 ms on time.
	 */
	private Notification buildNotification(NotificationCompat.Builder builder) {
		Notification n = builder.build();
		n.flags = Notification.FLAG_AUTO_CANCEL;
		n.defaults = Notification.DEFAULT_ALL;
		n.ledARGB = Color.GREEN;
		n.ledOnMS = 3000;
		n.flags |= Notification.FLAG_SHOW_LIGHTS;
		return n;
	}
}
