/*
 * Applies a day picked in the trail date dialog: dates[which] becomes the title, the screen is
 * reset, and then that day's trail loads.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;

class TrailTitleDialogListener implements DialogInterface.OnClickListener {

	private final TrailActivity activity;

	TrailTitleDialogListener(TrailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.titleView.setText(activity.dates[which]);
		activity.reset();
		// Choice 2, for example, calls loadTrail(-2).
		activity.loadTrail(0 - which);
	}

}
