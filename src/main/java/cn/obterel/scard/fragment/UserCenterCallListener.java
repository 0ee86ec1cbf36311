/*
 * Places a phone call to the fragment's contact number once the user confirms the dialog.
 */
package cn.obterel.scard.fragment;

import android.content.Intent;
import android.net.Uri;

import cn.obterel.scard.util.DialogHelper;

class UserCenterCallListener
  implements DialogHelper.ConfirmCallback
{
    final UserCenterFragment fragment;

    UserCenterCallListener(UserCenterFragment userCenterFragment)
    {
        fragment = userCenterFragment;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + (fragment.contact + "").replace("-", "")));
        fragment.startActivity(intent);
    }
}
