/*
 * Debounced click listener that passes a click to the card row holder's deleteDevice method; the
 * ButterKnife base class folds rapid repeated clicks into one.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteDeviceClickListener extends DebouncingOnClickListener {
  private final MyCardAdaper$ViewHolder$$ViewBinder binder;
  private final MyCardAdaper.ViewHolder holder;

  DeleteDeviceClickListener(MyCardAdaper$ViewHolder$$ViewBinder binder, MyCardAdaper.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.deleteDevice();
  }
}
