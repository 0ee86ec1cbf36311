/*
 * Dialog key listener that logs each key event and returns true, consuming every key so that Back
 * cannot dismiss the JavaScript confirm dialog.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsKeyListener implements DialogInterface.OnKeyListener {

    private final WebChromeHandler owner;

    JsKeyListener(WebChromeHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
        return true;
    }
}
