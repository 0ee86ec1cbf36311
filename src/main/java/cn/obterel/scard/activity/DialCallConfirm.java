/*
 * Confirm callback for the dial prompt shown by WebViewUrlClient. On confirm it starts ACTION_CALL
 * with the original tel: URL, which places the call directly instead of opening the dialer.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.net.Uri;

import cn.obterel.scard.util.DialogHelper;

class DialCallConfirm implements DialogHelper.ConfirmCallback {

    private final WebViewUrlClient owner;

    private final String url;

    DialCallConfirm(WebViewUrlClient owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /** 拨号 **/
    @Override
    public void onConfirm() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
        owner.activity.startActivity(intent);
    }
}
