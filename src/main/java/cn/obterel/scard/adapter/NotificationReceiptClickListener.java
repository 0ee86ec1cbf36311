/*
 * Forwards a click on a notification row's receipt control to the holder's onClickReceipt, passing
 * the clicked view. DebouncingOnClickListener ignores further clicks until its posted re-enable
 * runs.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationReceiptClickListener extends DebouncingOnClickListener {
    final NotificationsAdaper$ViewHolder$$ViewBinder binder;
    final NotificationsAdaper.ViewHolder holder;

    NotificationReceiptClickListener(NotificationsAdaper$ViewHolder$$ViewBinder binder, NotificationsAdaper.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickReceipt(view);
    }
}
