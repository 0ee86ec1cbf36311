/*
 * Wires a MyCardVipAdaper row holder to its views: bind fills the title, radio image and
 * description fields from required views, then attaches one listener to the radio image and
 * another to the row layout. unbind sets the three fields back to null. The layout view is looked
 * up only to receive its listener and is stored in no field.
 */
package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class MyCardVipAdaper$ViewHolder$$ViewBinder<T extends MyCardVipAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
		target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
		// Only the radio image, not the title, gets a click listener in this binder.
		view = finder.findRequiredView(source, R.id.img_radio_card, "field 'radioImage' and method 'updateDevice'");
		target.radioImage = finder.castView(view, R.id.img_radio_card, "field 'radioImage'");
		view.setOnClickListener(new VipUpdateDeviceClickListener(this, target));
		view = finder.findRequiredView(source, R.id.txt_description, "field 'txtDescription'");
		target.txtDescription = finder.castView(view, R.id.txt_description, "field 'txtDescription'");
		view = finder.findRequiredView(source, R.id.layout_mycard, "method 'onClickLayout'");
		view.setOnClickListener(new VipCardLayoutClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.txtTitle = null;
		target.radioImage = null;
		target.txtDescription = null;
	}

}
