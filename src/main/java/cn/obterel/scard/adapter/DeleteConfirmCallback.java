/*
 * Callback tied to one MyCardAdaper row holder. It does nothing until onConfirm, which unbinds
 * that holder's device.
 */
package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

/**
 * Confirming calls unbindDevice(false), the path without a reset.
 */
class DeleteConfirmCallback implements DialogHelper.ConfirmCallback {
    final MyCardAdaper.ViewHolder holder;

    DeleteConfirmCallback(MyCardAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.unbindDevice(false);
    }
}
