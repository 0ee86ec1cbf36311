/*
 * Handles the reply to a device unbind request from a card row. On success it shows a toast naming
 * the device, removes the row, dismisses the progress dialog and stores the remaining devices in
 * the application. On failure it shows 解绑失败 and dismisses the dialog. The adapter's progressDialog
 * must already be non-null when either callback runs.
 */
package cn.obterel.scard.adapter;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.DeviceVO;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UnbindDeviceResponseHandler extends TextHttpResponseHandler {
  final MyCardAdaper.ViewHolder holder;

  UnbindDeviceResponseHandler(MyCardAdaper.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseBody) {
    Toast.makeText(holder.adapter.context, "已成功解绑 " + holder.device.getDeviceName(), Toast.LENGTH_SHORT)
        .show();
    // The row is removed by the holder's position as read when the response arrives.
    holder.adapter.removeDevice(holder.position);
    if (holder.adapter.progressDialog.isShowing()) holder.adapter.progressDialog.dismiss();
    holder.adapter.devices.toArray(SCardApplication.getInstance().getDevices());
    // The remaining devices are copied into a new array sized to the list. An empty or null list
    // stores null in the application instead of an empty array.
    if (holder.adapter.devices != null && holder.adapter.devices.size() > 0) {
      DeviceVO[] dvs = new DeviceVO[holder.adapter.devices.size()];
      holder.adapter.devices.toArray(dvs);
      SCardApplication.getInstance().setDevices(dvs);
    } else {
      SCardApplication.getInstance().setDevices(null);
    }
  }

  @Override public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
    Toast.makeText(holder.adapter.context, "解绑失败！", Toast.LENGTH_SHORT).show();
    if (holder.adapter.progressDialog.isShowing()) holder.adapter.progressDialog.dismiss();
  }
}
