/*
 * Negative-button handler for the teacher call dialog; it does nothing, because AlertDialog
 * already closes itself when a button is pressed.
 */
package cn.obterel.scard.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final MultiTypeAdapter adapter;

  CancelDialogListener(MultiTypeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {

  }
}
