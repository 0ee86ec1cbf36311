package cn.obterel.scard.activity;

import android.text.TextUtils;
import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.meta.VoiceVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Reply handler for a voice upload. A non-empty successful reply is parsed as the saved voice,
 * appended to the chat adapter, scrolled into view and stored locally as a one-item list. Failures
 * toast the server's msg field or a generic send-failed text.
 */
class VoiceUploadHandler extends TextHttpResponseHandler {

    private final RecordFinishHandler parent;

    VoiceUploadHandler(RecordFinishHandler parent) {
        this.parent = parent;
    }

    @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (!TextUtils.isEmpty(responseString)) {
            VoiceVO newVo;
            try {
                newVo = new Gson().fromJson(responseString, VoiceVO.class);
            } catch (Exception ex) {
                // A reply that cannot be parsed returns quietly, so the sender gets no message and
                // nothing is added.
                return;
            }
            if (newVo == null) return;
            parent.activity.adapter.addMessage(newVo);
            // Scrolls to count minus 1, the row just added. For example, when the list now holds
            // 10 rows it scrolls to index 9.
            parent.activity.scrollToPosition(parent.activity.adapter.getCount() - 1);
            // save to local
            List<VoiceVO> voiceVOs = new ArrayList<>();
            voiceVOs.add(newVo);
            parent.activity.saveVoices(voiceVOs);
        }
    }

    @Override public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            MsgVO vo = new Gson().fromJson(responseString, MsgVO.class);
            Toast.makeText(parent.activity, vo.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(parent.activity, "发送语音失败!", Toast.LENGTH_SHORT).show();
        }
    }

}
