/*
 * Shows SysNotificationVO items as list rows, each with an icon, a title, a formatted date and the
 * notification text. getView reuses rows through a holder kept in the view's tag. It sets every
 * view on each call, picking the icon and title from the notification's numeric type, so a
 * recycled row keeps nothing of the item it showed before.
 */
package cn.obterel.scard.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obterel.scard.meta.SysNotificationVO;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.widget.BaseListAdapter;

import com.njtgzn.Scard.R;

public class SysNotificationAdaper extends BaseListAdapter<SysNotificationVO> {

    @Override
    public Object getItem(int position) {
        return getNotification(position);
    }

    /**
     * Like List.get, this throws for a position outside items.
     */
    public SysNotificationVO getNotification(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when the list above it changes.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The lint suppression covers date formatting, which here goes through
     * DialogHelper.formatDate.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the root's layout_ attributes in the row layout are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_sys, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final SysNotificationVO notification = getNotification(position);

        // getTimestamp is read as epoch milliseconds, as the java.sql.Date constructor expects.
        java.sql.Date date = new java.sql.Date(notification.getTimestamp());
        holder.date.setText(DialogHelper.formatDate(date));

        // The text is set on every call, so a recycled row shows this item's content.
        holder.content.setText(notification.getContent());

        // Types 1 to 5, 7 and 12 have their own icon and title. Types 4 and 5 share a title but use
        // different icons, and 7 and 12 render the same. Any other type shows no icon and the
        // plain 系统通知 title, so a recycled row drops the previous item's.
        switch (notification.getType()) {
            case 1:
                holder.icon.setImageResource(R.drawable.icon_msg_lowpower);
                holder.title.setText("低电通知");
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.icon_msg_poweroff);
                holder.title.setText("关机通知");
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.icon_msg_sos);
                holder.title.setText("SOS求救报警");
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.icon_msg_safearea);
                holder.title.setText("安全区域报警");
                break;
            case 5:
                holder.icon.setImageResource(R.drawable.icon_msg_location);
                holder.title.setText("安全区域报警");
                break;
            case 7:
                holder.icon.setImageResource(R.drawable.icon_msg_family);
                holder.title.setText("家庭成员通知");
                break;

            case 12:
                holder.icon.setImageResource(R.drawable.icon_msg_family);
                holder.title.setText("家庭成员通知");
                break;
            default:
                holder.icon.setImageDrawable(null);
                holder.title.setText("系统通知");
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_notification_icon)
        public ImageView icon;
        @Bind(R.id.txt_title)
        public TextView title;
        @Bind(R.id.txt_date)
        public TextView date;
        @Bind(R.id.txt_content)
        public TextView content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
