/*
 * Exercises the voice chat screen: loading voices from the fake server and the local VoiceDao,
 * paging older ones by pull-to-refresh, playback, push-driven refresh, time labels and
 * hold-to-record sending. Each test builds ChatActivity through chat(), which keeps the
 * ActivityController in a field so closeChat can pause, stop and destroy it after the test. Server
 * voices are added by copying the first seeded one and stored voices by stored(). Results are read
 * back as ids from the adapter, as rows inflated from it, and as counts in the DAO. Touches are
 * dispatched at window coordinates so recording can be started, slid up and released.
 */
package cn.obterel.scard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.obterel.scard.JobTestBase;
import cn.obterel.scard.dao.Voice;
import cn.obterel.scard.dao.VoiceDao;
import cn.obterel.scard.meta.VoiceVO;
import cn.obterel.scard.receiver.PushReceiver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.njtgzn.Scard.R;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class VoiceChatJobsTest extends JobTestBase {

	/**
	 * Controller of the chat opened by the current test; it stays null when a test opens none.
	 */
	private ActivityController<ChatActivity> chat;

	@After
	public void closeChat() {
		if (chat != null) chat.pause().stop().destroy();
	}

	@Test
	public void j20_chatListsStoresAndPlaysVoices() throws Exception {
		signIn();
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.img_fsyy).performClick();
		Intent started = nextStarted();
		assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
		ChatActivity a = chat(started);
		// Waits until the three seeded server voices are listed; the DAO count below then checks
		// they were also saved locally.
		waitUntil(() -> a.adapter.getCount() == 3);
		assertEquals(Arrays.asList(401L, 402L, 403L), ids(a));
		assertEquals(3, dao().count());
		// 402 is the user's own; 402 came 100 s after 401, 403 over an hour after 402
		int[] side = {R.drawable.bg_msg_receiver, R.drawable.bg_msg_sender, R.drawable.bg_msg_receiver};
		for (int i = 0; i < 3; i++) {
			View r = row(a, i);
			assertEquals(side[i], shadowOf(r.findViewById(R.id.layout_msg).getBackground()).getCreatedFromResId());
			assertEquals(i != 1, shown(r, R.id.txt_time));
			assertEquals(i != 1, shown(r, R.id.img_new));
		}
		View r = row(a, 2);
		assertEquals("2''", text(r, R.id.txt_duration));
		assertEquals("小明", text(r, R.id.txt_nickname));
		assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(item(a, 2).getTime())), text(r, R.id.txt_time));

		// A 60-second media duration keeps the first playback running long enough to see the play
		// indicator. Clicking the row also clears its new flag in the view and in the DAO.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		a.mListView.performItemClick(null, 2, 2);
		waitUntil(() -> shown(row(a, 2), R.id.img_play));
		assertFalse(shown(row(a, 2), R.id.img_new));
		assertFalse(dao().queryBuilder().where(VoiceDao.Properties.MsgId.eq(403)).unique().getNewMsg());
		// A second click on the playing row stops it, and the indicator is gone after one second
		// of looper time.
		a.mListView.performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(shown(row(a, 2), R.id.img_play));
	}

	@Test
	public void pushedVoiceRefreshesOpenChat() throws Exception {
		ChatActivity a = openChat(3);
		addServerVoice(404, System.currentTimeMillis() - 1000);
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, ChatActivity.class);
		// Makes the activity manager report ChatActivity as the top task before the push arrives,
		// the case in which the open chat is expected to refresh.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		new PushReceiver().onReceive(app, new Intent("com.igexin.sdk.action.scard").setPackage(app.getPackageName()).putExtra("action", 10001)
				.putExtra("payload", "{\"type\":13,\"deviceId\":\"1001\",\"title\":\"微聊\"}".getBytes(StandardCharsets.UTF_8)));
		waitUntil(() -> a.adapter.getCount() == 4 && dao().count() == 4);
		assertTrue(shown(row(a, 3), R.id.img_new));

		addServerVoice(405, System.currentTimeMillis() - 500);
		// A new Intent with the rang extra also fetches the newer voice into the already open
		// screen.
		chat.newIntent(new Intent(app, ChatActivity.class).putExtra("rang", true));
		waitUntil(() -> a.adapter.getCount() == 5 && dao().count() == 5);
		assertEquals(Arrays.asList(401L, 402L, 403L, 404L, 405L), ids(a));
	}

	@Test
	public void rangesStoreQueryAndPullFromStoreFirst() throws Exception {
		signIn();
		JsonArray sv = server.list("1001", "voice");
		long t401 = sv.get(0).getAsJsonObject().get("time").getAsLong(), t402 = sv.get(1).getAsJsonObject().get("time").getAsLong();
		dao().insert(stored(402, "1001", t402, 1));
		// Stores 402 for this device and user 1, then ids 1 to 21 one minute apart going back from
		// 401, two rows of device 1002, and 901 for user 2. On the server, 399 is added one hour
		// before 401.
		for (int i = 1; i <= 21; i++) dao().insert(stored(i, "1001", t401 - i * 60000L, 1));
		dao().insert(stored(900, "1002", t402 - 1, 1));
		dao().insert(stored(902, "1002", System.currentTimeMillis(), 1));
		dao().insert(stored(901, "1001", t402 - 2, 2));
		addServerVoice(399, t401 - 3600000);
		ChatActivity a = chat(new Intent(app, ChatActivity.class));
		// only what came after this device's newest stored voice is asked (403, not 401); then the newest 20 of this user and device
		waitUntil(() -> a.adapter.getCount() == 20);
		List<Long> want = new ArrayList<>();
		// The candidates are 1–21, 402 and 403. The newest 20, oldest first, leave out 21, 20 and
		// 19.
		for (long i = 18; i >= 1; i--) want.add(i);
		want.addAll(Arrays.asList(402L, 403L));
		assertEquals(want, ids(a));

		// The first pull is served from the store, prepends 21, 20 and 19, and clears the refresh
		// spinner.
		pull(a);
		waitUntil(() -> a.adapter.getCount() == 23);
		want.addAll(0, Arrays.asList(21L, 20L, 19L));
		assertEquals(want, ids(a));
		assertFalse(a.mSwipeLayout.isRefreshing());

		// With the store exhausted, the next pull asks the server for older voices and gets 399.
		// The DAO then holds 27 rows: the 25 inserted here plus 403 and 399.
		pull(a);
		waitUntil(() -> a.adapter.getCount() == 24 && dao().count() == 27);
		assertEquals(399L, item(a, 0).getId());
	}

	@Test
	public void timeLabelOnlyAfterMoreThanFifteenMinutes() throws Exception {
		long t402 = server.list("1001", "voice").get(1).getAsJsonObject().get("time").getAsLong();
		// 411 is exactly 15 minutes after 402, and 412 is 15 minutes plus 1 ms after 411. The list
		// is ordered by time, and only a gap strictly over 15 minutes shows a label, as for 412
		// and 403.
		addServerVoice(411, t402 + 15 * 60000);
		addServerVoice(412, t402 + 30 * 60000 + 1);
		ChatActivity a = openChat(5);
		assertEquals(Arrays.asList(401L, 402L, 411L, 412L, 403L), ids(a));
		boolean[] label = {true, false, false, true, true};
		for (int i = 0; i < 5; i++) assertEquals("row " + i, label[i], shown(row(a, i), R.id.txt_time));
	}

	@Test
	public void j21_holdToRecordAndReleaseSends() throws Exception {
		ChatActivity a = openChat(3);
		View rec = a.findViewById(R.id.layout_recorder);
		touch(rec, MotionEvent.ACTION_DOWN, 0);
		assertEquals("手指上滑，取消发送", a.recorderTextView.getText().toString());
		// Waiting for the 9-second remainder lets the recording run long enough to be kept; the
		// uploaded voice then reports a duration of 1.
		waitUntil(() -> "还可以录音9秒".equals(a.remainTextView.getText().toString()));
		touch(rec, MotionEvent.ACTION_UP, 0);
		assertEquals("按住说话", a.recorderTextView.getText().toString());
		waitUntil(() -> a.adapter.getCount() == 4 && dao().count() == 4);
		JsonArray sv = server.list("1001", "voice");
		assertEquals(4, sv.size());
		JsonObject sent = sv.get(3).getAsJsonObject();
		assertEquals(1, sent.get("duration").getAsInt());
		// The uploaded file is stored under the voice's server id and begins with the AMR header.
		assertTrue(new String(server.files.get("voice-" + sent.get("id").getAsLong() + ".amr"), StandardCharsets.US_ASCII).startsWith("#!AMR"));
		assertEquals(sent.get("id").getAsLong(), item(a, 3).getId());
		View r = row(a, 3);
		assertEquals(R.drawable.bg_msg_sender, shadowOf(r.findViewById(R.id.layout_msg).getBackground()).getCreatedFromResId());
		assertEquals("1''", text(r, R.id.txt_duration));
		// A 200 answer whose body is HTML adds no row.
		new VoiceUploadHandler(new RecordFinishHandler(a)).onSuccess(200, null, "<html>502 Bad Gateway</html>");
		assertEquals(4, a.adapter.getCount());
	}

	@Test
	public void chatLeftBeforeItsAnswer() throws Exception {
		signIn();
		leaveBeforeAnswer(ChatActivity.class, new Intent(app, ChatActivity.class));
	}

	@Test
	public void tooShortOrSlidUpRecordingSendsNothing() throws Exception {
		ChatActivity a = openChat(3);
		View rec = a.findViewById(R.id.layout_recorder);
		touch(rec, MotionEvent.ACTION_DOWN, 0);
		// Releasing at once is rejected as too short and logged under ChatActivity.TAG.
		touch(rec, MotionEvent.ACTION_UP, 0);
		waitUntil(() -> logged("录音结束: 时长太短！"));

		touch(rec, MotionEvent.ACTION_DOWN, 0);
		waitUntil(() -> "还可以录音9秒".equals(a.remainTextView.getText().toString()));
		// Moving 100 px above the press point switches to the red cancel prompt; releasing there
		// cancels and sends nothing.
		touch(rec, MotionEvent.ACTION_MOVE, -100);
		assertEquals("抬起手指，取消发送", a.recorderTextView.getText().toString());
		assertEquals(a.getResources().getColor(R.color.red), a.recorderTextView.getCurrentTextColor());
		touch(rec, MotionEvent.ACTION_UP, -100);
		waitUntil(() -> logged("录音结束: 已取消！"));
		assertEquals(3, server.list("1001", "voice").size());
		assertEquals(3, a.adapter.getCount());
	}

	private ChatActivity chat(Intent intent) {
		// setup() takes the activity through create, start and resume, and the controller is kept
		// for closeChat.
		chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
		return chat.get();
	}

	/**
	 * Signs in, opens the chat, and waits until count voices are both listed and stored.
	 */
	private ChatActivity openChat(int count) throws Exception {
		signIn();
		ChatActivity a = chat(new Intent(app, ChatActivity.class));
		waitUntil(() -> a.adapter.getCount() == count && dao().count() == count);
		return a;
	}

	private VoiceDao dao() {
		return app.getDaoSession().getVoiceDao();
	}

	/**
	 * Builds a stored voice that varies only the message id, device id, time and user id; every
	 * other field is fixed.
	 */
	private Voice stored(long msgId, String deviceId, long time, long uid) {
		return new Voice(null, msgId, deviceId, "1", "c", time, 1, "1", "n", null, 1, 0, false, uid);
	}

	/**
	 * Deep-copies the first seeded server voice so every field but id and time matches it, then
	 * appends the copy to device 1001's list.
	 */
	private void addServerVoice(long id, long time) {
		JsonArray sv = server.list("1001", "voice");
		JsonObject v = sv.get(0).getAsJsonObject().deepCopy();
		v.addProperty("id", id);
		v.addProperty("time", time);
		sv.add(v);
	}

	private VoiceVO item(ChatActivity a, int i) {
		return (VoiceVO) a.adapter.getItem(i);
	}

	private List<Long> ids(ChatActivity a) {
		List<Long> ids = new ArrayList<>();
		for (VoiceVO v : a.adapter.getMessages()) ids.add(v.getId());
		return ids;
	}

	/**
	 * A null convertView inflates a fresh row, so each read reflects the current item state.
	 */
	private View row(ChatActivity a, int i) {
		return a.adapter.getView(i, null, a.mListView);
	}

	private static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
	 * without performing a pull gesture.
	 */
	private static void pull(ChatActivity a) {
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(a.mSwipeLayout, "mListener")).onRefresh();
	}

	/**
	 * Dispatches an event 5 px inside the view's top-left window corner, shifted vertically by dy;
	 * a negative dy lies above the press point.
	 */
	private static void touch(View v, int action, int dy) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5 + dy, 0));
	}

	/**
	 * True when ChatActivity logged exactly this message under its TAG.
	 */
	private static boolean logged(String msg) {
		return ShadowLog.getLogsForTag(ChatActivity.TAG).stream().anyMatch(l -> msg.equals(l.msg));
	}
}
