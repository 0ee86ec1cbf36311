/*
 * Callback tied to one MyCardVipAdaper row holder, following the same flow as
 * DeleteConfirmCallback for the VIP list. Nothing runs before onConfirm.
 */
package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

/**
 * Confirming calls unbindDevice(false), the path without a reset.
 */
class VipDeleteConfirmCallback implements DialogHelper.ConfirmCallback {
    final MyCardVipAdaper.ViewHolder holder;

    VipDeleteConfirmCallback(MyCardVipAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.unbindDevice(false);
    }
}
