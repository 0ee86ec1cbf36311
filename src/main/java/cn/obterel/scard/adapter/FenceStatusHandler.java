/*
 * Runs on the main looper side of a fence toggle. It flips the stored on/off status of the fence
 * item at the posted position and sends the new value to the server in a PUT.
 * FenceStatusResponseHandler reports the result.
 */
package cn.obterel.scard.adapter;

import android.os.Handler;
import android.os.Message;

import cn.obterel.scard.util.ApiClient;

import com.loopj.android.http.RequestParams;

class FenceStatusHandler extends Handler {
  final MultiTypeAdapter adapter;

  FenceStatusHandler(MultiTypeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void handleMessage(Message msg) {
    // Only what 1 is handled, which is the code FenceToggleListener posts; any other message is
    // ignored.
    if (msg.what == 1) {
      int position = msg.getData().getInt("position");
      // Sends the opposite of the stored status: 0 becomes 1, any other value 0, and stores it.
      final int status = adapter.getFenceItem(position).getStatus() == 0 ? 1 : 0;
      // The local item changes before the request is sent, so the next bind shows the new state
      // even while the PUT is still in flight.
      adapter.getFenceItem(position).setStatus(status);
      RequestParams params = new RequestParams();
      params.put("status", status);
      ApiClient.put("api/device/" + adapter.deviceId + "/safearea/" + adapter.getFenceItem(position)
          .getAreaId(), params, new FenceStatusResponseHandler(this));
    }
  }
}
