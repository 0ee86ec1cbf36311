/*
 * Applies a leave-type dialog choice: puts the picked label, in black, on the activity's type
 * button and stores a code in its leaveType.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class AskforleaveTypeDialogListener implements DialogInterface.OnClickListener {

	private final AskforleaveActivity activity;
	private final String[] types;

	AskforleaveTypeDialogListener(AskforleaveActivity activity, String[] types) {
		this.activity = activity;
		this.types = types;
	}

	@Override
	public void onClick(DialogInterface dialog, int selection) {
		// selection表示选择的index，从0开始
		activity.typebutton.setText(types[selection]);
		activity.typebutton.setTextColor(Color.parseColor("#000000"));
		// Index 0 maps to 1, index 1 to 2 and index 2 to 0; any other index keeps the old
		// leaveType.
		if (selection == 0) {
			activity.leaveType = 1;
		}
		if (selection == 1) {
			activity.leaveType = 2;
		}
		if (selection == 2) {
			activity.leaveType = 0;
		}
	}

}
