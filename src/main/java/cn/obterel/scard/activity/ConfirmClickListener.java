/*
 * Dialog button listener that confirms the JavaScript result it was built with, so the page's
 * pending confirm() call receives true.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final WebChromeHandler owner;

    private final JsResult result;

    ConfirmClickListener(WebChromeHandler owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
