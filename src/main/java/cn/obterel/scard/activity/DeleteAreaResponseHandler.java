/*
 * Handles the reply to a fence delete request. On success it removes the fence from the activity's
 * list at the index held by the parent listener and refreshes the adapter. On failure it shows the
 * server's message, or a fixed network-error toast when that message can't be read.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class DeleteAreaResponseHandler extends TextHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        parent.activity.fences.remove(parent.areaIndex);
        parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A body that is not MsgVO JSON makes Gson throw; a null body yields a null msgVO, so
        // getMsg throws. Both land in the fallback toast.
        try {
            Gson gson = new Gson();
            MsgVO msgVO = gson.fromJson(responseString, MsgVO.class);
            Toast.makeText(parent.activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Toast.makeText(parent.activity, "删除失败,请检查网络退出重试", Toast.LENGTH_SHORT).show();
        }
    }
    DeleteAreaResponseHandler(DeleteAreaClickListener parent) {
        this.parent = parent;
    }

    final DeleteAreaClickListener parent;
}
