/*
 * Binds the seven views of a ChatMsgAdapter chat row onto the holder's fields and clears them
 * again. bind looks up each id in source through the ButterKnife Finder, which fails with the
 * given description if the view is missing, and then casts the view to the field's type. unbind
 * sets every field back to null so the holder stops referencing the row's views.
 */
package cn.obterel.scard.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class ChatMsgAdapter$ViewHolder$$ViewBinder<T extends cn.obterel.scard.adapter.ChatMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local variable is reused for every lookup, so each find must be followed by its cast
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.img_header, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.img_header, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'newMsgImg'");
    target.newMsgImg = finder.castView(view, R.id.img_new, "field 'newMsgImg'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'playImg'");
    target.playImg = finder.castView(view, R.id.img_play, "field 'playImg'");
    view = finder.findRequiredView(source, R.id.txt_duration, "field 'durationText'");
    target.durationText = finder.castView(view, R.id.txt_duration, "field 'durationText'");
    view = finder.findRequiredView(source, R.id.layout_msg, "field 'msgLayout'");
    target.msgLayout = finder.castView(view, R.id.layout_msg, "field 'msgLayout'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'time'");
    target.time = finder.castView(view, R.id.txt_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.txt_nickname, "field 'nickname'");
  }

  @Override
  public void unbind(T target) {
    target.headerImg = null;
    target.newMsgImg = null;
    target.playImg = null;
    target.durationText = null;
    target.msgLayout = null;
    target.time = null;
    target.nickname = null;
  }
}
