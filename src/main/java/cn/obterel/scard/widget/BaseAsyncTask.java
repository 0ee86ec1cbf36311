/*
 * A running or finished AsyncTask cannot be executed again, so start uses execute only while the
 * task is still pending. Later starts queue doInBackground on the serial executor and skip
 * onPreExecute. They then post onPostExecute to the main thread unless the task was cancelled.
 */
package cn.obterel.scard.widget;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * AsyncTask that can be started again while it runs: a later start runs after the current one.
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Void, Object> {

	public void start(final Object... params) {
		if (getStatus() == Status.PENDING) {
			execute(params);
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		SERIAL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Object result = doInBackground(params);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (!isCancelled()) {
							onPostExecute(result);
						}
					}
				});
			}
		});
	}
}
