/*
 * Click listener for a fence row's toggle. It posts a message with what 1 and the row position to
 * the adapter's handler, so the status flip and request happen in FenceStatusHandler.
 */
package cn.obterel.scard.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class FenceToggleListener implements View.OnClickListener {
  final MultiTypeAdapter adapter;
  final int position;

  FenceToggleListener(MultiTypeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Message msg = new Message();
    Bundle data = new Bundle();
    data.putInt("position", position);
    msg.setData(data);
    msg.what = 1;
    // The message carries the position captured at bind time, not a reference to the item.
    adapter.handler.sendMessage(msg);
  }
}
