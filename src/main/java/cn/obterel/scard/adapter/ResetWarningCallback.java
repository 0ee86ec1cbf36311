package cn.obterel.scard.adapter;

import cn.obterel.scard.util.DialogHelper;

import com.njtgzn.Scard.R;

/**
 * First of two confirmations before a factory reset. Confirming the second dialog calls
 * unbindDevice(true).
 */
class ResetWarningCallback implements DialogHelper.ConfirmCallback {

    final MyCardVipAdaper.ViewHolder holder;

    ResetWarningCallback(MyCardVipAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        DialogHelper.showConfirmDialog(holder.adapter.context, holder.adapter.context.getString(R.string.alert), "学生卡将被重置到出厂状态，请再次确认！", holder.adapter.context.getString(R.string.yes), holder.adapter.context.getString(R.string.cancel), new ResetConfirmCallback(this));
    }
}
