/*
 * Binds SchoolNotificationActivity's back image and title text to its fields. The back image also
 * gets a click listener that is given the binder and the target. Unbinding clears both fields.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class SchoolNotificationActivity$$ViewBinder<T extends cn.obterel.scard.activity.SchoolNotificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
        // The same view serves as both the backBtn field and the clickBack target.
        target.backBtn = finder.<ImageView>castView(view, R.id.img_back, "field 'backBtn'");
        view.setOnClickListener(new SchoolNotificationBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
        target.titleView = finder.<TextView>castView(view, R.id.txt_title, "field 'titleView'");
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.titleView = null;
    }
}
