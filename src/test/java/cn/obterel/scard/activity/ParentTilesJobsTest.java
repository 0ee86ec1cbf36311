/*
 * Opens each Parent-tab tile from MainActivity, follows the Intent it starts into the target
 * screen, then checks list rows, web pages, dialogs and what reached the fake server's store. The
 * @Before sign-in runs before every test. tile() clicks a tile and captures the started Intent,
 * and openTile() also checks its target class before launching it. List screens are read by
 * inflating rows straight from the adapter after list() has waited for the expected count. Leave
 * tests compare timestamps through FMT and check edits by reading the same JSON objects the server
 * holds.
 */
package cn.obterel.scard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.obterel.scard.JobTestBase;
import cn.obterel.scard.util.DialogHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njtgzn.Scard.R;

import java.text.SimpleDateFormat;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J22–J35: KidsGuard, teachers, timetable, scores and leave, from the Parent tab's tiles. */
public class ParentTilesJobsTest extends JobTestBase {

	/**
	 * Minute-precision format in the default time zone, matching the text the leave screens show
	 * for start, end and reply times. Parsing with it gives the epoch millis the server is
	 * expected to store.
	 */
	private static final SimpleDateFormat FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Before
	public void login() throws Exception {
		signIn();
	}

	/**
	 * A fresh MainActivity is opened for each tile click, and the returned Intent is the one the
	 * click started, not yet launched.
	 */
	private Intent tile(int id) throws Exception {
		open(MainActivity.class).findViewById(id).performClick();
		return nextStarted();
	}

