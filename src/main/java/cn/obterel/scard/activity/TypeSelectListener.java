package cn.obterel.scard.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class TypeSelectListener
    implements DialogInterface.OnClickListener {

    private final UpdateleaveActivity activity;

    TypeSelectListener(UpdateleaveActivity activity) {this.activity = activity;}

    /**
     * Index which picks the label from ITEMS_ARRAYS and is passed on unchanged, so both must use the same
     * order.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.typebutton.setText(activity.ITEMS_ARRAYS[which]);
        // Once a type is chosen, the button text turns black.
        activity.typebutton.setTextColor(Color.parseColor("#000000"));
        activity.selectLeaveType(which);
    }
}
