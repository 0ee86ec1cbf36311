package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

/**
 * Confirming the dialog runs holder.selectDevice().
 */
class UnbindConfirmCallback implements DialogHelper.ConfirmCallback {

    final MyCardVipAdaper.ViewHolder holder;

    UnbindConfirmCallback(MyCardVipAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.selectDevice();
    }
}
