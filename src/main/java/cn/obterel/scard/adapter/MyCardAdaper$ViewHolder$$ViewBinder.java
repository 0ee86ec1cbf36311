/*
 * Wires a MyCardAdaper row holder to its inflated views: bind looks up each required view by id,
 * casts it into the matching holder field and sets a click listener that holds this binder and the
 * holder, while unbind sets those fields back to null.
 */
package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class MyCardAdaper$ViewHolder$$ViewBinder<T extends MyCardAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string goes into the error that findRequiredView raises when source has
		// no view with this id.
		view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'updateDevice'");
		target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
		// The title text and the radio image each get a click listener, and the two listener
		// classes differ.
		view.setOnClickListener(new UpdateDeviceClickListener(this, target));
		view = finder.findRequiredView(source, R.id.img_radio_card, "field 'radioImage' and method 'updateDevice'");
		target.radioImage = finder.castView(view, R.id.img_radio_card, "field 'radioImage'");
		view.setOnClickListener(new UpdateDeviceButtonListener(this, target));
		view = finder.findRequiredView(source, R.id.btn_card, "field 'btnCard' and method 'deleteDevice'");
		target.btnCard = finder.castView(view, R.id.btn_card, "field 'btnCard'");
		view.setOnClickListener(new DeleteDeviceClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.txtTitle = null;
		target.radioImage = null;
		target.btnCard = null;
	}

}
