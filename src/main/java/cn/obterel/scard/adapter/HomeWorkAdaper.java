/*
 * Shows homework notices (HomeWorkVO) from the items list inherited from BaseListAdapter as list
 * rows. getView reuses or inflates a row, stores the row's position in its ViewHolder, and fills
 * in the date, subject, content, teacher, student, receipt button and first attached photo. The
 * holder's click handlers later use that stored position either to open all of the homework's
 * images in PhotoViewActivity or to send a PUT request for that homework through ApiClient.
 */
package cn.obterel.scard.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.PhotoViewActivity;
import cn.obterel.scard.meta.HomeWorkVO;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.widget.BaseListAdapter;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.njtgzn.Scard.R;

import java.sql.Date;

public class HomeWorkAdaper extends BaseListAdapter<HomeWorkVO> {

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getHomeWorkAt(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public HomeWorkVO getHomeWorkAt(int position) {
        return items.get(position);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView was inflated by this method earlier, so its tag already holds the
        // holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_notification_homework, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Updated on every call because a recycled holder would otherwise point at the row it
        // showed before, and both click handlers read items at this position.
        holder.position = position;
        HomeWorkVO homework = getHomeWorkAt(position);
        // The timestamp is treated as milliseconds since the epoch, which is what java.sql.Date
        // expects.
        Date date = new Date(homework.getTimestamp());
        holder.date.setText(DialogHelper.formatDate(date));
        holder.subject.setText(homework.getSubject());
        holder.content.setText(homework.getContent());
        holder.sender.setText("发布者：" + homework.getTeacher());
        holder.student.setText("姓名：" + homework.getStudent());

        // Only a needReply value of exactly 1 shows the receipt button; any other value hides it.
        if (homework.getNeedReply() == 1) {
            holder.receipt.setVisibility(View.VISIBLE);
        } else {
            holder.receipt.setVisibility(View.GONE);
        }

        // Cleared first so that a recycled row does not keep showing the previous homework's
        // picture while the new one loads.
        holder.photo.setImageBitmap(null);
        if (homework.getImages() != null && homework.getImages().length > 0) {
            holder.photo.setVisibility(View.VISIBLE);
            // The count badge appears only when there are two or more images, e.g. three images
            // show "3"; a single image shows no badge.
            if (homework.getImages().length > 1) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("" + homework.getImages().length);
            } else {
                holder.count.setVisibility(View.GONE);
            }
            // Only the first image is shown in the row. The full array is passed on when the photo
            // is clicked.
            SCardApplication.getImageLoader().displayImage(homework.getImages()[0], holder.photo, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).build());
        } else {
            // A null or empty image array hides both the photo and the badge.
            holder.photo.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        final HomeWorkAdaper adapter = HomeWorkAdaper.this;

        @Bind(R.id.txt_subject)
        public TextView subject;
        @Bind(R.id.txt_sender)
        public TextView sender;
        @Bind(R.id.txt_student)
        public TextView student;
        @Bind(R.id.txt_date)
        public TextView date;
        @Bind(R.id.txt_content)
        public TextView content;
        @Bind(R.id.btn_receipt)
        public TextView receipt;
        @Bind(R.id.img_photo)
        public ImageView photo;
        @Bind(R.id.image_count)
        public TextView count;

        public int position;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Passes the whole image URL array of this row's homework as the "imagesUrl" extra.
         */
        @OnClick(R.id.img_photo)
        void OnClickPhoto(View v) {
            v.getContext().startActivity(new Intent(v.getContext(), PhotoViewActivity.class)
                    .putExtra("imagesUrl", items.get(position).getImages()));
        }

        /**
         * Sends a PUT to api/device/{selected device id}/homework/{homework id} with the selected
         * device's classId. HomeWorkReplyHandler receives this holder and the tapped view to
         * handle the response.
         */
        @OnClick(R.id.btn_receipt)
        void onClickReceipt(View v) {
            RequestParams params = new RequestParams();
            params.put("classId", SCardApplication.getInstance().getSelectedDevice().getClassId());
            ApiClient.put("api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/homework/" + items.get(position).getId(),
                    params,
                    new HomeWorkReplyHandler(this, v)
            );
        }
    }

}
