/*
 * Lists NotificationVO items held in BaseListAdapter's items list. Each row shows the date, title,
 * content and sender, an optional receipt button, and the first attached image with an image
 * count. Each holder remembers its row position. Tapping receipt sends a PUT built from category,
 * the selected device and the notification id. Tapping the photo opens PhotoViewActivity with
 * every image URL of that notification.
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
import cn.obterel.scard.meta.NotificationVO;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DensityUtil;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.widget.BaseListAdapter;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.njtgzn.Scard.R;

import java.sql.Date;

public class NotificationsAdaper extends BaseListAdapter<NotificationVO> {
	@SuppressLint("SimpleDateFormat")
	private String category = null;

	@Override
	public int getCount() {
		return items.size();
	}

	public NotificationVO getNotification(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getNotification(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_school, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		holder.position = position;
		NotificationVO item = getNotification(position);
		// The java.sql.Date constructor reads the timestamp as milliseconds since the epoch.
		Date date = new Date(item.getTimestamp());
		holder.date.setText(DialogHelper.formatDate(date));
		holder.title.setText(item.getTitle());
		holder.content.setText(item.getContent());
		holder.sender.setText(item.getSender());
		// Only a value of exactly 1 shows the receipt button; any other value hides it.
		if (item.getNeedReply() == 1) {
			holder.receipt.setVisibility(View.VISIBLE);
		} else {
			holder.receipt.setVisibility(View.GONE);
		}
		// Clears the previous bitmap first so a recycled row does not show the old image while the
		// new one loads.
		holder.photo.setImageBitmap(null);
		if (item.getImages() != null && item.getImages().length > 0) {
			holder.photo.setVisibility(View.VISIBLE);

			// The count appears only for two or more images, so three images show "3" and a single
			// image hides it.
			if (item.getImages().length > 1) {
				holder.count.setVisibility(View.VISIBLE);
				holder.count.setText(item.getImages().length + "");
			} else {
				holder.count.setVisibility(View.GONE);
			}
			// The photo becomes a square whose side is the screen width minus DensityUtil.dip2px
			// for 50; if the width is 1080 and dip2px returns 150, each side is 930.
			holder.photo.getLayoutParams().width = DensityUtil.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(), 50.0F);
			holder.photo.getLayoutParams().height = DensityUtil.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(), 50.0F);
			// Only the first image URL is loaded, cached in memory and on disk, and stretched to
			// fill the square.
			SCardApplication.getImageLoader().displayImage(item.getImages()[0], holder.photo,
					new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build());
		} else {
			holder.photo.setVisibility(View.GONE);
			holder.count.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		final NotificationsAdaper adapter = NotificationsAdaper.this;
		@Bind(R.id.txt_title)
		public TextView title;
		@Bind(R.id.txt_sender)
		public TextView sender;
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

		@OnClick(R.id.btn_receipt)
		void onClickReceipt(View view) {
			// Returns before building any request when no category has been set.
			if (category == null || category.length() <= 0)
				return;
			RequestParams params = new RequestParams();
			params.put("classId", SCardApplication.getInstance().getSelectedDevice().getClassId());
			// The URL has the form
			// api/device/{selectedDeviceId}/{category}/notification/{notification id}, with the
			// selected device's classId as a parameter; ReceiptResponseHandler receives the holder
			// and the tapped view.
			ApiClient.put("api/device/" + SCardApplication.getInstance().getUserVO().getSelectedDeviceId() + "/" + category + "/notification/" + items.get(position).getId(), params,
					new ReceiptResponseHandler(this, view));
		}

		@OnClick(R.id.img_photo)
		void OnClickPhoto(View v) {
			// Passes the whole image URL array under "imagesUrl", not just the first image shown
			// in the row.
			v.getContext().startActivity(new Intent(v.getContext(), PhotoViewActivity.class).putExtra("imagesUrl", items.get(position).getImages()));
		}

	}

	/**
	 * Must be called with a non-empty value before receipt taps can build their URL.
	 */
	public void setCategory(String category) {
		this.category = category;
	}
}
