/*
 * Binds RecordsActivity's title text and paging list to its fields and attaches a click listener
 * to the back image. Unbinding clears both fields.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.obterel.scard.widget.PagingListView;

import com.njtgzn.Scard.R;

public class RecordsActivity$$ViewBinder<T extends cn.obterel.scard.activity.RecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.txt_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.list_records, "field 'mListView'");
        // The explicit type argument makes the cast target PagingListView.
        target.mListView = finder.<PagingListView>castView(view, R.id.list_records, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.img_back, "method 'clickBack'");
        // The listener is given this binder and the target activity.
        view.setOnClickListener(new RecordsBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.mListView = null;
    }
}
