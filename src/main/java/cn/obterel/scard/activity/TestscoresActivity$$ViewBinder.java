/*
 * Binds TestscoresActivity's back and add images, title text, score list and loading label to its
 * fields. Only the back image gets a click listener, which is given the binder and the target.
 * Each lookup is required and fails with the given description when its id is missing. Unbinding
 * clears all five fields.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class TestscoresActivity$$ViewBinder<T extends cn.obterel.scard.activity.TestscoresActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
        target.backBtn = finder.<ImageView>castView(view, R.id.img_back, "field 'backBtn'");
        view.setOnClickListener(new TestscoresBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
        target.titleView = finder.<TextView>castView(view, R.id.txt_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'addBtn'");
        target.addBtn = finder.<ImageView>castView(view, R.id.img_add, "field 'addBtn'");
        view = finder.findRequiredView(source, R.id.scorelist, "field 'listView'");
        target.listView = finder.<ListView>castView(view, R.id.scorelist, "field 'listView'");
        // The loading label is looked up by the list_item_label id.
        view = finder.findRequiredView(source, R.id.list_item_label, "field 'loadingView'");
        target.loadingView = finder.<TextView>castView(view, R.id.list_item_label, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.titleView = null;
        target.addBtn = null;
        target.listView = null;
        target.loadingView = null;
    }
}
