/*
 * Acts on the option a user picks from a device row's option list, reaching the device, the
 * adapter and its context through the row's holder. Option 0 opens a web page for the device's
 * settings, 1 deletes the device and 3 updates it. Option 2 also updates it, unless upgrades are
 * enabled and the device is fake; then a second list dialog opens and its UpgradeDialogListener
 * reads this listener's view and holder.
 */
package cn.obterel.scard.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.obterel.scard.activity.WebViewActivity;
import cn.obterel.scard.util.DialogHelper;

class DeviceOptionsDialogListener implements DialogInterface.OnClickListener {

    /**
     * Kept so the second list dialog can be shown from this view's context.
     */
    final View view;

    final MyCardVipAdaper.ViewHolder holder;

    DeviceOptionsDialogListener(MyCardVipAdaper.ViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The url is a path built from the device id, e.g. id 42 gives
                // "device/42/setting".
                holder.adapter.context.startActivity(new Intent(holder.adapter.context, WebViewActivity.class)
                        .putExtra("url", "device/" + holder.device.getId() + "/setting")
                        .putExtra("title", "设备信息"));
                break;
            case 1:
                holder.deleteDevice();
                break;
            case 2:
                if (DialogHelper.isUpgradeEnabled()) {
                    if (holder.device.isFake())
                        DialogHelper.showListDialog(view.getContext()
                                , new String[]{"我还没有设备", "我已有设备"}, new UpgradeDialogListener(this));
                    else
                        holder.updateDevice();
                } else {
                    holder.updateDevice();
                }
                break;
            case 3:
                holder.updateDevice();
                break;
        }
    }

}
