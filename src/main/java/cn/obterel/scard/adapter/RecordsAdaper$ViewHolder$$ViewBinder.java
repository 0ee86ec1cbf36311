/*
 * Fills the date, time and status TextViews of a RecordsAdaper.ViewHolder from a record row's
 * view, and nulls them again on unbind.
 */
package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class RecordsAdaper$ViewHolder$$ViewBinder<T extends RecordsAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, naming the field in its
        // message; castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.txt_record_date, "field 'date'");
        target.date = finder.castView(view, R.id.txt_record_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.txt_record_time, "field 'time'");
        target.time = finder.castView(view, R.id.txt_record_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.txt_record_status, "field 'status'");
        target.status = finder.castView(view, R.id.txt_record_status, "field 'status'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder let go of the row's views.
        target.date = null;
        target.time = null;
        target.status = null;
    }
}
