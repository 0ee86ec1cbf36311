/*
 * Debounced click listener that also calls the card row holder's updateDevice with the clicked
 * view, so both bound views share one action.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateDeviceClickListener extends DebouncingOnClickListener {
  private final MyCardAdaper$ViewHolder$$ViewBinder binder;
  private final MyCardAdaper.ViewHolder holder;

  UpdateDeviceClickListener(MyCardAdaper$ViewHolder$$ViewBinder binder, MyCardAdaper.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.updateDevice(view);
  }
}
