/*
 * Wires ProfileActivity to its layout: four views are looked up and stored in the activity's
 * fields, and click listeners go on the header, name and password rows and on the back image. Each
 * lookup is a required one, and its description string names the field or method for the error
 * raised when the id is missing. Unbinding clears only the four view fields and leaves the
 * listeners on their views.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class ProfileActivity$$ViewBinder<T extends cn.obterel.scard.activity.ProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_header, "field 'mHeader'");
        target.mHeader = finder.castView(view, R.id.img_header, "field 'mHeader'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.txt_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.txt_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.txt_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.layout_header, "method 'onClickLayout'");
        // Each listener is given both this binder and the target activity.
        view.setOnClickListener(new ProfileHeaderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_name, "method 'onClickLayout'");
        view.setOnClickListener(new ProfileNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_password, "method 'onClickLayout'");
        view.setOnClickListener(new ProfilePasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
        view.setOnClickListener(new ProfileBackClickListener(this, target));
    }

    /**
     * Drops the activity's references to the bound views so they can be released after
     * destruction.
     */
    @Override
    public void unbind(T target) {
        target.mHeader = null;
        target.mTitle = null;
        target.mName = null;
        target.mPhone = null;
    }
}
