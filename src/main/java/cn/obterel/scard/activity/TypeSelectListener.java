package cn.obterel.scard.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class TypeSelectListener
    implements DialogInterface.OnClickListener {

    private final UpdateleaveActivity activity;

    TypeSelectListener(UpdateleaveActivity activity) {this.activity = activity;}

    /**
     * Index i picks the label from ITEMS_ARRAYS and is passed on unchanged, so both must use the same
     * order.
     */
    @Override public void onClick(DialogInterface dialog, int i) {
        activity.typebutton.setText(activity.ITEMS_ARRAYS[i]);
        // Once a type is chosen, the button text turns black.
        activity.typebutton.setTextColor(Color.parseColor("#000000"));
        activity.nextLeaveType(i);
    }
}
