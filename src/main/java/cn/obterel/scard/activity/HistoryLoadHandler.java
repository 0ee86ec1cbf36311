/*
 * Reply handler for a chat history request. On success it parses the voice list, reverses it,
 * flags entries whose isOwner is 0 as new, and hands the list to the activity to save and scroll.
 * On failure it toasts the server's msg field, or a generic text if that cannot be read. Once the
 * chat's swipe layout is gone, neither path does anything.
 */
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

class HistoryLoadHandler extends TextHttpResponseHandler {

    private final ChatActivity activity;

    HistoryLoadHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // A chat closed before the reply shows nothing; the next sync fetches the voices again.
        if (activity.mSwipeLayout == null) return;
        try {
            VoiceVO[] voices = new Gson().fromJson(responseString, VoiceVO[].class);
            // Gson yields null for an empty body, so Arrays.asList throws here and the catch shows
            // the generic failure toast.
            List<VoiceVO> newVoices = new ArrayList<>(Arrays.asList(voices));
            if (newVoices != null && newVoices.size() > 0) {
                // Reverses the server's order before display, e.g. [c, b, a] becomes [a, b, c].
                Collections.reverse(newVoices);
                for (VoiceVO vo : newVoices) {
                    if (vo.getIsOwner() == 0) {
                        vo.setNewMsg(true);
                    }
                }
            }
            activity.saveVoicesAndScroll(newVoices);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(activity, "获取数据失败!", Toast.LENGTH_SHORT).show();
        }
        // Runs after the catch as well, so a parse error still stops the refresh spinner.
        activity.mSwipeLayout.setRefreshing(false);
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
