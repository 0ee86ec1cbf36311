/*
 * Handler callback for playback end. It looks up the VoiceVO for the string in msg.obj through the
 * chat activity, marks it not playing and redraws the list. Unmatched strings are ignored.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.obterel.scard.meta.VoiceVO;

class PlayStopHandler implements Handler.Callback {

    private final ChatActivity activity;

    PlayStopHandler(ChatActivity activity) {this.activity = activity;}

    @Override public boolean handleMessage(Message msg) {
        Log.w(ChatActivity.TAG, "播放结束");
        VoiceVO vo = activity.findVoice((String) msg.obj);
        if (vo != null) {
            vo.setPlaying(false);
            activity.adapter.notifyDataSetChanged();
        }
        return false;
    }
}
