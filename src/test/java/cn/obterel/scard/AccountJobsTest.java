/*
 * Checks the app's account flows against the local server under Robolectric. The flows are: which
 * screen the launcher opens for a stored, refused or unreachable session; sign-in through the
 * login form; the login screen's links to server pages; and sign-out. Tests drive the screens by
 * clicking views, then read the app's stored cookie, user and devices, and confirm against the
 * server with the base class's http. clickAndLeave holds the server object's monitor while it
 * clicks and tears the screen down, then waits with answered, which covers a reply that lands
 * after its screen is gone.
 */
package cn.obterel.scard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.obterel.scard.activity.LoginActivity;
import cn.obterel.scard.activity.MainActivity;
import cn.obterel.scard.activity.SplashActivity;
import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.dao.Voice;
import cn.obterel.scard.util.ApiClient;

import com.njtgzn.Scard.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends JobTestBase {

	/** Starts the app from the manifest's launcher intent and returns the screen the splash opens. */
	private Intent launch() throws Exception {
		// The intent is taken from the manifest's launcher entry, so the test also checks which
		// activity the manifest makes the entry point.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		assertTrue(splash instanceof SplashActivity);
		// The first child of the splash's content root is expected to be the title text view.
		assertEquals("SCard", ((TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
		// The splash may wait on a request before choosing where to go, so the next screen is
		// waited for. Only after that must the splash be finishing.
		Intent next = nextStarted();
		assertTrue(splash.isFinishing());
		return next;
	}

	private LoginActivity login(String phone, String password) {
		LoginActivity login = open(LoginActivity.class);
		((EditText) login.findViewById(R.id.txt_usrname)).setText(phone);
		((EditText) login.findViewById(R.id.txt_pwd)).setText(password);
		// The click only starts the sign-in. Callers wait for its outcome with nextStarted or
		// waitForToast.
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	/** Clicks a view and leaves its screen while the server holds back the answer, then lets it arrive. */
	private void clickAndLeave(ActivityController<?> screen, int id) throws Exception {
		synchronized (server) {
			screen.get().findViewById(id).performClick();
			// The whole teardown runs inside the monitor, so the screen is destroyed before any
			// reply to the click can be handled.
			screen.pause().stop().destroy();
		}
		// Waits until the app's HTTP pool has no running request, then idles the main looper, so a
		// late reply's callbacks have run before the checks.
		answered();
	}

	@Test
	public void j1_storedSessionOpensMainScreen() throws Exception {
		signIn();
		String cookie = app.getCookie();
		// Logging out and then restoring only the cookie leaves a session with no cached user or
		// devices. The checks below therefore prove that the launch reloaded them from the server.
		app.logout();
		app.setCookie(cookie);
		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
		assertEquals("小明妈妈", app.getUserVO().getNickname());
		assertEquals(2, app.getDevices().length);
		assertEquals("1001", app.getSelectedDevice().getId());
	}

	@Test
	public void j1_noOrRefusedSessionOpensLogin() throws Exception {
		// Three cases in turn: no cookie, a cookie the server refuses, and a server URL with an
		// extra gone/ path. The refused session is expected to reach login with no toast and no
		// user.
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
		app.setCookie("SID=expired");
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
		assertNull(ShadowToast.getLatestToast());
		assertNull(app.getUserVO());
		// Only the stored server URL changes, so the cookie stays but the user fetch is expected
		// to fail and show its toast.
		app.getPrefStore().putString(ApiClient.SERVER_URL_KEY, server.baseUrl() + "gone/");
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
		waitForToast("获取用户信息失败");
	}

	@Test
	public void j2_loginStoresSessionAndOpensMain() throws Exception {
		login(PHONE, PASSWORD);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(app.getCookie().startsWith("SID="));
		// Checked with the test's own request, which proves the stored cookie is accepted by the
		// server and not merely present.
		assertTrue(http("api/user").contains("小明妈妈"));
		assertEquals(2, app.getDevices().length);
		// A fresh login screen that prefills the phone number shows that the number was stored on
		// success.
		assertEquals(PHONE, ((EditText) open(LoginActivity.class).findViewById(R.id.txt_usrname)).getText().toString());
	}

	@Test
	public void j2_loginAnsweredAfterLeavingKeepsSession() throws Exception {
		ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class).setup();
		((EditText) left.get().findViewById(R.id.txt_usrname)).setText(PHONE);
		((EditText) left.get().findViewById(R.id.txt_pwd)).setText(PASSWORD);
		// The login reply arrives after the screen is destroyed, and the session must still be
		// stored.
		clickAndLeave(left, R.id.btn_login);
		assertTrue(app.getCookie().startsWith("SID="));
	}

	@Test
	public void j2_loginRefusalsShowTheirMessage() throws Exception {
		login(PHONE, "wrong");
		waitForToast("用户名或密码错误");
		// A refused login leaves the cookie as an empty string, not null.
		assertEquals("", app.getCookie());
		login(PHONE, "");
		// Empty fields are rejected before any request, so the toast is already the latest one
		// right after the click, with no wait.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		login("", PASSWORD);
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		// Exactly one dialog is expected across the three attempts, so the two empty-field
		// attempts must show none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void j3to5_loginLinksOpenServerPagesBeforeAndAfterSignIn() throws Exception {
		// The login screen is opened with the intent that launch produced, as it would be without
		// a session.
		LoginActivity login = open(LoginActivity.class, launch());
		int[] links = {R.id.txt_register, R.id.txt_iforget, R.id.txt_help};
		// Each pair gives the server path the link must load and the title the screen shows. The
		// server page's heading also carries that title.
		String[][] pages = {{"register", "注册"}, {"iforget", "忘记密码"}, {"help", "帮助文档"}};
		for (int i = 0; i < links.length; i++) {
			login.findViewById(links[i]).performClick();
			WebViewActivity web = open(WebViewActivity.class, nextStarted());
			String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
			assertEquals(server.baseUrl() + pages[i][0], url);
			assertEquals(pages[i][1], ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
			assertTrue(http(pages[i][0]).contains("<h1>" + pages[i][1]));
			// Only the second link is expected to set result code 982037. The other pages keep the
			// default cancelled result.
			assertEquals(i == 1 ? 982037 : Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
		}
		// After signIn, a newly opened help page must have the session cookie copied into the
		// WebView cookie store for the server's address.
		signIn();
		login.findViewById(R.id.txt_help).performClick();
		open(WebViewActivity.class, nextStarted());
		assertEquals(app.getCookie(), CookieManager.getInstance().getCookie(server.baseUrl() + "help"));
	}

	@Test
	public void j60_logoutClearsSessionAndOpensLogin() throws Exception {
		signIn();
		String cookie = app.getCookie();
		// A stored voice record is seeded so the test can show that logout empties the local voice
		// table.
		app.getDaoSession().getVoiceDao().insert(new Voice(null, 401, "1001", "1001", "x", 1, 3, "0", "小明", "", 0, 1, true, 1));
		MainActivity main = open(MainActivity.class);
		main.findViewById(R.id.txt_logout).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(main.isFinishing());
		assertEquals(0, app.getDaoSession().getVoiceDao().count());
		assertEquals("", app.getCookie());
		assertNull(app.getUserVO());
		// The old cookie is put back only to prove that the server ended the session too, by
		// answering with its sign-in-required message.
		app.setCookie(cookie);
		assertTrue(http("api/user").contains("请先登录"));
	}

	@Test
	public void j60_logoutAnsweredAfterLeavingStillSignsOut() throws Exception {
		signIn();
		ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
		// The main screen starts its own requests on setup. They must finish first, so that
		// clickAndLeave below waits only for the logout.
		answered();
		// With the URL broken, the logout reply fails after the screen is gone, and the session is
		// expected to survive.
		app.getPrefStore().putString(ApiClient.SERVER_URL_KEY, server.baseUrl() + "gone/");
		clickAndLeave(left, R.id.txt_logout);
		assertTrue(app.getCookie().startsWith("SID="));
		// With the URL restored, a second logout that is answered after leaving must still clear
		// the cookie and the user.
		app.getPrefStore().putString(ApiClient.SERVER_URL_KEY, server.baseUrl());
		left = Robolectric.buildActivity(MainActivity.class).setup();
		answered();
		clickAndLeave(left, R.id.txt_logout);
		assertEquals("", app.getCookie());
		assertNull(app.getUserVO());
	}

	@Test
	public void j60_failedLogoutKeepsSession() throws Exception {
		signIn();
		MainActivity main = open(MainActivity.class);
		app.getPrefStore().putString(ApiClient.SERVER_URL_KEY, server.baseUrl() + "gone/");
		main.findViewById(R.id.txt_logout).performClick();
		// A failed logout keeps both the session and the main screen.
		waitForToast("退出失败");
		assertTrue(app.getCookie().startsWith("SID="));
		assertTrue(!main.isFinishing());
	}
}
