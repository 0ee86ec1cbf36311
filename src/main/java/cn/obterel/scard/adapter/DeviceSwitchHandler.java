/*
 * Response handler for switching the active device from a MyCardAdaper row. On success it toasts
 * the new device name, updates the selected flag across the adapter's device list, resets the
 * application mode, refreshes the user and redraws the list. On failure it toasts and closes the
 * adapter's progress dialog if it is still showing.
 */
package cn.obterel.scard.adapter;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.DeviceVO;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Handles the result of the switch-device request for one holder's device.
 */
class DeviceSwitchHandler extends TextHttpResponseHandler {
    final MyCardAdaper.ViewHolder holder;

    DeviceSwitchHandler(MyCardAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        Toast.makeText(holder.adapter.context, "已切换为 " + holder.device.getDeviceName(), Toast.LENGTH_SHORT).show();

        // Ids are compared with equals. Devices whose id matches the holder's are marked selected,
        // and all others are cleared.
        for (DeviceVO vo : holder.adapter.devices) {
            if (vo.getId().equals(holder.device.getId())) {
                vo.setSelected(true);
            } else {
                vo.setSelected(false);
            }
        }

        // The mode reset and user refresh run before the list redraws with the new selection.
        SCardApplication.getInstance().resetMode();
        holder.refreshUser();
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
        Toast.makeText(holder.adapter.context, "设备切换失败!", Toast.LENGTH_SHORT).show();
        // The isShowing check avoids dismissing a dialog that is already closed. In this class,
        // only the failure path closes the progress dialog.
        if (holder.adapter.progressDialog.isShowing()) {
            holder.adapter.progressDialog.dismiss();
        }
    }
}
