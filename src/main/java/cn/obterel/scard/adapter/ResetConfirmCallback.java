/*
 * Built by ResetWarningCallback and works on that callback's holder, so the device reset is the
 * one whose row opened the first dialog.
 */
package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

/**
 * Second reset confirmation; confirming calls unbindDevice(true).
 */
class ResetConfirmCallback implements DialogHelper.ConfirmCallback {
    final ResetWarningCallback parent;

    ResetConfirmCallback(ResetWarningCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.holder.unbindDevice(true);
    }
}
