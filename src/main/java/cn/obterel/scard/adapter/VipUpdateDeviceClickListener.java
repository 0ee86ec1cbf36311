/*
 * Butter Knife listener bound to one MyCardVipAdaper row. Each click that
 * DebouncingOnClickListener lets through calls that holder's updateDevice, whichever view was
 * clicked.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click relay that asks the VIP holder to update its device.
 */
class VipUpdateDeviceClickListener extends DebouncingOnClickListener {
  private final MyCardVipAdaper$ViewHolder$$ViewBinder binder;
  private final MyCardVipAdaper.ViewHolder holder;

  VipUpdateDeviceClickListener(MyCardVipAdaper$ViewHolder$$ViewBinder binder, MyCardVipAdaper.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.updateDevice();
  }
}
