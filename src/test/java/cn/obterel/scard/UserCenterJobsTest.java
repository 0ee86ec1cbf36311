/*
 * Drives the user-centre tab of MainActivity and the screens reached from it: profile, name and
 * password editing, system notices, the two device lists, VIP upgrade and the web pages. Each test
 * checks both the UI and the server's store afterwards. userCenterRow and fromUserCenter sign in,
 * switch to the tab and click a row, then check which activity that click started. The dialog
 * helpers poll ShadowAlertDialog for the latest showing dialog. Callers reset it before an action
 * that opens a new dialog, so an earlier dialog is never mistaken for the new one. Clicks idle the
 * main looper, but server answers still need waitUntil or waitForToast.
 */
package cn.obterel.scard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.obterel.scard.activity.AboutUSActivity;
import cn.obterel.scard.activity.MainActivity;
import cn.obterel.scard.activity.MyCardActivity;
import cn.obterel.scard.activity.MyCardVipActivity;
import cn.obterel.scard.activity.NotificationFragmentActivity;
import cn.obterel.scard.activity.ProfileActivity;
import cn.obterel.scard.activity.UpdateNameActivity;
import cn.obterel.scard.activity.UpdatePwdActivity;
import cn.obterel.scard.activity.UpgradeVIPActivity;
import cn.obterel.scard.activity.WebViewActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njtgzn.Scard.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserCenterJobsTest extends JobTestBase {

	/**
	 * Set by userCenterRow and customServiceRowHiddenWithoutContact. It stays null in tests that
	 * open other activities directly.
	 */
	private MainActivity main;

	/** Signs in, opens the user-centre tab and clicks one of its rows. */
	private View userCenterRow(int id) throws Exception {
		signIn();
		main = open(MainActivity.class);
		click(main.findViewById(R.id.img_user));
		// Clearing after the tab click makes sure nextStarted returns the intent the row click
		// fires, not one queued by MainActivity or the tab.
		shadowOf(app).clearNextStartedActivities();
		View row = main.findViewById(id);
		click(row);
		return row;
	}

	/**
	 * Returns the started intent rather than an activity, so the caller opens the target with the
	 * same extras the app sent.
	 */
	private Intent fromUserCenter(int id, Class<?> target) throws Exception {
		userCenterRow(id);
		Intent next = nextStarted();
		assertEquals(target.getName(), next.getComponent().getClassName());
		return next;
	}

	private ProfileActivity profile() throws Exception {
		signIn();
		return open(ProfileActivity.class);
	}

	private static void click(View v) {
		// Idling runs the work the click posted, such as dialogs and synchronous toasts, before
		// any assertion.
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private AlertDialog dialog() throws Exception {
		// Both conditions are needed because ShadowAlertDialog keeps returning the latest dialog
		// even after it has been dismissed.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void confirm(String message) throws Exception {
		AlertDialog d = dialog();
		assertEquals(message, shadowOf(d).getMessage().toString());
		click(d.getButton(AlertDialog.BUTTON_POSITIVE));
		// Waiting for the dismissal lets a following confirm find the next dialog.
		// unbindPathsBySelectionAndMaster chains two confirms this way.
		waitUntil(() -> !d.isShowing());
	}

	private ListView deviceList(Activity a, int rows) throws Exception {
		ListView list = a.findViewById(R.id.list_mycard);
		// getChildCount counts laid-out rows, so the wait also covers the list redrawing after a
		// reload, such as going from 2 to 1 rows after an unbind.
		waitUntil(() -> list.getAdapter() != null && list.getChildCount() == rows);
		return list;
	}

	private static String[] items(AlertDialog d) {
		// The CharSequence items are converted to String so assertArrayEquals can compare them
		// with string literals.
		CharSequence[] cs = shadowOf(d).getItems();
		String[] s = new String[cs.length];
		for (int i = 0; i < cs.length; i++) s[i] = cs[i].toString();
		return s;
	}

	/** Taps a row of the device list and returns its options dialog. */
	private AlertDialog options(ListView list, int row) throws Exception {
		// Without the reset, dialog() could return a still-showing options or confirm dialog from
		// a previous step.
		ShadowAlertDialog.reset();
		click(list.getChildAt(row).findViewById(R.id.layout_mycard));
		return dialog();
	}

	private void pick(AlertDialog d, int item) throws Exception {
		// The chosen item usually opens another dialog, such as a confirm or the upgrade choice,
		// which the next dialog() call must find fresh.
		ShadowAlertDialog.reset();
		shadowOf(d).clickOnItem(item);
	}

	private MyCardVipActivity vipDevices() throws Exception {
		Intent i = fromUserCenter(R.id.layout_studentcard, MyCardVipActivity.class);
		return open(MyCardVipActivity.class, i);
	}

	private static int radio(View row) {
		// Compares by the resource id the drawable was created from, matched against
		// R.drawable.radio_true or radio_false.
		return shadowOf(((ImageView) row.findViewById(R.id.img_radio_card)).getDrawable()).getCreatedFromResId();
	}

	private static String loadedUrl(WebViewActivity web) {
		return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	private String serverDeviceIds() {
		StringBuilder s = new StringBuilder();
		// Ids are joined by spaces and trimmed. Devices 1001 and 1002 give "1001 1002", and an
		// empty array gives "".
		server.store.getAsJsonArray("devices").forEach(d -> s.append(d.getAsJsonObject().get("id").getAsString()).append(' '));
		return s.toString().trim();
	}

	@Test
	public void j46_profileShowsUser() throws Exception {
		Intent i = fromUserCenter(R.id.layout_pforile, ProfileActivity.class);
		// The nickname is checked on the tab itself before the profile opens with the same intent.
		assertEquals("小明妈妈", text(main, R.id.txt_nick));
		ProfileActivity p = open(ProfileActivity.class, i);
		assertEquals("小明妈妈", text(p, R.id.txt_name));
		assertEquals(PHONE, text(p, R.id.txt_phone));
	}

	@Test
	public void j47_avatarPickedCroppedUploaded() throws Exception {
		ProfileActivity p = profile();
		click(p.findViewById(R.id.layout_header));
		AlertDialog d = dialog();
		assertArrayEquals(new String[] {"相册", "拍照"}, items(d));
		shadowOf(d).clickOnItem(0);
		Intent pickIntent = nextStarted();
		assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
		// The gallery answer is a content URI. The app must then start a crop intent, whose result
		// carries a 250×250 bitmap under the extra "data".
		shadowOf(p).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = nextStarted();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(p).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
		waitForToast("头像修改成功!");
		String url = server.user().get("headimgurl").getAsString();
		assertTrue(url.startsWith(server.baseUrl() + "files/avatar-"));
		// The file name after the last slash of the stored URL is the key into server.files, and
		// the uploaded bytes must not be empty.
		assertTrue(server.files.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
		assertEquals(url, app.getUserVO().getHeadimgurl());
		// a cancelled crop keeps the avatar
		ShadowAlertDialog.reset();
		click(p.findViewById(R.id.layout_header));
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(p).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
		shadowOf(p).receiveResult(nextStarted(), Activity.RESULT_CANCELED, new Intent());
		assertNotNull(((BitmapDrawable) ((ImageView) p.findViewById(R.id.img_header)).getDrawable()).getBitmap());
		answered();
		assertEquals(url, server.user().get("headimgurl").getAsString());
	}

	@Test
	public void j48_nameChanged() throws Exception {
		ProfileActivity p = profile();
		click(p.findViewById(R.id.layout_name));
		UpdateNameActivity u = open(UpdateNameActivity.class, nextStarted());
		assertEquals("小明妈妈", text(u, R.id.edit_name));
		type(u, R.id.edit_name, "小明爸爸");
		click(u.findViewById(R.id.btn_update));
		waitForToast("姓名修改成功!");
		assertEquals("小明爸爸", server.user().get("nickname").getAsString());
		assertEquals("小明爸爸", app.getUserVO().getNickname());
		waitUntil(u::isFinishing);
	}

	@Test
	public void j48_emptyNameRefused() throws Exception {
		signIn();
		UpdateNameActivity u = open(UpdateNameActivity.class);
		// No wait is needed here: the empty-name toast must come straight from the click, and the
		// server nickname stays unchanged.
		type(u, R.id.edit_name, "");
		click(u.findViewById(R.id.btn_update));
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		assertEquals("小明妈妈", server.user().get("nickname").getAsString());
	}

	@Test
	public void j49_passwordChanged() throws Exception {
		ProfileActivity p = profile();
		click(p.findViewById(R.id.layout_password));
		UpdatePwdActivity u = open(UpdatePwdActivity.class, nextStarted());
		type(u, R.id.edit_pwd, PASSWORD);
		type(u, R.id.edit_new, "654321");
		type(u, R.id.edit_confirm, "654321");
		click(u.findViewById(R.id.btn_update));
		waitForToast("密码修改成功!");
		assertEquals("654321", server.user().get("password").getAsString());
		waitUntil(u::isFinishing);
	}

	@Test
	public void j49_passwordRefusals() throws Exception {
		signIn();
		UpdatePwdActivity u = open(UpdatePwdActivity.class);
		// Each row holds the old, new and confirm values and the expected toast. Each row blanks
		// one field, in the order old, new, confirm.
		String[][] cases = {{"", "1", "1", "请输入原始密码"}, {"x", "", "1", "请输入新密码"}, {"x", "1", "", "请输入确认密码"}};
		for (String[] c : cases) {
			type(u, R.id.edit_pwd, c[0]);
			type(u, R.id.edit_new, c[1]);
			type(u, R.id.edit_confirm, c[2]);
			click(u.findViewById(R.id.btn_update));
			waitForToast(c[3]);
		}
		// A wrong old password passes local checks and is refused by the server. The stored
		// password stays the same and the activity stays open.
		type(u, R.id.edit_pwd, "wrong");
		type(u, R.id.edit_new, "654321");
		type(u, R.id.edit_confirm, "654321");
		click(u.findViewById(R.id.btn_update));
		waitForToast("原始密码错误");
		assertEquals(PASSWORD, server.user().get("password").getAsString());
		assertFalse(u.isFinishing());
	}

	@Test
	public void j50_systemNoticesByType() throws Exception {
		// Appends a type-6 notice timestamped 30,000,000 ms (about 8.3 h) earlier. With it, the
		// adapter must report 7 entries.
		server.list("1001", "notification").add(JsonParser.parseString("{\"timestamp\":" + (System.currentTimeMillis() - 30000000L) + ",\"content\":\"小明已到校\",\"type\":6}"));
		Intent i = fromUserCenter(R.id.layout_sysnotify, NotificationFragmentActivity.class);
		NotificationFragmentActivity n = open(NotificationFragmentActivity.class, i);
		assertEquals("系统通知", text(n, R.id.txt_title));
		ListView list = n.findViewById(R.id.list_notifications);
		waitUntil(() -> list.getAdapter().getCount() == 7);
		String[] titles = new String[6];
		// getView with a null convertView inflates a fresh row for each position, so all six
		// titles are read no matter how many rows are laid out.
		for (int k = 0; k < 6; k++) titles[k] = ((TextView) list.getAdapter().getView(k, null, list).findViewById(R.id.txt_title)).getText().toString();
		assertArrayEquals(new String[] {"低电通知", "关机通知", "SOS求救报警", "安全区域报警", "安全区域报警", "家庭成员通知"}, titles);
		assertEquals("设备电量低，请及时充电", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
		// a type without its own title, drawn in a row that showed another type
		View other = list.getAdapter().getView(6, list.getAdapter().getView(0, null, list), list);
		assertEquals("系统通知", ((TextView) other.findViewById(R.id.txt_title)).getText().toString());
		assertNull(((ImageView) other.findViewById(R.id.img_notification_icon)).getDrawable());
	}

	@Test
	public void j51_deviceListShowsDevices() throws Exception {
		MyCardVipActivity a = vipDevices();
		assertEquals("我的宝贝", text(a, R.id.txt_title));
		ListView list = deviceList(a, 2);
		View first = list.getChildAt(0), second = list.getChildAt(1);
		assertEquals("小明", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("小红", ((TextView) second.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(R.drawable.radio_true, radio(first));
		// The first device starts as the selected one, so only its radio shows the true drawable.
		assertEquals(R.drawable.radio_false, radio(second));
		assertEquals(View.VISIBLE, first.findViewById(R.id.txt_description).getVisibility());
	}

	@Test
	public void j52_switchDevice() throws Exception {
		MyCardVipActivity a = vipDevices();
		ListView list = deviceList(a, 2);
		// app.mode is cleared first, so the later assertion of 7 shows the switch itself wrote
		// that value.
		app.mode = 0;
		click(list.getChildAt(1).findViewById(R.id.img_radio_card));
		confirm("确认切换为 小红？");
		waitForToast("已切换为 小红");
		waitUntil(() -> app.getUserVO().getSelectedDeviceId() == 1002);
		assertEquals(1002, server.user().get("selectedDeviceId").getAsLong());
		assertEquals(7, app.mode);
		assertEquals(R.drawable.radio_true, radio(list.getChildAt(1)));
	}

	@Test
	public void switchAnsweredWithoutSelectedDeviceClosesProgress() throws Exception {
		// Device 1002's id is replaced with "0" before the list loads. The test then checks that
		// the progress dialog still closes once that switch is answered.
		server.store.getAsJsonArray("devices").get(1).getAsJsonObject().addProperty("id", "0");
		MyCardVipActivity a = vipDevices();
		ListView list = deviceList(a, 2);
		click(list.getChildAt(1).findViewById(R.id.img_radio_card));
		confirm("确认切换为 小红？");
		waitForToast("已切换为 小红");
		answered();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void deviceListsLeftBeforeTheirAnswer() throws Exception {
		signIn();
		leaveBeforeAnswer(MyCardActivity.class, new Intent(app, MyCardActivity.class));
		leaveBeforeAnswer(MyCardVipActivity.class, new Intent(app, MyCardVipActivity.class));
		// Leaving both lists before their answers must leave the app's two devices in place.
		assertEquals(2, app.getDevices().length);
	}

	@Test
	public void j53_bindDevicePageReloadsList() throws Exception {
		MyCardVipActivity a = vipDevices();
		deviceList(a, 2);
		click(a.findViewById(R.id.img_add));
		Intent add = nextStarted();
		assertEquals("device/add", add.getStringExtra("url"));
		WebViewActivity web = open(WebViewActivity.class, add);
		assertEquals("绑定设备", text(web, R.id.txt_title));
		// A device 1003, copied from the second entry, is added to the store while the bind page
		// is open. The page's result handed back to the list must trigger a reload to 3 rows.
		JsonObject bound = server.store.getAsJsonArray("devices").get(1).getAsJsonObject().deepCopy();
		bound.addProperty("id", "1003");
		bound.addProperty("deviceName", "小刚");
		server.store.getAsJsonArray("devices").add(bound);
		web.finish();
		shadowOf(a).receiveResult(add, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		ListView list = deviceList(a, 3);
		assertEquals("小刚", ((TextView) list.getChildAt(2).findViewById(R.id.txt_title)).getText().toString());
		assertEquals(3, app.getDevices().length);
	}

	@Test
	public void j54_unbindDevice() throws Exception {
		MyCardVipActivity a = vipDevices();
		ListView list = deviceList(a, 2);
		// Option 1 is unbind. Device 1002 is not the selected one, so it needs just one confirm.
		pick(options(list, 1), 1);
		confirm("确定要删除 小红？");
		waitForToast("已成功解绑 小红");
		deviceList(a, 1);
		assertEquals("1001", serverDeviceIds());
		assertEquals(1, app.getDevices().length);
	}

	@Test
	public void deviceOptionsFollowDeviceState() throws Exception {
		// Device 1002 is marked not fake. The menu items then depend on the device state. The
		// selected device 1001 offers upgrade but no switch. Device 1002 offers switch instead of
		// upgrade. After switching to 1002, device 1001 offers all four items.
		server.store.getAsJsonArray("devices").get(1).getAsJsonObject().addProperty("fake", false);
		MyCardVipActivity a = vipDevices();
		ListView list = deviceList(a, 2);
		assertArrayEquals(new String[] {"设备信息", "解除绑定", "升级为VIP"}, items(options(list, 0)));
		AlertDialog real = options(list, 1);
		assertArrayEquals(new String[] {"设备信息", "解除绑定", "切换设备"}, items(real));
		pick(real, 2);
		confirm("确认切换为 小红？");
		waitForToast("已切换为 小红");
		pick(options(list, 0), 0);
		Intent info = nextStarted();
		// Item 0, device info, opens the web page at device 1001's setting path.
		assertEquals("device/1001/setting", info.getStringExtra("url"));
		AlertDialog fake = options(list, 0);
		assertArrayEquals(new String[] {"设备信息", "解除绑定", "升级为VIP", "切换设备"}, items(fake));
		pick(fake, 3);
		confirm("确认切换为 小明？");
		waitForToast("已切换为 小明");
		assertEquals(1001, server.user().get("selectedDeviceId").getAsLong());
	}

	@Test
	public void unbindPathsBySelectionAndMaster() throws Exception {
		MyCardVipActivity a = vipDevices();
		ListView list = deviceList(a, 2);
		// Unbinding the selected device is refused with a message only, and the store keeps both
		// ids.
		pick(options(list, 0), 1);
		confirm("请先切换为其他学生，再解绑此学生");
		assertEquals("1001 1002", serverDeviceIds());
		click(list.getChildAt(1).findViewById(R.id.img_radio_card));
		confirm("确认切换为 小红？");
		waitForToast("已切换为 小红");
		// Once 1001 is no longer selected, unbinding it takes two confirms. Device 1002 then takes
		// one. After the last unbind, the app's device array is null, not empty.
		pick(options(list, 0), 1);
		confirm("即将清除所有与该学生相关的数据与绑定关系，谨慎操作！建议您先在家庭成员页面，将主家长权限转给其他家庭成员");
		confirm("学生卡将被重置到出厂状态，请再次确认！");
		waitForToast("已成功解绑 小明");
		deviceList(a, 1);
		assertEquals("1002", serverDeviceIds());
		pick(options(list, 0), 1);
		confirm("确定要删除 小红？");
		waitForToast("已成功解绑 小红");
		assertEquals("", serverDeviceIds());
		assertNull(app.getDevices());
	}

	@Test
	public void j55_upgradeRefusedGateStaysClosed() throws Exception {
		MyCardVipActivity a = vipDevices();
		ListView list = deviceList(a, 2);
		pick(options(list, 0), 2);
		AlertDialog choice = dialog();
		assertArrayEquals(new String[] {"我还没有设备", "我已有设备"}, items(choice));
		// Item 1 of the choice opens the upgrade form with the student id and old device id as
		// extras.
		shadowOf(choice).clickOnItem(1);
		Intent up = nextStarted();
		assertEquals("3001", up.getStringExtra("studentId"));
		assertEquals("1001", up.getStringExtra("oldDeviceId"));
		UpgradeVIPActivity u = open(UpgradeVIPActivity.class, up);
		assertEquals("输入设备信息", text(u, R.id.txt_title));
		// The empty IMEI and empty password toasts come straight from the click. Only the full
		// pair reaches the server, which refuses it.
		click(u.findViewById(R.id.btn_update));
		assertEquals("请输入IMEI", ShadowToast.getTextOfLatestToast());
		type(u, R.id.edit_imei, "860000000000001");
		click(u.findViewById(R.id.btn_update));
		assertEquals("请输入注册密码", ShadowToast.getTextOfLatestToast());
		type(u, R.id.edit_pwd, "1234");
		click(u.findViewById(R.id.btn_update));
		waitForToast("IMEI和注册码不匹配，升级失败");
		assertFalse(u.isFinishing());
		// After a refused upgrade, device 1001 stays fake both in the store and in the app's copy.
		assertTrue(server.store.getAsJsonArray("devices").get(0).getAsJsonObject().get("fake").getAsBoolean());
		assertTrue(app.getDevices()[0].isFake());
	}

	@Test
	public void myCardActivityListsSwitchesAndUnbinds() throws Exception {
		signIn();
		MyCardActivity a = open(MyCardActivity.class);
		ListView list = deviceList(a, 2);
		assertEquals("小红", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
		// In MyCardActivity, tapping a title switches devices, and btn_card unbinds. Unbinding
		// 1001 after the switch takes the two-step confirm.
		click(list.getChildAt(1).findViewById(R.id.txt_title));
		confirm("确认切换为 小红？");
		waitForToast("已切换为 小红");
		assertEquals(1002, server.user().get("selectedDeviceId").getAsLong());
		click(list.getChildAt(0).findViewById(R.id.btn_card));
		confirm("即将清除所有与该学生相关的数据与绑定关系，谨慎操作！建议您先在家庭成员页面，将主家长权限转给其他家庭成员");
		confirm("学生卡将被重置到出厂状态，请再次确认！");
		waitForToast("已成功解绑 小明");
		deviceList(a, 1);
		assertEquals("1002", serverDeviceIds());
	}

	@Test
	public void j56_feedbackPage() throws Exception {
		Intent i = fromUserCenter(R.id.layout_feedback, WebViewActivity.class);
		WebViewActivity web = open(WebViewActivity.class, i);
		assertEquals("意见反馈", text(web, R.id.txt_title));
		assertEquals(server.baseUrl() + "feedback", loadedUrl(web));
	}

	@Test
	public void j57_aboutShowsVersion() throws Exception {
		AboutUSActivity about = open(AboutUSActivity.class, fromUserCenter(R.id.layout_about, AboutUSActivity.class));
		assertEquals(about.getString(R.string.app_name), text(about, R.id.txt_title));
		assertEquals("当前版本：1.0", text(about, R.id.txt_version));
	}

	@Test
	public void j58_callCustomerService() throws Exception {
		View row = userCenterRow(R.id.layout_customservice);
		assertEquals(View.VISIBLE, row.getVisibility());
		// The confirm dialog's message is the contact number. Confirming starts ACTION_CALL with
		// the digits only, with the dashes dropped.
		confirm("400-800-1234");
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4008001234", call.getDataString());
	}

	@Test
	public void customServiceRowHiddenWithoutContact() throws Exception {
		// Without a contact on the user, both the row and its divider line are GONE.
		server.user().remove("contact");
		signIn();
		main = open(MainActivity.class);
		assertEquals(View.GONE, main.findViewById(R.id.layout_customservice).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.line_custom_service).getVisibility());
	}

	@Test
	public void j59_payPage() throws Exception {
		WebViewActivity web = open(WebViewActivity.class, fromUserCenter(R.id.layout_pay, WebViewActivity.class));
		assertEquals("付费充值", text(web, R.id.txt_title));
		// The pay page URL is built from the server's base URL.
		assertEquals(server.baseUrl() + "pages/store/pay.html", loadedUrl(web));
	}
}
