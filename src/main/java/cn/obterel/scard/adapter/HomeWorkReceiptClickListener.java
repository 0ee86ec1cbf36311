/*
 * Forwards a click on the homework row's receipt control to the holder's onClickReceipt, passing
 * the clicked view. DebouncingOnClickListener ignores further clicks until its posted re-enable
 * runs.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeWorkReceiptClickListener extends DebouncingOnClickListener {
    final HomeWorkAdaper$ViewHolder$$ViewBinder binder;
    final HomeWorkAdaper.ViewHolder holder;

    HomeWorkReceiptClickListener(HomeWorkAdaper$ViewHolder$$ViewBinder binder, HomeWorkAdaper.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickReceipt(view);
    }
}
