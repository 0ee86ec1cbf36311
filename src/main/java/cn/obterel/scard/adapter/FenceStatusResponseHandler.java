/*
 * Shows the result of a fence status PUT as a toast. It reports success as 修改成功, and on failure it
 * shows the server's message or 修改失败; it never changes the list.
 */
package cn.obterel.scard.adapter;

import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class FenceStatusResponseHandler extends TextHttpResponseHandler {
  final FenceStatusHandler handler;

  FenceStatusResponseHandler(FenceStatusHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseBody) {
    Toast.makeText(handler.adapter.context, "修改成功", Toast.LENGTH_SHORT).show();
  }

  /**
   * The error body is parsed as a JSON MsgVO. Any parse error, or a null result whose getMsg
   * throws, falls back to the fixed 修改失败 text.
   */
  @Override public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
    try {
      MsgVO msg = new Gson().fromJson(responseBody, MsgVO.class);
      Toast.makeText(handler.adapter.context, msg.getMsg(), Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Toast.makeText(handler.adapter.context, "修改失败", Toast.LENGTH_SHORT).show();
    }
  }
}
