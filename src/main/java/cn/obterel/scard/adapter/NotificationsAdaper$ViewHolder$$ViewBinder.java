/*
 * Wires a NotificationsAdaper row holder to its seven views. bind looks up each id as a required
 * view and casts it into the matching holder field. Only the receipt button and the photo get
 * click listeners, each holding this binder and the holder. unbind sets all seven fields back to
 * null.
 */
package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class NotificationsAdaper$ViewHolder$$ViewBinder<T extends NotificationsAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
		target.title = finder.castView(view, R.id.txt_title, "field 'title'");
		view = finder.findRequiredView(source, R.id.txt_sender, "field 'sender'");
		target.sender = finder.castView(view, R.id.txt_sender, "field 'sender'");
		view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
		target.date = finder.castView(view, R.id.txt_date, "field 'date'");
		view = finder.findRequiredView(source, R.id.txt_content, "field 'content'");
		target.content = finder.castView(view, R.id.txt_content, "field 'content'");
		// The holder declares receipt as a TextView, so the view with this id must be a TextView
		// or a subclass of it for castView to succeed.
		view = finder.findRequiredView(source, R.id.btn_receipt, "field 'receipt' and method 'onClickReceipt'");
		target.receipt = finder.castView(view, R.id.btn_receipt, "field 'receipt'");
		view.setOnClickListener(new NotificationReceiptClickListener(this, target));
		view = finder.findRequiredView(source, R.id.img_photo, "field 'photo' and method 'OnClickPhoto'");
		target.photo = finder.castView(view, R.id.img_photo, "field 'photo'");
		view.setOnClickListener(new NotificationPhotoClickListener(this, target));
		// The view with this id is bound to count, which getView fills with the number of images.
		view = finder.findRequiredView(source, R.id.image_count, "field 'count'");
		target.count = finder.castView(view, R.id.image_count, "field 'count'");
	}

	@Override
	public void unbind(T target) {
		target.title = null;
		target.sender = null;
		target.date = null;
		target.content = null;
		target.receipt = null;
		target.photo = null;
		target.count = null;
	}

}
