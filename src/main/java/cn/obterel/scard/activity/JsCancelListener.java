/*
 * Dialog cancel listener that cancels the JavaScript result when the confirm dialog is dismissed
 * without a button, so the page's confirm() still gets false.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnCancelListener {

    private final WebChromeHandler owner;

    private final JsResult result;

    JsCancelListener(WebChromeHandler owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
