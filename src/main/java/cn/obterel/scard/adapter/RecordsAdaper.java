/*
 * Shows RecordVO items as list rows, each with a date, a time and a status label. Rows are reused
 * through a ViewHolder kept in the view's tag. Status 2 gives the row a red label of its own, and
 * any other status gets the default grey label. The label, the date and the time of a row always
 * share one color.
 */
package cn.obterel.scard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obterel.scard.meta.RecordVO;
import cn.obterel.scard.widget.BaseListAdapter;

import com.njtgzn.Scard.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RecordsAdaper extends BaseListAdapter<RecordVO> {

    /**
     * Both formats use the default time zone and locale, e.g. time 0 in UTC+8 shows as 1970-01-01
     * and 08:00.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public RecordVO getRecord(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent leaves the root's layout_ attributes in the item layout
            // unapplied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The defaults are set on every call, so a recycled row that last showed a status 2 record
        // loses its red color and label.
        int colorId = R.color.color_7B7B7B;
        String status = "到达";
        final RecordVO record = getRecord(position);
        if (getRecord(position).getStatus() == 2) {
            colorId = R.color.color_D60019;
            status = "离校";
        }

        holder.status.setTextColor(parent.getContext().getResources().getColor(colorId));
        holder.date.setTextColor(parent.getContext().getResources().getColor(colorId));
        holder.time.setTextColor(parent.getContext().getResources().getColor(colorId));

        holder.status.setText(status);

        // getTime is read as epoch milliseconds, which is what the java.sql.Date constructor
        // expects.
        java.sql.Date date = new java.sql.Date(record.getTime());
        holder.date.setText(dateFormat.format(date));
        holder.time.setText(timeFormat.format(date));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.txt_record_date)
        public TextView date;
        @Bind(R.id.txt_record_time)
        public TextView time;
        @Bind(R.id.txt_record_status)
        public TextView status;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
