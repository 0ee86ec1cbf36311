/*
 * Positive-button handler for the call confirmation dialog that MultiTypeAdapter.callTeacher
 * builds; pressing the button dials the stored number at once, without opening the dialer.
 */
package cn.obterel.scard.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogListener implements DialogInterface.OnClickListener {
  final MultiTypeAdapter adapter;
  final String phone;

  CallDialogListener(MultiTypeAdapter adapter, String phone) {
    this.adapter = adapter;
    this.phone = phone;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    // This flag lets the call start from any context, not only an activity; ACTION_CALL also needs
    // the CALL_PHONE permission to be granted.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    adapter.context.startActivity(intent);
  }
}
