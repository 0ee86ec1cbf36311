/*
 * Sets the trail playback delay from the vertical speed bar each time it changes, rising linearly
 * with the bar's progress.
 */
package cn.obterel.scard.activity;

import cn.obterel.scard.widget.VerticalSeekBar;

class TrailSpeedSeekBarListener implements VerticalSeekBar.OnSeekListener {

	private final TrailActivity activity;

	TrailSpeedSeekBarListener(TrailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStartTrackingTouch(VerticalSeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
		// playback delay in ms grows by 100 per step, starting at 200
		activity.playDelay = TrailActivity.BASE_DELAY + progress * TrailActivity.DELAY_STEP;
	}

	@Override
	public void onStopTrackingTouch(VerticalSeekBar seekBar) {

	}

}
