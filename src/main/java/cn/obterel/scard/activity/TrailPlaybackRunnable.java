/*
 * Playback tick that sends message 1 to the trail screen's progressHandler, which then handles the
 * step.
 */
package cn.obterel.scard.activity;

import android.os.Message;

class TrailPlaybackRunnable implements Runnable {

	private final TrailActivity activity;

	TrailPlaybackRunnable(TrailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressHandler.sendMessage(Message.obtain(activity.progressHandler, 1));
	}
}
