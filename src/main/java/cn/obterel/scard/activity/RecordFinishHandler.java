/*
 * Handler callback for the end of a recording. It always resets the recorder UI first, then
 * branches on msg.what. A positive value goes with the recorded File in msg.obj, and the file is
 * uploaded to the selected device's voice endpoint with VoiceUploadHandler. Zero, minus one and
 * any other value are only logged, as too short, cancelled or failed.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.AudioMsg;
import cn.obterel.scard.util.ApiClient;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;

class RecordFinishHandler
    implements Handler.Callback {

    /**
     * Package-visible so that VoiceUploadHandler can reach the chat activity through this handler.
     */
    final ChatActivity activity;

    RecordFinishHandler(ChatActivity activity) {this.activity = activity;}

    @Override
    public boolean handleMessage(Message msg) {
        activity.resetRecorderUi();
        if (msg.what > 0) {
            File file = (File) msg.obj;
            String path = file.getAbsolutePath();
            Log.w(ChatActivity.TAG, "录音成功: " + path);
            try {
                // 上传录音文件
                AudioMsg audioMsg = AudioMsg.gen(msg.what, path);
                FileInputStream fis = new FileInputStream(file);
                RequestParams params = new RequestParams();
                params.put("content", fis);
                params.put("duration", audioMsg.getiDuration());
                params.put("time", audioMsg.getTime());
                ApiClient.post("api/device/" + SCardApplication.getInstance().getSelectedDevice().getId() + "/voice", params, new VoiceUploadHandler(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (msg.what == 0) {
            Log.e(ChatActivity.TAG, "录音结束: " + "时长太短！");
        } else if (msg.what == -1) {
            Log.e(ChatActivity.TAG, "录音结束: " + "已取消！");
        } else {
            Log.e(ChatActivity.TAG, "录音失败: " + msg.what);
        }
        return false;
    }
}
