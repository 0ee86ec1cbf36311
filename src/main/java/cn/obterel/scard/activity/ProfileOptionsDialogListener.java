/*
 * Routes a choice from the profile options dialog: item 0 starts picking from the gallery, item 1
 * starts taking a photo, and any other index does nothing.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;

class ProfileOptionsDialogListener implements DialogInterface.OnClickListener {

	private final ProfileActivity activity;

	ProfileOptionsDialogListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.out.println();
		switch (which) {
			case 0:
				activity.pickFromGallery();
				break;
			case 1:
				activity.takePhoto();
				break;
			default:
				break;
		}
	}
}
