/*
 * Runs the app under Robolectric against a local SchoolCardServer to see which screen it settles
 * on. It points the app's stored server and upload URLs at that server, opens the launch activity,
 * and then keeps opening each activity that gets started until no new one appears for a second. It
 * prints that activity's class, its visible texts and the last toast, and saves a PNG of its
 * window under target. The server is stopped in the finally block, even when a step throws.
 */
package cn.obterel.scard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.PrefStore;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.SchoolCardServer;

/**
 * The start command (README "Start"), not a test: runs the app under Robolectric against the
 * server stand-in, follows the screens the launcher opens and prints the one it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		SchoolCardServer server = new SchoolCardServer();
		server.start("127.0.0.1", 0);
		try {
			Application app = RuntimeEnvironment.getApplication();
			PrefStore prefs = new PrefStore(app);
			// The prefs are written before the launch intent is opened, so the first activity
			// already sees these URLs.
			prefs.putString(ApiClient.SERVER_URL_KEY, server.baseUrl());
			prefs.putString("upload_url", server.baseUrl() + "qiniu/bucket/avator");
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity activity = open(launch);
			Class<?> launcher = activity.getClass();
			// The deadline caps the whole run at 30 s. When settled is Long.MAX_VALUE, no quiet
			// period has started yet.
			long deadline = System.currentTimeMillis() + 30000, settled = Long.MAX_VALUE;
			// Past the launcher, the screen counts as reached after 1 s without a new one.
			while (System.currentTimeMillis() < deadline && System.currentTimeMillis() < settled) {
				// The real sleep gives background threads wall-clock time to reach the server.
				// idleFor then runs the main-thread work due in the next 10 ms of looper time.
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				Intent next = shadowOf(app).getNextStartedActivity();
				// An intent without a component is taken off the queue but not opened.
				if (next != null && next.getComponent() != null) activity = open(next);
				// A new start, or still being on the launcher, restarts the wait. The first quiet
				// poll elsewhere sets a 1 s window. For example, if the launcher forwards at 200
				// ms and nothing follows, the loop ends at about 1200 ms.
				if (next != null || activity.getClass() == launcher) settled = Long.MAX_VALUE;
				else if (settled == Long.MAX_VALUE) settled = System.currentTimeMillis() + 1000;
			}
			View root = activity.getWindow().getDecorView();
			List<String> texts = new ArrayList<>();
			collectTexts(root, texts);
			System.out.println("Server stand-in: " + server.baseUrl());
			System.out.println("Screen reached: " + activity.getClass().getName());
			System.out.println("Visible texts: " + texts);
			if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
			// The bitmap takes the decor view's laid-out size. The class's NATIVE graphics mode
			// makes draw produce real pixels in it.
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			File png = new File("target", "start-screen.png");
			png.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(png)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png.getAbsolutePath());
		} finally {
			server.stop();
		}
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Builds the activity class named in the intent's component and passes the intent on, so
		// its extras reach the activity. setup() runs the lifecycle through resume and makes the
		// activity visible.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static void collectTexts(View v, List<String> texts) {
		// isShown is false when the view or any ancestor is not visible, so a hidden subtree is
		// skipped as a whole.
		if (!v.isShown()) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// An empty text with a hint records the hint in parentheses. An empty text with no
			// hint adds nothing.
			if (t.getText().length() > 0) texts.add(t.getText().toString());
			else if (t.getHint() != null) texts.add("(" + t.getHint() + ")");
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
	}
}
