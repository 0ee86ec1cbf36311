/*
 * Debounced click listener that passes the clicked view to the card row holder's updateDevice
 * method; ButterKnife's base class folds rapid repeated clicks into one.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateDeviceButtonListener extends DebouncingOnClickListener {
  private final MyCardAdaper$ViewHolder$$ViewBinder binder;
  private final MyCardAdaper.ViewHolder holder;

  UpdateDeviceButtonListener(MyCardAdaper$ViewHolder$$ViewBinder binder, MyCardAdaper.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.updateDevice(view);
  }
}
