package cn.obterel.scard.adapter;

import android.view.View;
import android.widget.Toast;

import cn.obterel.scard.meta.NotificationVO;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Handles the reply-receipt request for one notification row.
 */
class ReceiptResponseHandler extends TextHttpResponseHandler {

    final NotificationsAdaper.ViewHolder holder;

    final View view;

    /** The notification the receipt was sent for; the row may show another one by the reply. */
    final NotificationVO item;

    ReceiptResponseHandler(NotificationsAdaper.ViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
        this.item = holder.adapter.items.get(holder.position);
    }

    /**
     * Clears needReply on the item the receipt was sent for, then redraws the list.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        item.setNeedReply(0);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * On this path the item keeps its needReply value.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
        Toast.makeText(view.getContext(), "回执失败", Toast.LENGTH_SHORT).show();
    }
}
