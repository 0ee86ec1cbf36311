/*
 * Covers the school and education tiles of the main screen and the screens they lead to, signed in
 * before each test. tile clicks a tile on one main screen kept for the test and returns the intent
 * that was started. listPage and assertWebPage open that intent and check its title and content.
 * Rows are found by waiting until a list child's visible text contains a string. Receipts are
 * checked both on screen and in the server's JSON lists for device 1001. The last tests page
 * through long lists, send receipts from each tab, and tear screens down before their replies
 * arrive.
 */
package cn.obterel.scard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.obterel.scard.activity.CommonFragmentActivity;
import cn.obterel.scard.activity.HomeWorkNotificationActivity;
import cn.obterel.scard.activity.MainActivity;
import cn.obterel.scard.activity.NotificationFragmentActivity;
import cn.obterel.scard.activity.NotificationsActivity;
import cn.obterel.scard.activity.PhotoViewActivity;
import cn.obterel.scard.activity.RecordsActivity;
import cn.obterel.scard.activity.SchoolNotificationActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.adapter.FragmentClassPagerAdapter;
import cn.obterel.scard.fragment.HomeWorkFragment;
import cn.obterel.scard.fragment.SysNotificationFragment;
import cn.obterel.scard.meta.NotificationVO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.njtgzn.Scard.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SchoolEducationJobsTest extends JobTestBase {

	/**
	 * Opened lazily by tile and then kept, so several tiles in one test share the same main
	 * screen.
	 */
	private MainActivity main;

	@Before
	public void signInFirst() throws Exception {
		signIn();
	}

	@Test
	public void j36_schoolIntroductionOpensAboutPage() throws Exception {
		assertWebPage(tile(R.id.img_xxjs), server.baseUrl() + "about", "学校介绍");
	}

	@Test
	public void j37_noticesInThreeTabsAndReceipt() throws Exception {
		NotificationsActivity a = open(NotificationsActivity.class, tile(R.id.img_xytz));
		assertEquals("学校通知", text(a, R.id.txt_title));
		View row = row(tabList(a, 0), "秋季运动会通知");
		assertTrue(texts(row).contains("校办"));
		// The row's image count is expected to read 2.
		assertEquals("2", ((TextView) row.findViewById(R.id.image_count)).getText().toString());
		click(row.findViewById(R.id.btn_receipt));
		// A successful receipt must hide the button. The row is looked up again, since the list
		// may have rebound its child views.
		waitUntil(() -> row(tabList(a, 0), "秋季运动会通知").findViewById(R.id.btn_receipt).getVisibility() == View.GONE);
		// The server's own record is checked too, proving the receipt reached the server.
		assertEquals(0, item("school", "101").get("needReply").getAsInt());
		// The grade and class headers must switch the pager to tabs 1 and 2.
		click(a.findViewById(R.id.layout_grade));
		row(tabList(a, 1), "三年级家长会");
		click(a.findViewById(R.id.layout_class));
		row(tabList(a, 2), "春游报名");
		assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager_main)).getCurrentItem());
	}

	@Test
	public void j38_photosFullScreenTapCloses() throws Exception {
		NotificationsActivity a = open(NotificationsActivity.class, tile(R.id.img_xytz));
		click(row(tabList(a, 0), "秋季运动会通知").findViewById(R.id.img_photo));
		Intent photos = nextStarted();
		assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
		PhotoViewActivity p = open(PhotoViewActivity.class, photos);
		ViewPager pager = p.findViewById(R.id.view_pager);
		assertEquals(2, pager.getAdapter().getCount());
		// The pager's first child is taken as the first photo, and its drawable is set once the
		// image has loaded.
		android.widget.ImageView photo = (android.widget.ImageView) pager.getChildAt(0);
		waitUntil(() -> photo.getDrawable() != null);
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at the same point make a tap, which must close the viewer.
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		waitUntil(p::isFinishing);
	}

	@Test
	public void j39_homeworkAndReceipt() throws Exception {
		Intent i = tile(R.id.img_zytz);
		assertEquals(NotificationFragmentActivity.class.getName(), i.getComponent().getClassName());
		NotificationFragmentActivity a = open(NotificationFragmentActivity.class, i);
		assertEquals("作业通知", text(a, R.id.txt_title));
		ListView list = a.findViewById(R.id.list_notifications);
		View row = row(list, "背诵课文第三段。");
		assertTrue(texts(row).contains("发布者：李华") && texts(row).contains("姓名：小明"));
		click(row.findViewById(R.id.btn_receipt));
		waitUntil(() -> row(list, "背诵课文第三段。").findViewById(R.id.btn_receipt).getVisibility() == View.GONE);
		assertEquals(0, item("homework", "201").get("needReply").getAsInt());
	}

	@Test
	public void j40_attendanceBehindVipGate() throws Exception {
		main = open(MainActivity.class);
		// The attendance tile is expected only to toast its VIP message, so the records screen is
		// then opened directly.
		click(main.findViewById(R.id.img_kqjl));
		waitForToast("请升级VIP");
		RecordsActivity a = open(RecordsActivity.class);
		assertEquals("小明考勤", text(a, R.id.txt_title));
		ListView list = a.findViewById(R.id.list_records);
		// Loading is done once the footer is removed and five rows are shown.
		waitUntil(() -> list.getFooterViewsCount() == 0 && list.getChildCount() == 5);
		TextView leave = row(list, "离校").findViewById(R.id.txt_record_status);
		// A leaving record's status must use the D60019 colour resource.
		assertEquals(a.getResources().getColor(R.color.color_D60019), leave.getCurrentTextColor());
		assertTrue(texts(list).contains("到达"));
	}

	@Test
	public void j41_schoolActivities() throws Exception {
		assertEquals("科技节活动", listPage(tile(R.id.img_jchd), "精彩活动", "科技节活动"));
	}

	@Test
	public void j42_schoolFeedbackPage() throws Exception {
		assertWebPage(tile(R.id.img_school_plus), server.baseUrl() + "feedback2school", "智慧+");
	}

	@Test
	public void j43_educationNoticesThreeKinds() throws Exception {
		listPage(tile(R.id.img_tzgg), "通知公告", "教育局通知：安全教育周");
		listPage(tile(R.id.img_jyyw), "教育要闻", "政策法规：义务教育法");
		listPage(tile(R.id.img_jyxx), "教育信息", "教育资讯：阅读推广");
	}

	@Test
	public void j44_lifeServicesPage() throws Exception {
		// This tile loads a fixed external address rather than a page on the local server.
		assertWebPage(tile(R.id.img_shfw), "http://go.uc.cn/page/subpage/shenghuo?uc_param_str=dnfrpfbivecpbtntla", "生活服务");
	}

	@Test
	public void j45_educationFeedbackPage() throws Exception {
		assertWebPage(tile(R.id.img_edu_plus), server.baseUrl() + "feedback2edubureau", "智慧+");
	}

	@Test
	public void j63_undoneTilesAndUnreachedScreens() throws Exception {
		main = open(MainActivity.class);
		String undone = app.getString(R.string.undone_msg);
		// Each of these tiles must show the not-done message. The toasts are reset in between, so
		// each tile has to show it anew.
		for (int id : new int[] {R.id.img_czjl, R.id.img_mecd, R.id.img_exx}) {
			ShadowToast.reset();
			click(main.findViewById(id));
			waitForToast(undone);
		}
		// None of these tiles may start a screen.
		assertNull(shadowOf(app).getNextStartedActivity());
		// These two screens are opened directly, since no tile here starts them.
		assertEquals("学校通知", text(open(SchoolNotificationActivity.class), R.id.txt_title));
		assertEquals("作业通知", text(open(HomeWorkNotificationActivity.class), R.id.txt_title));
	}

	@Test
	public void pagingStopsOnShortPageWithoutRepeats() throws Exception {
		for (int i = 0; i < 25; i++) {
			// Adds 25 school notices and 20 check-ins, each about ten days old and spaced one
			// second apart, so each has a distinct time.
			server.list("1001", "school").add(JsonParser.parseString("{\"id\":" + (900 + i) + ",\"title\":\"t" + i + "\",\"timestamp\":"
					+ (System.currentTimeMillis() - 900000000L - i * 1000) + ",\"needReply\":0,\"images\":[]}"));
			if (i < 20) server.list("1001", "checkin").add(JsonParser.parseString("{\"status\":1,\"time\":" + (System.currentTimeMillis() - 900000000L - i * 1000) + "}"));
		}
		// The expected counts hold each item exactly once: the added 25 and 20 plus whatever the
		// server's lists already held.
		assertEquals(28, pageThrough(tabList(open(NotificationsActivity.class), 0)));
		assertEquals(25, pageThrough(open(RecordsActivity.class).findViewById(R.id.list_records)));
	}

	@Test
	public void receiptGoesToEachTabsCategoryAndFailureKeepsButton() throws Exception {
		NotificationsActivity a = open(NotificationsActivity.class);
		// the answer clears the notice it was sent for, though its row shows another by then
		ListView school = tabList(a, 0);
		row(school, "秋季运动会通知");
		// Builds a row view for item 0 and clicks its receipt, then rebinds the same view to item
		// 1 before the reply arrives. The reply must still update item 0.
		View moved = school.getAdapter().getView(0, null, school);
		moved.findViewById(R.id.btn_receipt).performClick();
		school.getAdapter().getView(1, moved, school);
		// The click on this detached view started a debounce that never ends, so clicks are
		// reopened for the rest of the test.
		reopenClicks();
		answered();
		assertEquals(0, item("school", "101").get("needReply").getAsInt());
		assertEquals(0, ((NotificationVO) school.getAdapter().getItem(0)).getNeedReply());
		click(row(tabList(a, 1), "三年级家长会").findViewById(R.id.btn_receipt));
		waitUntil(() -> item("grade", "111").get("needReply").getAsInt() == 0);
		View row = row(tabList(a, 2), "春游报名");
		// Removing the class notice on the server makes its receipt fail, and the button must then
		// stay visible.
		server.list("1001", "class").remove(item("class", "121"));
		click(row.findViewById(R.id.btn_receipt));
		waitForToast("回执失败");
		assertEquals(View.VISIBLE, row(tabList(a, 2), "春游报名").findViewById(R.id.btn_receipt).getVisibility());
	}

	@Test
	public void listsLeftBeforeTheirAnswer() throws Exception {
		Intent[] screens = {new Intent(app, NotificationsActivity.class),
				new Intent(app, NotificationFragmentActivity.class).putExtra("fragmentName", HomeWorkFragment.class.getName()),
				new Intent(app, NotificationFragmentActivity.class).putExtra("fragmentName", SysNotificationFragment.class.getName()),
				new Intent(app, RecordsActivity.class)};
		// Each screen is left before its reply twice, once with the live session and once with a
		// cookie the server refuses, and no exception may reach the test.
		for (String cookie : new String[] {app.getCookie(), "SID=expired"}) {
			app.setCookie(cookie);
			for (Intent i : screens)
				leaveBeforeAnswer(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
		}
	}

	private Intent tile(int id) throws Exception {
		if (main == null) main = open(MainActivity.class);
		click(main.findViewById(id));
		return nextStarted();
	}

	private void click(View v) {
		v.performClick();
		// Idling after the click runs what the click posted, such as starting the next screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String listPage(Intent i, String title, String rowText) throws Exception {
		assertEquals(CommonFragmentActivity.class.getName(), i.getComponent().getClassName());
		CommonFragmentActivity a = open(CommonFragmentActivity.class, i);
		assertEquals(title, text(a, R.id.txt_title));
		return ((TextView) row(a.findViewById(R.id.list_notifications), rowText).findViewById(R.id.txt_title)).getText().toString();
	}

	private void assertWebPage(Intent i, String url, String title) {
		assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
		WebViewActivity a = open(WebViewActivity.class, i);
		assertEquals(title, text(a, R.id.txt_title));
		assertEquals(url, shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	private int pageThrough(ListView list) throws Exception {
		// Waits for the first page, then makes one jump near the end to request more. The footer
		// going away marks that paging has stopped.
		waitUntil(() -> list.getCount() > 1);
		list.setSelection(list.getCount() - 2);
		waitUntil(() -> list.getFooterViewsCount() == 0);
		return list.getCount();
	}

	private static ListView tabList(NotificationsActivity a, int tab) {
		// getCachedFragment gives the fragment the adapter already made for the tab, and that
		// fragment's root view is the list.
		return (ListView) ((FragmentClassPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager_main)).getAdapter()).getCachedFragment(tab).getView();
	}

	private JsonObject item(String list, String id) {
		// Returns the live object from the server's list, so the caller sees the server's later
		// changes and can pass it to remove. Returns null when no id matches.
		for (JsonElement e : server.list("1001", list))
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
		return null;
	}

	private View row(ListView list, String text) throws Exception {
		// A one-element array lets the lambda hand back the matching child. Only children
		// currently laid out are searched.
		View[] r = new View[1];
		waitUntil(() -> {
			for (int i = 0; i < list.getChildCount(); i++)
				if (texts(r[0] = list.getChildAt(i)).contains(text)) return true;
			return false;
		});
		return r[0];
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String texts(View v) {
		// Views that are not visible add nothing. For example, a receipt button's text drops out
		// of its row once the button is hidden.
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}
}
