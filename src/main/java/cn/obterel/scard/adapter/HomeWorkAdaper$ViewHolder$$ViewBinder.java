/*
 * Binds a HomeWorkAdaper row's eight views onto its ViewHolder and wires up its two clickable
 * views. bind finds each id in source through the ButterKnife Finder, which fails with the given
 * description if the view is missing, and casts the view to the field's type. For the receipt
 * button and the photo it also sets a click listener built from this binder and the holder. unbind
 * sets every field to null.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class HomeWorkAdaper$ViewHolder$$ViewBinder<T extends cn.obterel.scard.adapter.HomeWorkAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.txt_subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.txt_sender, "field 'sender'");
    target.sender = finder.castView(view, R.id.txt_sender, "field 'sender'");
    view = finder.findRequiredView(source, R.id.txt_student, "field 'student'");
    target.student = finder.castView(view, R.id.txt_student, "field 'student'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.txt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'content'");
    target.content = finder.castView(view, R.id.txt_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.btn_receipt, "field 'receipt' and method 'onClickReceipt'");
    target.receipt = finder.castView(view, R.id.btn_receipt, "field 'receipt'");
    // The listener goes on the view just found, so taps on the receipt button reach
    // HomeWorkReceiptClickListener with this holder.
    view.setOnClickListener(new HomeWorkReceiptClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_photo, "field 'photo' and method 'OnClickPhoto'");
    target.photo = finder.castView(view, R.id.img_photo, "field 'photo'");
    // Taps on the photo reach HomeWorkPhotoClickListener with the same holder as the receipt
    // button.
    view.setOnClickListener(new HomeWorkPhotoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.image_count, "field 'count'");
    target.count = finder.castView(view, R.id.image_count, "field 'count'");
  }

  @Override
  public void unbind(T target) {
    target.subject = null;
    target.sender = null;
    target.student = null;
    target.date = null;
    target.content = null;
    target.receipt = null;
    target.photo = null;
    target.count = null;
  }
}
