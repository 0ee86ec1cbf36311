// Stand-in for the voice SDK com.mycompany.audio.AudioInterface: the recorder has no microphone and writes
// silent AMR files; playback uses MediaPlayer. Every callback comes on the main looper.
package com.mycompany.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class AudioInterface {
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static Context context;
	private static int maxSeconds;
	private static long recordStart;
	private static Handler.Callback levelCallback, countdownCallback, finishCallback;
	private static MediaPlayer player;
	private static String playKey;
	private static Handler.Callback playStopCallback;

	private static final Runnable tick = new Runnable() {
		@Override
		public void run() {
			int elapsed = (int) ((SystemClock.uptimeMillis() - recordStart) / 1000);
			send(levelCallback, 0, null);
			send(countdownCallback, elapsed, null);
			if (elapsed >= maxSeconds) {
				finishRecord(maxSeconds);
			} else {
				main.postAtTime(this, recordStart + (elapsed + 1) * 1000L);
			}
		}
	};

	private static void send(Handler.Callback callback, int what, Object obj) {
		new Handler(Looper.getMainLooper(), callback).obtainMessage(what, obj).sendToTarget();
	}

	/** maxRecordSeconds: a recording stops by itself after that long. */
	public static void init(Context ctx, int maxRecordSeconds, int flags) {
		context = ctx.getApplicationContext();
		maxSeconds = maxRecordSeconds;
	}

	/**
	 * onStart: started; onLevel: what = volume level (0, no microphone); onCountdown: what = elapsed
	 * seconds, each second; onFinish: what = seconds with obj = the File, 0 too short, -1 cancelled,
	 * -2 write error.
	 */
	public static void startRecord(boolean b, Handler.Callback onStart, Handler.Callback onLevel,
			Handler.Callback onCountdown, Handler.Callback onFinish) {
		cancelRecord();
		levelCallback = onLevel;
		countdownCallback = onCountdown;
		finishCallback = onFinish;
		recordStart = SystemClock.uptimeMillis();
		send(onStart, 0, null);
		main.postAtTime(tick, recordStart + 1000);
	}

	public static void stopRecord() {
		if (finishCallback != null) {
			finishRecord((int) ((SystemClock.uptimeMillis() - recordStart) / 1000));
		}
	}

	public static void cancelRecord() {
		if (finishCallback != null) {
			main.removeCallbacks(tick);
			send(finishCallback, -1, null);
			finishCallback = null;
		}
	}

	private static void finishRecord(int seconds) {
		main.removeCallbacks(tick);
		Handler.Callback callback = finishCallback;
		finishCallback = null;
		if (seconds < 1) {
			send(callback, 0, null);
			return;
		}
		File file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write("#!AMR\n".getBytes("US-ASCII"));
			byte[] frames = new byte[seconds * 50];
			Arrays.fill(frames, (byte) 0x7C);
			out.write(frames);
			send(callback, seconds, file);
		} catch (Exception e) {
			send(callback, -2, null);
		}
	}

	/** Plays a local file; onStart/onStop get obj = path. */
	public static void startPlay(String path, Handler.Callback onStart, Handler.Callback onStop) {
		play(path, onStart, onStop);
	}

	/** Streams a remote URL; onStart/onStop get obj = url. */
	public static void startPlayRmt(String url, Handler.Callback onStart, Handler.Callback onStop) {
		play(url, onStart, onStop);
	}

	private static void play(final String key, final Handler.Callback onStart, Handler.Callback onStop) {
		stopPlay();
		final MediaPlayer mp = new MediaPlayer();
		player = mp;
		playKey = key;
		playStopCallback = onStop;
		mp.setOnPreparedListener(p -> {
			p.start();
			send(onStart, 0, key);
		});
		mp.setOnCompletionListener(p -> stopPlay());
		mp.setOnErrorListener((p, what, extra) -> {
			stopPlay();
			return true;
		});
		try {
			mp.setDataSource(key);
			mp.prepareAsync();
		} catch (Exception e) {
			stopPlay();
		}
	}

	public static void stopPlay() {
		if (player != null) {
			player.release();
			player = null;
			send(playStopCallback, 0, playKey);
		}
	}
}
