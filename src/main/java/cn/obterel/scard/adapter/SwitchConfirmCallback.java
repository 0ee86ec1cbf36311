/*
 * Callback tied to one MyCardAdaper row holder. Nothing happens until onConfirm, which selects
 * that holder's device.
 */
package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

/**
 * When the dialog is confirmed, selects this holder's device.
 */
class SwitchConfirmCallback implements DialogHelper.ConfirmCallback {
  final MyCardAdaper.ViewHolder holder;

  SwitchConfirmCallback(MyCardAdaper.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onConfirm() {
    holder.selectDevice();
  }
}
