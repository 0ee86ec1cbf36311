package cn.obterel.scard.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.obterel.scard.dao.Voice;
import cn.obterel.scard.dao.VoiceDao;
import cn.obterel.scard.meta.VoiceVO;

import com.mycompany.audio.AudioInterface;

/**
 * Item click listener for the chat list that toggles voice playback. Clicking a playing item stops
 * it. Clicking any other item stops all playback, then plays this one from its local file, or from
 * its remote content when there is no local path. It then clears the item's new flag both in
 * memory and in the local database.
 */
class VoiceItemClickListener
    implements AdapterView.OnItemClickListener {

    private final ChatActivity activity;

    VoiceItemClickListener(ChatActivity activity) {this.activity = activity;}

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            VoiceVO vo = (VoiceVO) activity.adapter.getItem(position);
            if (vo != null) {
                if (vo.isPlaying()) {
                    AudioInterface.stopPlay();
                    vo.setPlaying(false);
                } else {
                    activity.stopAllPlaying();
                    if (TextUtils.isEmpty(vo.getLocalPath())) {
                        AudioInterface.startPlayRmt(vo.getContent(), activity.playStartCallback, activity.playStopCallback);
                    } else {
                        AudioInterface.startPlay(vo.getLocalPath(), activity.playStartCallback, activity.playStopCallback);
                    }
                    vo.setNewMsg(false);
                    // unique() gives null when no stored row has this message id. The exception
                    // that follows is caught and printed, which also skips the list refresh below.
                    Voice voice = activity.voiceDao.queryBuilder().where(VoiceDao.Properties.MsgId.eq(vo.getId())).unique();
                    voice.setNewMsg(false);
                    activity.voiceDao.update(voice);
                }
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
