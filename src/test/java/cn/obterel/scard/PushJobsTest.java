/*
 * Feeds push messages to the app as broadcasts of the push action carrying a JSON payload. It
 * checks the notifications the app posts and the screens their intents open. push(payload) clears
 * old notifications, broadcasts to the app's own package and idles the main looper so the receiver
 * has run. push(type, id) then expects exactly one notification and returns the intent saved in
 * its pending intent. opens builds that screen and waits until a text view in it shows the
 * expected text. Other tests cover an open chat getting a bus event instead of a notification, and
 * the push client id reaching the server.
 */
package cn.obterel.scard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.obterel.scard.activity.ChatActivity;
import cn.obterel.scard.activity.MainActivity;
import cn.obterel.scard.timing.TimestampHolder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njtgzn.Scard.R;

import de.greenrobot.event.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PushJobsTest extends JobTestBase {

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private void push(String payload) {
		// Cleared first, so push(type, id) can expect exactly one notification: the one for this
		// payload.
		notifications().cancelAll();
		// Setting the package keeps the broadcast within the app. Action 10001 and the payload
		// bytes go in as extras.
		app.sendBroadcast(new Intent("com.igexin.sdk.action.scard").setPackage(app.getPackageName())
				.putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
		// Broadcast receivers run on the main looper, so idling it handles the push before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pushes a message of a type and returns the intent its notification opens. */
	private Intent push(int type, int id) {
		// Every typed push is for device 1002, carries the given item id, and has a fixed title
		// and description.
		push("{\"type\":" + type + ",\"deviceId\":1002,\"id\":" + id + ",\"title\":\"提醒\",\"desc\":\"内容\"}");
		assertEquals(1, shadowOf(notifications()).size());
		// Returns the intent the notification's tap would start, so tests can open its screen
		// without tapping.
		return shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
	}

	private static boolean shows(View v, String text) {
		// A depth-first search of the view tree for a text view whose text equals the target
		// exactly.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		return false;
	}

	private static JsonObject json(String s) {
		return JsonParser.parseString(s).getAsJsonObject();
	}

	/** Opens the intent's screen and waits until it shows the text. */
	private Activity opens(Intent intent, String text) throws Exception {
		// The screen class comes from the intent's component, so each push type's target is opened
		// as the notification would open it.
		Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		waitUntil(() -> shows(a.getWindow().getDecorView(), text));
		return a;
	}

	@Test
	public void j61_pushOpensItsScreen() throws Exception {
		signIn();
		long now = System.currentTimeMillis();
		// Seeded so the screens opened by the type 1 and type 11 pushes have a notice and a
		// homework item for device 1002 to show.
		server.list("1002", "notification").add(json("{\"timestamp\":" + (now - 1000) + ",\"content\":\"小红电量低\",\"type\":1}"));
		server.list("1002", "homework").add(json("{\"id\":209,\"subject\":\"美术\",\"content\":\"画一幅画\",\"teacher\":\"王芳\",\"student\":\"小红\",\"timestamp\":"
				+ (now - 1000) + ",\"needReply\":0,\"images\":[]}"));
		// Types 1, 2, 5 and 7 must all carry the device id, but only type 1's screen is opened
		// here.
		for (int type : new int[] {1, 2, 5, 7}) {
			Intent i = push(type, 0);
			assertEquals("1002", i.getStringExtra("deviceId"));
			if (type == 1) opens(i, "小红电量低");
		}
		// Types 3 and 4 are expected to open a web page loading index/1002 on the server.
		for (int type : new int[] {3, 4}) {
			Activity web = opens(push(type, 0), "实时监控");
			assertEquals(server.baseUrl() + "index/1002", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		}
		Intent records = push(6, 0);
		assertEquals("1002", records.getStringExtra("deviceId"));
		ListView rows = opens(records, "小明考勤").findViewById(R.id.list_records);
		// The list's adapter is wrapped for its header or footer views, so the row count is read
		// from the wrapped adapter.
		waitUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
		// Types 8 to 10 carry an item id, and each must open a screen showing the notice with that
		// id.
		opens(push(8, 101), "秋季运动会通知");
		opens(push(9, 111), "三年级家长会");
		opens(push(10, 121), "春游报名");
		opens(push(11, 0), "画一幅画");
		Activity family = opens(push(12, 0), "家庭成员");
		assertEquals(server.baseUrl() + "follower/1002", shadowOf((WebView) family.findViewById(R.id.webview)).getLastLoadedUrl());
		Intent chat = push(13, 0);
		assertTrue(chat.getBooleanExtra("rang", false));
		// The chat screen is torn down at the end, so it does not outlive the test.
		ActivityController<ChatActivity> open = Robolectric.buildActivity(ChatActivity.class, chat).setup();
		assertTrue(shows(open.get().getWindow().getDecorView(), "微聊"));
		open.pause().stop().destroy();
	}

	/**
	 * A subscriber for the default event bus that counts TimestampHolder events. The class and
	 * onEvent are public, so the bus can find and call them.
	 */
	public static class ChatBus {
		int events;

		public void onEvent(TimestampHolder holder) {
			events++;
		}
	}

	@Test
	public void j61_openChatIsToldInsteadOfNotified() throws Exception {
		// Reporting ChatActivity as the top task makes the chat look open to the app.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, ChatActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		ChatBus bus = new ChatBus();
		EventBus.getDefault().register(bus);
		try {
			// A chat push while the chat is on top must give one bus event and no notification.
			push("{\"type\":13,\"deviceId\":1001,\"title\":\"新语音\",\"desc\":\"小明\"}");
			assertEquals(1, bus.events);
			assertEquals(0, shadowOf(notifications()).size());
			// A payload that is not JSON must post nothing and must not throw into the test.
			push("not json");
			assertEquals(0, shadowOf(notifications()).size());
		} finally {
			// Unregistered in finally, so a failed assertion does not leave the subscriber on the
			// shared default bus.
			EventBus.getDefault().unregister(bus);
		}
	}

	@Test
	public void j62_pushClientIdReachesServer() throws Exception {
		signIn();
		open(MainActivity.class);
		// Opening the main screen must store a client id on the server's user record, made of 32
		// lowercase hex characters.
		waitUntil(() -> server.user().has("clientId"));
		assertTrue(server.user().get("clientId").getAsString().matches("[0-9a-f]{32}"));
	}
}
