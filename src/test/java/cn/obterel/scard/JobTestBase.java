/*
 * A base class for the app's Robolectric tests. Before each test it starts a local HTTP server on
 * loopback, points the app's stored server and upload URLs at it, and moves the app's shared async
 * HTTP client onto a pool that counts unfinished requests. After each test it stops the server.
 * Tests sign in directly over HttpURLConnection with signIn, and read server paths with the app's
 * cookie through http. They synchronize with the app through waitUntil, which steps the main
 * looper in 10 ms slices of real time. answered depends on that request counter, so it covers only
 * requests sent through the app's client.
 */
package cn.obterel.scard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.obterel.scard.meta.DeviceVO;
import cn.obterel.scard.meta.UserVO;
import cn.obterel.scard.util.ApiClient;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.SchoolCardServer;

/** Starts the server stand-in on loopback and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

	/**
	 * The credentials signIn sends. Tests also type them into the login form, expecting the server
	 * to accept them.
	 */
	protected static final String PHONE = "13800138000";
	protected static final String PASSWORD = "123456";

	protected SchoolCardServer server;
	protected SCardApplication app;
	/** Requests handed to the app's HTTP client that have not ended yet. */
	private final AtomicInteger running = new AtomicInteger();

	@Before
	public void startServer() throws Exception {
		// Called first because the debounce flag is static, and an earlier test may have left it
		// off.
		reopenClicks();
		((AsyncHttpClient) ReflectionHelpers.getStaticField(ApiClient.class, "client")).setThreadPool(
				new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
					// With no core threads and a synchronous queue, each request is handed
					// straight to a thread, so none waits in a queue behind another.
					@Override
					public void execute(Runnable request) {
						// Counting before super.execute means the count is already raised when
						// answered polls, even before the thread has started.
						running.incrementAndGet();
						super.execute(request);
					}

					@Override
					protected void afterExecute(Runnable request, Throwable thrown) {
						// afterExecute also runs when the task threw, so a failed request still
						// brings the count back down.
						running.decrementAndGet();
					}
				});
		server = new SchoolCardServer();
		server.start("127.0.0.1", 0);
		app = (SCardApplication) RuntimeEnvironment.getApplication();
		// The stored URL is where the app sends its API requests. Tests overwrite it later with a
		// gone/ suffix to make requests fail.
		app.getPrefStore().putString(ApiClient.SERVER_URL_KEY, server.baseUrl());
		app.getPrefStore().putString("upload_url", server.baseUrl() + "qiniu/bucket/avator");
	}

	/** A click's debounce ends with a task on the clicked view, which a test's end or a detached view drops. */
	protected static void reopenClicks() throws Exception {
		// Forcing the static flag back to true undoes a debounce whose re-enable will never run,
		// which would otherwise block every later click.
		java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
		debounce.setAccessible(true);
		debounce.setBoolean(null, true);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Signs in at the server and stores the session, user and devices as the app's sign-in does. */
	protected void signIn() throws Exception {
		// Posts the login form to the server's user path with the _method field set to login,
		// bypassing the app's login screen.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("_method=login&phone=" + PHONE + "&password=" + PASSWORD).getBytes(StandardCharsets.UTF_8));
		}
		// Reading the response code sends the request and waits for it, so the Set-Cookie header
		// below is filled in.
		c.getResponseCode();
		// Keeps only the name=value part before the first semicolon and drops cookie attributes.
		app.setCookie(c.getHeaderField("Set-Cookie").split(";")[0]);
		Gson gson = new Gson();
		// The user and devices come from the same endpoints the app reads, fetched with the cookie
		// just stored.
		app.setUser(gson.fromJson(http("api/user"), UserVO.class));
		app.setDevices(gson.fromJson(http("api/device"), DeviceVO[].class));
	}

	/** GETs a path of the server with the app's session, for checks outside the app. */
	protected String http(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setRequestProperty("Cookie", app.getCookie());
		// For statuses of 400 and above the body is on the error stream, because getInputStream
		// would throw. This lets tests read refusal messages.
		try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString("UTF-8");
		}
	}

	/** Runs the main looper, its clock following real time, until the condition holds. */
	protected void waitUntil(Callable<Boolean> condition) throws Exception {
		// A ten-second real-time limit, so a condition that never holds fails the test instead of
		// hanging it.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) fail("condition not reached in time");
			// Sleeping lets background HTTP threads make progress while the looper clock advances
			// by the same 10 ms, so delayed posts come due as they would in real time.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Waits until the app's requests have their answers, then runs what those answers posted. */
	protected void answered() throws Exception {
		// Once no request is running, their callbacks have been posted to the main looper, and
		// idle runs everything that is already due.
		waitUntil(() -> running.get() == 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a screen and leaves it while the server holds back its answers, then lets them arrive. */
	protected void leaveBeforeAnswer(Class<? extends Activity> type, Intent intent) throws Exception {
		synchronized (server) {
			// Runs create through destroy while holding the server object's monitor, so the screen
			// is gone before its requests can be answered.
			Robolectric.buildActivity(type, intent).setup().pause().stop().destroy();
		}
		answered();
	}

	protected void waitForToast(String text) throws Exception {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected <T extends Activity> T open(Class<T> type) {
		// Builds an explicit intent for the class, with the app as context.
		return open(type, new Intent(app, type));
	}

	/** The next activity the app started, waited for. */
	protected Intent nextStarted() throws Exception {
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the one that ends the wait is
		// kept in the array for the lambda to hand back.
		waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}
}
