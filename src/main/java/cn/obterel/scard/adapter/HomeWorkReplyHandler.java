/*
 * Handles the reply to a homework receipt request. On success it clears the needReply flag of the
 * holder's item and refreshes the list. On failure it only shows 回执失败.
 */
package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.Toast;

import cn.obterel.scard.meta.HomeWorkVO;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class HomeWorkReplyHandler extends TextHttpResponseHandler {
  private final HomeWorkAdaper.ViewHolder holder;
  private final View view;

  HomeWorkReplyHandler(HomeWorkAdaper.ViewHolder holder, View view) {
    this.holder = holder;
    this.view = view;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseBody) {
      // The holder's position is read when the response arrives, so it points at whatever item
      // that holder is bound to at that moment.
      HomeWorkVO vo=holder.adapter.items.get(holder.position);
      vo.setNeedReply(0);
      holder.adapter.notifyDataSetChanged();
  }

  @Override public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
      // The stored view is used only to obtain a context for the toast.
      Toast.makeText(view.getContext(), "回执失败", Toast.LENGTH_SHORT).show();
  }
}
