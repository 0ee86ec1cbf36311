/*
 * Handles the server reply to unbinding a row's device. On success it shows a toast, removes the
 * device at the holder's position from the adapter and closes the progress dialog. It then stores
 * the remaining devices on the application as a new array, or null when none remain. On failure it
 * shows a toast and closes the dialog.
 */
package cn.obterel.scard.adapter;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.DeviceVO;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UnbindResponseHandler extends TextHttpResponseHandler {

    final MyCardVipAdaper.ViewHolder holder;

    UnbindResponseHandler(MyCardVipAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        Toast.makeText(holder.adapter.context, "已成功解绑 " + holder.device.getDeviceName(), Toast.LENGTH_SHORT).show();
        // Removal comes before the copy below, so the stored array no longer holds the unbound
        // device, e.g. unbinding one of three stores an array of two.
        holder.adapter.removeDevice(holder.position);
        if (holder.adapter.progressDialog.isShowing()) {
            holder.adapter.progressDialog.dismiss();
        }

        holder.adapter.devices.toArray(SCardApplication.getInstance().getDevices());

        if (holder.adapter.devices != null && holder.adapter.devices.size() > 0) {
            // The array is sized to the list, so toArray fills it instead of allocating another.
            DeviceVO[] deviceList = new DeviceVO[holder.adapter.devices.size()];
            holder.adapter.devices.toArray(deviceList);
            SCardApplication.getInstance().setDevices(deviceList);
        } else {
            SCardApplication.getInstance().setDevices(null);
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
        Toast.makeText(holder.adapter.context, "解绑失败！", Toast.LENGTH_SHORT).show();
        if (holder.adapter.progressDialog.isShowing()) {
            holder.adapter.progressDialog.dismiss();
        }
    }

}
