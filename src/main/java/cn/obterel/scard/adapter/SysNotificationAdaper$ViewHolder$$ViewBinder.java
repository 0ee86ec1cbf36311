/*
 * Fills the icon, title, date and content views of a SysNotificationAdaper.ViewHolder from a row's
 * view, and nulls them on unbind.
 */
package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class SysNotificationAdaper$ViewHolder$$ViewBinder<T extends SysNotificationAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view must exist in the row layout, or findRequiredView fails and names the field in
        // its message. castView gives an ImageView for icon and a TextView for the other three.
        view = finder.findRequiredView(source, R.id.img_notification_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.img_notification_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
        target.title = finder.castView(view, R.id.txt_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
        target.date = finder.castView(view, R.id.txt_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.txt_content, "field 'content'");
        target.content = finder.castView(view, R.id.txt_content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder let go of the row's views.
        target.icon = null;
        target.title = null;
        target.date = null;
        target.content = null;
    }
}
