/*
 * Places a phone call after the user confirms a DialogHelper dialog. The stored number has its
 * dashes removed and is started as an ACTION_CALL intent from MapLocationActivity.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.net.Uri;

import cn.obterel.scard.util.DialogHelper;

class PhoneCallDialogListener implements DialogHelper.ConfirmCallback{
    final MapLocationActivity activity;
    final String phone;
    PhoneCallDialogListener(MapLocationActivity activity,String phone) {
        this.activity = activity;
        this.phone=phone;
    }

    @Override
    public void onConfirm() {
        Intent call = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + ("" + phone).replace("-", "")));
        activity.startActivity(call);
    }
}
