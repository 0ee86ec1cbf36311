package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.meta.VoiceVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

/**
 * Reply handler for fetching chat voice messages, either appending or prepending. A successful
 * reply is parsed, reversed, added to the activity's adapter on the chosen side and saved locally.
 * Only appended batches mark entries whose isOwner is 0 as new and then scroll to the last row.
 * Failures toast the server's msg field or a generic text. Both paths do nothing once the swipe
 * layout is gone.
 */
class MessageLoadHandler extends TextHttpResponseHandler {

    private final ChatActivity activity;

    /**
     * True appends the batch after the existing rows, marks incoming entries as new and scrolls to
     * the end; false prepends the batch without marking or scrolling.
     */
    private final boolean scrollLatest;

    MessageLoadHandler(ChatActivity activity, boolean scrollLatest) {
        this.activity = activity;
        this.scrollLatest = scrollLatest;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // A chat closed before the reply shows nothing; the next sync fetches the voices again.
        if (activity.mSwipeLayout == null) return;
        // The spinner is stopped before parsing, so it also stops when the reply is empty or
        // cannot be parsed.
        activity.mSwipeLayout.setRefreshing(false);
        try {
            VoiceVO[] voices = new Gson().fromJson(responseString, VoiceVO[].class);
            List<VoiceVO> newVoices = new ArrayList<>(Arrays.asList(voices));
            // An empty list returns here and leaves both the adapter and the local store
            // untouched.
            if (newVoices == null || newVoices.size() < 1) return;
            Collections.reverse(newVoices);
            if (scrollLatest) {
                for (VoiceVO vo : newVoices) {
                    if (vo.getIsOwner() == 0) {
                        vo.setNewMsg(true);
                    }
                }
                activity.adapter.appendMessages(newVoices);
            } else {
                activity.adapter.prependMessages(newVoices);
            }
            activity.saveVoices(newVoices);
            // The counts match when the adapter held nothing before this batch. For example, a
            // first load of 5 messages gives a count of 5, so row 4 is selected.
            if (newVoices != null && newVoices.size() == activity.adapter.getCount()) {
                // 列表只有本次数据时定位到最后一条
                activity.mListView.setSelection(newVoices.size() - 1);
            }
            if (scrollLatest) {
                // Runs after the setSelection above, so appended batches still end on the newest
                // row.
                activity.scrollToPosition(activity.adapter.getCount() - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (activity.mSwipeLayout == null) return;
        try {
            MsgVO vo = new Gson().fromJson(responseString, MsgVO.class);
            Toast.makeText(activity, vo.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(activity, "获取数据失败!", Toast.LENGTH_SHORT).show();
        }
        activity.mSwipeLayout.setRefreshing(false);
    }

}
