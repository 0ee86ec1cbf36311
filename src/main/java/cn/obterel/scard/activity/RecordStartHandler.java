/*
 * Handler callback for the start of a recording; it only logs and returns false, leaving the
 * message unconsumed.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RecordStartHandler implements Handler.Callback {

    private final ChatActivity activity;

    RecordStartHandler(ChatActivity activity) {this.activity = activity;}

    @Override public boolean handleMessage(Message msg) {
        Log.w(ChatActivity.TAG, "录音开始…");
        return false;
    }
}
