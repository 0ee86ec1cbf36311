package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.obterel.scard.SCardApplication;

class RecordCountdownHandler implements Handler.Callback {

    private final ChatActivity activity;

    RecordCountdownHandler(ChatActivity activity) {this.activity = activity;}

    @Override
    public boolean handleMessage(Message msg) {
        Log.d(ChatActivity.TAG, "剩余录音倒计时: " + msg.what);
        activity.remainTextView.setVisibility(View.VISIBLE);
        // The remaining time shown is maxRecordSeconds minus msg.what, e.g. a field value of 60 with
        // what=45 shows 15 seconds.
        activity.remainTextView.setText("还可以录音" + (SCardApplication.maxRecordSeconds - msg.what) + "秒");
        return false;
    }
}
