/*
 * Forwards a click on a VIP card row's layout to the holder's onClickLayout, passing the clicked
 * view. DebouncingOnClickListener ignores further clicks until its posted re-enable runs.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipCardLayoutClickListener extends DebouncingOnClickListener {
    final MyCardVipAdaper$ViewHolder$$ViewBinder binder;
    final MyCardVipAdaper.ViewHolder holder;

    VipCardLayoutClickListener(MyCardVipAdaper$ViewHolder$$ViewBinder binder, MyCardVipAdaper.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickLayout(view);
    }
}
