/*
 * Drives the signed-in main screen: tab switching by icon and by swipe, the update check against
 * the server's version entry, and the banners on the pager's pages. openMain signs in over HTTP
 * before opening MainActivity and keeps it in a field that the helpers read. The helpers reach the
 * pager adapter's fragments and the tab icons, whose alpha marks the selected tab. Tests edit the
 * server's JSON store, before or during a test, to steer what the screen receives.
 */
package cn.obterel.scard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.obterel.scard.activity.MainActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.adapter.FragmentClassPagerAdapter;
import cn.obterel.scard.fragment.EducationFragment;
import cn.obterel.scard.fragment.ParentFragment;
import cn.obterel.scard.fragment.SchoolFragment;
import cn.obterel.scard.fragment.UserCenterFragment;

import com.google.gson.JsonObject;
import com.njtgzn.Scard.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainJobsTest extends JobTestBase {

	/**
	 * Tab icons in pager order, so TABS[i] belongs to page i.
	 */
	private static final int[] TABS = {R.id.img_student, R.id.img_school, R.id.img_edudent, R.id.img_user};

	private MainActivity main;

	private MainActivity openMain() throws Exception {
		signIn();
		return main = open(MainActivity.class);
	}

	/**
	 * The fragment comes from the pager's adapter and is looked up afresh on each call.
	 */
	private Fragment page(int index) {
		return ((FragmentClassPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter()).getItem(index);
	}

	private void assertTab(int index, Class<?> fragment) {
		ViewPager pager = main.findViewById(R.id.viewpager_main);
		assertEquals(index, pager.getCurrentItem());
		assertTrue(fragment.isInstance(page(index)));
		// The selected icon must be fully opaque at 255, and every other icon at half, 127.
		for (int i = 0; i < TABS.length; i++)
			assertEquals(i == index ? 255 : 127, ((ImageView) main.findViewById(TABS[i])).getImageAlpha());
	}

	private void click(int id) {
		// Pending main-looper work runs first, so the click lands on a screen whose earlier posts
		// have finished.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(id).performClick();
	}

	private int dots(int index) {
		// Counts the dots in the page indicator of the fragment's view.
		return ((ViewGroup) page(index).getView().findViewById(R.id.ll_point_group)).getChildCount();
	}

	@Test
	public void j6_tabsSwitchByClickAndSwipe() throws Exception {
		openMain();
		assertTab(0, ParentFragment.class);
		click(R.id.img_user);
		assertTab(3, UserCenterFragment.class);
		click(R.id.img_school);
		assertTab(1, SchoolFragment.class);
		((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2, true);
		assertTab(2, EducationFragment.class);
		// Back on the main screen is expected to start the home screen instead of finishing.
		main.onBackPressed();
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertFalse(main.isFinishing());
	}

	@Test
	public void j7_updateCheckOffersNewerVersion() throws Exception {
		// The server's version code is raised to 2, which the check made on opening is expected to
		// treat as newer than the installed app.
		JsonObject version = server.store.getAsJsonObject("version");
		version.addProperty("versionCode", 2);
		version.addProperty("versionName", "1.1");
		openMain();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.1", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the positive button posted, so the download request is queued before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(server.baseUrl() + "files/scard.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
		// With the code lowered to 1, a manual check is expected to report that the app is up to
		// date.
		version.addProperty("versionCode", 1);
		click(R.id.layout_version_update);
		waitForToast("已是最新版本");
	}

	@Test
	public void j8_bannersLoadAndOpenTheirPage() throws Exception {
		openMain();
		// The wait is on the app's mode field reaching 0, since the dot counts are then read only
		// once.
		waitUntil(() -> app.mode == 0);
		assertEquals(2, dots(0));
		// The second page is expected to show no dots, while the first and third show two each.
		assertEquals(0, dots(1));
		assertEquals(2, dots(2));
		ViewPager banners = page(0).getView().findViewById(R.id.viewpager);
		for (int i = 0; i < banners.getChildCount(); i++) {
			View item = banners.getChildAt(i);
			// Only the banner whose left edge matches the pager's scroll position is on screen, so
			// only that one is clicked.
			if (item.getLeft() == banners.getScrollX()) item.findViewById(R.id.img_banner).performClick();
		}
		Intent web = nextStarted();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(server.baseUrl() + "help", web.getStringExtra("httpUrl"));
		assertEquals("推广", web.getStringExtra("title"));
	}

	@Test
	public void j8_bannersReloadAfterModeReset() throws Exception {
		signIn();
		// banners answered after the screen is left are kept for the next time
		app.resetMode();
		leaveBeforeAnswer(MainActivity.class, new Intent(app, MainActivity.class));
		// After the late reply, the app's mode is expected to be 7 rather than 0.
		assertEquals(7, app.mode);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		waitUntil(() -> app.mode == 0);
		// After one agent banner is removed on the server and mode is reset, the resume must fetch
		// again, and the first page's dots must drop to 0.
		server.store.getAsJsonObject("banners").getAsJsonArray("agent").remove(1);
		app.resetMode();
		controller.pause().resume();
		waitUntil(() -> dots(0) == 0 && app.mode == 0);
	}
}
