/*
 * Forwards a click on a notification row's photo to the holder's OnClickPhoto, passing the clicked
 * view. DebouncingOnClickListener ignores further clicks until its posted re-enable runs.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationPhotoClickListener extends DebouncingOnClickListener {
    final NotificationsAdaper$ViewHolder$$ViewBinder binder;
    final NotificationsAdaper.ViewHolder holder;

    NotificationPhotoClickListener(NotificationsAdaper$ViewHolder$$ViewBinder binder, NotificationsAdaper.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.OnClickPhoto(view);
    }
}
