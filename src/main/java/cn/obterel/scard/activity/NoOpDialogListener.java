/*
 * Dialog click listener whose onClick ignores its arguments. It holds an ElectronicFenceActivity
 * reference that is set once at construction.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
  final ElectronicFenceActivity activity;

  NoOpDialogListener(ElectronicFenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // NoOp
  }
}
