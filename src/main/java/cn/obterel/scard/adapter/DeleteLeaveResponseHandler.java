/*
 * Handles the reply to a leave DELETE request. On either outcome it first dismisses the adapter's
 * progress dialog. On success it drops the row at the listener's captured position and refreshes
 * the list. On failure it shows the server's message or a fixed fallback.
 */
package cn.obterel.scard.adapter;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class DeleteLeaveResponseHandler extends TextHttpResponseHandler {
  final DeleteLeaveListener listener;

  DeleteLeaveResponseHandler(DeleteLeaveListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseBody) {
    listener.adapter.progressDialog.dismiss();
    // This removes by the position stored when the row was bound, so it relies on the list not
    // shifting while the request runs.
    listener.adapter.items.remove(listener.position);
    listener.adapter.notifyDataSetChanged();
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
    listener.adapter.progressDialog.dismiss();
    try {
      // The body is read as a JSON MsgVO. A null body makes Gson return null, so getMsg throws and
      // the catch shows the generic 删除失败 toast.
      MsgVO msg = new Gson().fromJson(responseBody, MsgVO.class);
      Toast.makeText(listener.adapter.context, msg.getMsg(), Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Toast.makeText(listener.adapter.context, "删除失败，请重试", Toast.LENGTH_SHORT).show();
    }
  }
}
