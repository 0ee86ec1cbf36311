/*
 * Dialog confirm callback that places a phone call through the owning fragment once the user
 * confirms.
 */
package cn.obterel.scard.fragment;

import android.content.Intent;
import android.net.Uri;

import cn.obterel.scard.util.DialogHelper;

class CallPhoneCallback implements DialogHelper.ConfirmCallback {
	private final ParentFragment fragment;
	private final String phoneNumber;

	CallPhoneCallback(ParentFragment fragment, String phoneNumber) {
		this.fragment = fragment;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onConfirm() {
		// Dashes are stripped before the tel: URI is built; appending "" turns a null number into
		// the text "null" rather than throwing.
		Intent dial = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + (phoneNumber + "").replace("-", "")));
		fragment.startActivity(dial);
	}

}
