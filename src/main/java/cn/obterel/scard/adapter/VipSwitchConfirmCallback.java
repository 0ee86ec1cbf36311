/*
 * Callback tied to one MyCardVipAdaper row holder. Nothing happens until onConfirm, so the device
 * switch starts only after the user confirms.
 */
package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

/**
 * Confirming the dialog runs holder.selectDevice().
 */
class VipSwitchConfirmCallback implements DialogHelper.ConfirmCallback {

    final MyCardVipAdaper.ViewHolder holder;

    VipSwitchConfirmCallback(MyCardVipAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.selectDevice();
    }
}