	/**
	 * Fails early if the tile starts a different screen, then launches the expected one from that
	 * same Intent so its extras are present.
	 */
	private <T extends Activity> T openTile(int id, Class<T> type) throws Exception {
		Intent i = tile(id);
		assertEquals(type.getName(), i.getComponent().getClassName());
		return open(type, i);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Passing a null convertView inflates a fresh row each time, so reading a row never depends on
	 * earlier calls.
	 */
	private static View row(ListView l, int i) {
		return l.getAdapter().getView(i, null, l);
	}

	private static int color(View row, int id) {
		return ((TextView) row.findViewById(id)).getCurrentTextColor();
	}

	/**
	 * The Intent carries a relative path. The WebView must load it under the server base URL, and
	 * the served HTML must carry the title in an h1.
	 */
	private void assertPage(Intent i, String path, String title) throws Exception {
		assertEquals(path, i.getStringExtra("url"));
		WebViewActivity web = open(WebViewActivity.class, i);
		assertEquals(title, text(web, R.id.txt_title));
		assertEquals(server.baseUrl() + path, shadowOf(web.webView).getLastLoadedUrl());
		assertTrue(http(path).contains("<h1>" + title + "</h1>"));
	}

	private void clickIn(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Waits for the adapter to exist and reach count rows, since the lists fill only after the
	 * server answers.
	 */
	private ListView list(Activity a, int id, int count) throws Exception {
		ListView l = (ListView) a.findViewById(id);
		waitUntil(() -> l.getAdapter() != null && l.getAdapter().getCount() == count);
		return l;
	}

	/**
	 * Item indexes follow the chooser's order, which is not the stored type number: in the tests
	 * below item 0 saves type 1 and item 2 saves type 0.
	 */
	private void chooseType(Activity a, int item) {
		clickIn(a, R.id.typebutton);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private void setText(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	@Test
	public void j22_deviceInfoPageOpens() throws Exception {
		KidsGuardActivity kg = openTile(R.id.img_etws, KidsGuardActivity.class);
		assertEquals("儿童卫士", text(kg, R.id.txt_title));
		clickIn(kg, R.id.layout_device_info);
		assertPage(nextStarted(), "device/1001/setting", "设备信息");
	}

	@Test
	public void j23_familyMembersPageOpens() throws Exception {
		clickIn(openTile(R.id.img_etws, KidsGuardActivity.class), R.id.layout_family_member);
		assertPage(nextStarted(), "follower/1001", "家庭成员");
	}

	@Test
	public void j24_alarmClocksPageOpensBehindVipGate() throws Exception {
		clickIn(openTile(R.id.img_etws, KidsGuardActivity.class), R.id.layout_alarm_settings);
		// The alarm row is gated: it shows the VIP toast and starts nothing, so the page is then
		// opened with a hand-built Intent.
		waitForToast("请升级VIP");
		assertNull(shadowOf(app).getNextStartedActivity());
		assertPage(new Intent(app, WebViewActivity.class).putExtra("url", "alarm/1001").putExtra("title", "闹钟设置"), "alarm/1001", "闹钟设置");
	}

	/**
	 * The row click is gated by the VIP toast, so the test builds the row's confirm callback
	 * itself and calls onConfirm. It then expects the command as the first entry of the server's
	 * commands array.
	 */
	private void command(int row, String name, Function<KidsGuardActivity, DialogHelper.ConfirmCallback> confirmed) throws Exception {
		KidsGuardActivity kg = openTile(R.id.img_etws, KidsGuardActivity.class);
		clickIn(kg, row);
		waitForToast("请升级VIP");
		confirmed.apply(kg).onConfirm();
		waitForToast("指令已发送");
		JsonObject c = server.store.getAsJsonArray("commands").get(0).getAsJsonObject();
		assertEquals("1001", c.get("deviceId").getAsString());
		assertEquals(name, c.get("command").getAsString());
	}

	@Test
	public void j25_powerOffCommandReachesServer() throws Exception {
		command(R.id.layout_poweroff, "poweroff", kg -> new PowerOffCommand(kg, 1001));
	}

	@Test
	public void j26_listenInCommandReachesServer() throws Exception {
		command(R.id.layout_device_monitor, "monitor", kg -> new MonitorCommand(kg, 1001));
	}

	@Test
	public void j27_teacherListShowsServerTeachers() throws Exception {
		MyTeacherActivity t = openTile(R.id.img_wdls, MyTeacherActivity.class);
		assertEquals("小明的老师", text(t, R.id.txt_title));
		ListView l = list(t, R.id.teacherlist, 2);
		View r = row(l, 0);
		assertEquals("李华", text(r, R.id.teacher_name));
		assertEquals("13700000001", text(r, R.id.teacher_tal));
		assertEquals("语文", text(r, R.id.subject));
		assertEquals("(班主任)", text(r, R.id.headTeacher));
		// Only the head teacher's row gets the bracketed label; other rows show empty text.
		assertEquals("", text(row(l, 1), R.id.headTeacher));
	}

	@Test
	public void j28_callTeacherAfterConfirm() throws Exception {
		ListView l = list(openTile(R.id.img_wdls, MyTeacherActivity.class), R.id.teacherlist, 2);
		// Clicking row 1's phone number opens a call confirmation titled with that teacher, and
		// its positive button starts ACTION_CALL with that teacher's number.
		row(l, 1).findViewById(R.id.teacher_tal).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("呼叫张伟", shadowOf(d).getTitle().toString());
		assertEquals("您确定呼叫吗？", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13700000002", call.getDataString());
	}

	@Test
	public void j29_teacherProfileAndEnlargedPhoto() throws Exception {
		ListView l = list(openTile(R.id.img_wdls, MyTeacherActivity.class), R.id.teacherlist, 2);
		// Clicking row 0 opens the profile, whose button passes the photo bitmap as the pic extra
		// to the enlarged view.
		l.performItemClick(row(l, 0), 0, 0);
		MyTeacherIntroduction p = open(MyTeacherIntroduction.class, nextStarted());
		assertEquals("李华老师", text(p, R.id.txt_title));
		assertEquals("\t\t\t\t[班主任]三年级一班，教龄十年!", text(p, R.id.my_teacher_description));
		assertEquals("女", text(p, R.id.gender));
		assertEquals("班主任", text(p, R.id.my_teacher_position));
		assertEquals("13700000001", text(p, R.id.my_teacher_phone));
		assertEquals("010-62000001", text(p, R.id.my_teacher_landline));
		assertEquals("语文", text(p, R.id.my_teacher_subject));
		clickIn(p, R.id.teacher_btn);
		Intent i = nextStarted();
		Bitmap pic = i.getParcelableExtra("pic");
		MyTeacherHeadImage big = open(MyTeacherHeadImage.class, i);
		Bitmap shown = ((BitmapDrawable) ((ImageView) big.findViewById(R.id.my_timg)).getDrawable()).getBitmap();
		// The enlarged image is drawn ten times wider than the passed bitmap, and any touch-down
		// closes the screen.
		assertEquals(pic.getWidth() * 10, shown.getWidth());
		big.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(big.isFinishing());
	}

	@Test
	public void j30_timetablePageOpens() throws Exception {
		assertPage(tile(R.id.img_wdkc), "courseschedule/401", "我的课程");
	}

	@Test
	public void j31_scoresByMonthWithPassFailColours() throws Exception {
		TestscoresActivity s = openTile(R.id.img_kscj, TestscoresActivity.class);
		assertEquals("小明成绩单", text(s, R.id.txt_title));
		// The ten rows cover two months. Rows 0 and 5 are month headers, and rows 2 and 3 are
		// score rows, one passing in green and one failing in red.
		ListView l = list(s, R.id.scorelist, 10);
		assertEquals("2024年10月", text(row(l, 0), R.id.month));
		View pass = row(l, 2), fail = row(l, 3);
		assertEquals("语文", text(pass, R.id.course1));
		assertEquals("92", text(pass, R.id.score1));
		assertEquals(Color.parseColor("#02ae02"), color(pass, R.id.score1));
		assertEquals("58", text(fail, R.id.score1));
		assertEquals(Color.RED, color(fail, R.id.score1));
		assertEquals("2024年09月", text(row(l, 5), R.id.month));
	}

	private ListleaveActivity leaves() throws Exception {
		return openTile(R.id.img_wyqj, ListleaveActivity.class);
	}

	@Test
	public void j32_leaveListShowsStates() throws Exception {
		ListleaveActivity a = leaves();
		assertEquals("小明请假记录", text(a, R.id.txt_title));
		ListView l = list(a, R.id.scorelist, 3);
		// Seed order matches row order, so seed item 0 supplies the pending row's start and end.
		JsonArray seed = server.list("1001", "leave");
		View pending = row(l, 0), agreed = row(l, 1), refused = row(l, 2);
		assertEquals("感冒发烧", text(pending, R.id.why_Text));
		assertEquals("病假", text(pending, R.id.type_Text));
		assertEquals("待审核", text(pending, R.id.audit_Text));
		// A pending leave shows edit and delete and hides the teacher reply. A decided one hides
		// delete with INVISIBLE, and a refused one shows its reply with the state in red.
		assertEquals(View.VISIBLE, pending.findViewById(R.id.edit_button).getVisibility());
		assertEquals(View.GONE, pending.findViewById(R.id.teacher_reply).getVisibility());
		JsonObject s0 = seed.get(0).getAsJsonObject();
		assertEquals(FMT.format(s0.get("start").getAsLong()) + "至" + FMT.format(s0.get("end").getAsLong()), text(pending, R.id.start_Time_Text));
		assertEquals("事假", text(agreed, R.id.type_Text));
		assertEquals("已同意", text(agreed, R.id.audit_Text));
		assertEquals("\t\t\t\t同意", text(agreed, R.id.reply));
		assertEquals(FMT.format(seed.get(1).getAsJsonObject().get("replyDate").getAsLong()), text(agreed, R.id.reply_time));
		assertEquals(View.INVISIBLE, agreed.findViewById(R.id.delete_button).getVisibility());
		assertEquals("其他", text(refused, R.id.type_Text));
		assertEquals("不同意", text(refused, R.id.audit_Text));
		assertEquals(Color.RED, color(refused, R.id.audit_Text));
		assertEquals(View.VISIBLE, refused.findViewById(R.id.teacher_reply).getVisibility());
	}

	@Test
	public void j33_applyForLeave() throws Exception {
		clickIn(leaves(), R.id.img_add);
		AskforleaveActivity a = open(AskforleaveActivity.class, nextStarted());
		assertEquals("请假", text(a, R.id.txt_title));
		// The first 11 characters are the date plus trailing space of the default start, whose
		// time is 08:00, as the stored start below proves. The default end is 17:00 the same day.
		String today = text(a, R.id.et_start_time).substring(0, 11);
		assertEquals(today + "17:00", text(a, R.id.et_end_time));
		chooseType(a, 0);
		assertEquals("事假", text(a, R.id.typebutton));
		// Clicking the end field opens a time picker dialog; setting hour 18 and confirming
		// rewrites only the time part.
		clickIn(a, R.id.et_end_time);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((TimePicker) d.findViewById(R.id.timepicker)).setHour(18);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> (today + "18:00").equals(text(a, R.id.et_end_time)));
		setText(a, R.id.why_Edittext, "看牙医");
		clickIn(a, R.id.submit_button);
		waitForToast("提交成功");
		// A successful submit clears the reason field and appends the new leave to the end of the
		// server list.
		assertEquals("", text(a, R.id.why_Edittext));
		JsonArray all = server.list("1001", "leave");
		JsonObject l = all.get(all.size() - 1).getAsJsonObject();
		assertEquals("看牙医", l.get("reason").getAsString());
		// Chooser item 0 is stored as type 1.
		assertEquals(1, l.get("type").getAsInt());
		assertEquals(FMT.parse(today + "08:00").getTime(), l.get("start").getAsLong());
		assertEquals(FMT.parse(today + "18:00").getTime(), l.get("end").getAsLong());
	}

	@Test
	public void j34_editPendingLeave() throws Exception {
		ListView l = list(leaves(), R.id.scorelist, 3);
		row(l, 0).findViewById(R.id.edit_button).performClick();
		UpdateleaveActivity a = open(UpdateleaveActivity.class, nextStarted());
		assertEquals("修改请假", text(a, R.id.txt_title));
		assertEquals("病假", text(a, R.id.typebutton));
		assertEquals("修改", text(a, R.id.submit_button));
		assertEquals("感冒发烧", text(a, R.id.why_Edittext));
		// The test keeps the same JsonObject the server holds, so the later asserts read the
		// values the update wrote into it.
		JsonObject leave = server.list("1001", "leave").get(0).getAsJsonObject();
		assertEquals(FMT.format(leave.get("start").getAsLong()), text(a, R.id.et_start_time));
		chooseType(a, 2);
		setText(a, R.id.why_Edittext, "感冒复诊");
		clickIn(a, R.id.submit_button);
		waitForToast("修改成功");
		assertEquals("感冒复诊", leave.get("reason").getAsString());
		// Chooser item 2 is stored as type 0.
		assertEquals(0, leave.get("type").getAsInt());
		waitUntil(a::isFinishing);
	}

	@Test
	public void j35_withdrawPendingLeave() throws Exception {
		ListView l = list(leaves(), R.id.scorelist, 3);
		row(l, 0).findViewById(R.id.delete_button).performClick();
		// Withdrawing row 0 removes it from the adapter and from the server, where it had id 501.
		waitUntil(() -> l.getAdapter().getCount() == 2);
		assertEquals("家中有事", text(row(l, 0), R.id.why_Text));
		JsonArray all = server.list("1001", "leave");
		assertEquals(2, all.size());
		assertTrue(all.toString().indexOf("\"id\":501") < 0);
	}

	/**
	 * Writes raw text into both time fields, bypassing the pickers, submits, and reads the latest
	 * toast at once, so validation failures never need the server.
	 */
	private void submit(Activity a, String start, String end, String toast) {
		setText(a, R.id.et_start_time, start);
		setText(a, R.id.et_end_time, end);
		clickIn(a, R.id.submit_button);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leaveValidationRefusesIncompleteOrReversedTimes() throws Exception {
		AskforleaveActivity a = open(AskforleaveActivity.class);
		String d = "2024-05-06 ";
		setText(a, R.id.why_Edittext, "发烧");
		// Validation checks the type first, even when both times are valid, then the start, the
		// end, end-before-start and finally the reason.
		submit(a, d + "08:00", d + "17:00", "请选择类型");
		chooseType(a, 1);
		submit(a, "", d + "17:00", "请选取起始时间");
		clickIn(a, R.id.et_end_time);
		// Picking an end time before any start is refused with its own toast.
		assertEquals("请先选择起始时间", ShadowToast.getTextOfLatestToast());
		submit(a, d + "08:00", "", "请选取截至时间");
		// An end one minute before the start is refused and the end field is cleared. Equal times
		// pass this check and fall through to the reason check.
		submit(a, d + "08:00", d + "07:59", "截至时间不能小于起始时间");
		assertEquals("", text(a, R.id.et_end_time));
		setText(a, R.id.why_Edittext, "");
		submit(a, d + "08:00", d + "08:00", "请填写请假原因");
		// None of the refused submissions reached the server, which still holds the three seeded
		// leaves.
		assertEquals(3, server.list("1001", "leave").size());
		setText(a, R.id.why_Edittext, "发烧");
		// Text that does not parse with FMT's pattern counts as a missing time, for the start and
		// the end alike.
		submit(a, d + "8点", d + "17:00", "请选取起始时间");
		submit(a, d + "08:00", "明天", "请选取截至时间");
		// The edit screen, opened with a start time in another pattern, fails the same start
		// check, and stored leave 501 keeps its reason.
		UpdateleaveActivity u = open(UpdateleaveActivity.class, new Intent(app, UpdateleaveActivity.class).putExtra("id", 501)
				.putExtra("type", 2).putExtra("reason", "发烧").putExtra("startTime", "5月6日 08:00").putExtra("endTime", d + "17:00"));
		clickIn(u, R.id.submit_button);
		assertEquals("请选取起始时间", ShadowToast.getTextOfLatestToast());
		assertEquals(3, server.list("1001", "leave").size());
		assertEquals("感冒发烧", server.list("1001", "leave").get(0).getAsJsonObject().get("reason").getAsString());
		// With valid fields again, pointing the device at student 9 makes the server refuse. Its
		// message is shown as the toast, and the reason stays in the field.
		setText(a, R.id.et_end_time, d + "17:00");
		server.store.getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("studentId", "9");
		clickIn(a, R.id.submit_button);
		waitForToast("学生不存在");
		assertEquals("发烧", text(a, R.id.why_Edittext));
	}

	@Test
	public void scoreColoursSplitAtSixtyAndMonthWithoutResults() throws Exception {
		// Replaces the seeded scores with one month holding a 60 and a 60.5, and one month with no
		// results array.
		JsonArray scores = server.list("1001", "scores");
		while (scores.size() > 0) scores.remove(0);
		scores.add(JsonParser.parseString("{\"month\":\"202501\",\"results\":[{\"course\":\"数学\",\"score\":\"60\",\"scoreMax\":\"100\",\"scoreName\":\"期末\"},"
				+ "{\"course\":\"语文\",\"score\":\"60.5\",\"scoreMax\":\"120\",\"scoreName\":\"期末\"}]}"));
		scores.add(JsonParser.parseString("{\"month\":\"202412\"}"));
		ListView l = list(open(TestscoresActivity.class), R.id.scorelist, 6);
		// A score of exactly 60 is red and 60.5 is green, so a pass needs more than 60. The
		// scoreMax of 120 and the score name appear in the same row.
		assertEquals(Color.RED, color(row(l, 2), R.id.score1));
		View r = row(l, 3);
		assertEquals(Color.parseColor("#02ae02"), color(r, R.id.score1));
		assertEquals("120", text(r, R.id.scoreMax1));
		assertEquals("期末", text(r, R.id.scoreName1));
		// The month without results still gets its header row, at index 5.
		assertEquals("2024年12月", text(row(l, 5), R.id.month));
	}

	@Test
	public void leaveRowRecycledFromDecidedToPendingShowsActions() throws Exception {
		ListView l = list(leaves(), R.id.scorelist, 3);
		// Feeds the refused row back as convertView for the pending item. The adapter must reset
		// delete to VISIBLE and the reply to GONE rather than keep the recycled states.
		View recycled = l.getAdapter().getView(0, row(l, 2), l);
		assertEquals("待审核", text(recycled, R.id.audit_Text));
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.delete_button).getVisibility());
		assertEquals(View.GONE, recycled.findViewById(R.id.teacher_reply).getVisibility());
	}

	@Test
	public void emptyListsToastAndFailuresShowServerMessage() throws Exception {
		// Empties the teacher, scores and leave lists of device 1001 so each screen gets an empty
		// answer.
		for (String n : new String[] {"teacher", "scores", "leave"}) {
			JsonArray a = server.list("1001", n);
			while (a.size() > 0) a.remove(0);
		}
		open(MyTeacherActivity.class);
		waitForToast("暂未录入老师信息");
		open(TestscoresActivity.class);
		waitForToast("没有成绩记录");
		open(ListleaveActivity.class);
		waitForToast("没有请假记录");
		// Student 9 makes the score and leave requests fail, and each screen shows the server's
		// message.
		server.store.getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("studentId", "9");
		open(TestscoresActivity.class);
		waitForToast("学生不存在");
		// Clears the recorded toasts so the next wait cannot be met by the identical message from
		// the scores screen.
		ShadowToast.reset();
		open(ListleaveActivity.class);
		waitForToast("学生不存在");
	}
}
