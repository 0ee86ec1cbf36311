/*
 * Handles the second list dialog that opens for a fake device when upgrades are enabled. Choice 0
 * opens the device's store url, and choice 1 starts UpgradeVIPActivity for a result, passing the
 * student id and the current device id as oldDeviceId. Other choices do nothing.
 */
package cn.obterel.scard.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.obterel.scard.activity.UpgradeVIPActivity;
import cn.obterel.scard.util.DialogHelper;

class UpgradeDialogListener implements DialogInterface.OnClickListener {

    final DeviceOptionsDialogListener parent;

    UpgradeDialogListener(DeviceOptionsDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                DialogHelper.openUrl(parent.view.getContext(), parent.holder.device.getTaobao_url());
                break;
            case 1:
                ((Activity) parent.holder.adapter.context).startActivityForResult(
                        new Intent(parent.holder.adapter.context, UpgradeVIPActivity.class)
                                .putExtra("studentId", parent.holder.device.getStudentId())
                                .putExtra("oldDeviceId", parent.holder.device.getId())
                        , 0);
                break;
        }
    }
}
