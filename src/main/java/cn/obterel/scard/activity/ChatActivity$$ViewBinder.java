/*
 * Wires ChatActivity's views and listeners from the layout: bind looks up each id in source, casts
 * the view and stores it in the target's field, and attaches click and touch listeners that hold
 * both this binder and the target. unbind clears the same fields afterwards but leaves those
 * listeners on the views.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the backBtn field and its click listener, and the description names
    // both uses in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'backBtn' and method 'clickBack'");
    target.backBtn = finder.castView(view, R.id.img_back, "field 'backBtn'");
    view.setOnClickListener(new ChatBackClickListener(this, target));
    target.titleView = finder.castView(
        finder.findRequiredView(source, R.id.txt_title, "field 'titleView'"), R.id.txt_title, "field 'titleView'");
    target.recorderTextView = finder.castView(
        finder.findRequiredView(source, R.id.txt_recorder, "field 'recorderTextView'"), R.id.txt_recorder, "field 'recorderTextView'");
    target.remainLayout = finder.castView(
        finder.findRequiredView(source, R.id.layout_remain, "field 'remainLayout'"), R.id.layout_remain, "field 'remainLayout'");
    target.remainTextView = finder.castView(
        finder.findRequiredView(source, R.id.txt_remain, "field 'remainTextView'"), R.id.txt_remain, "field 'remainTextView'");
    target.mListView = finder.castView(
        finder.findRequiredView(source, R.id.list_msg, "field 'mListView'"), R.id.list_msg, "field 'mListView'");
    target.mSwipeLayout = finder.castView(
        finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'"), R.id.swipeLayout, "field 'mSwipeLayout'");
    // layout_recorder is looked up only to receive a touch listener, and no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_recorder, "method 'touchRecorder'");
    view.setOnTouchListener(new ChatTouchListener(this, target));
    // The nine left views go into the array in id order, so index 0 is img_play_left_01 and index
    // 8 is img_play_left_09.
    target.leftPlayImgs = finder.arrayOf(new ImageView[] {
        finder.findRequiredView(source, R.id.img_play_left_01, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_02, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_03, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_04, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_05, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_06, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_07, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_08, "field 'leftPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_left_09, "field 'leftPlayImgs'")
    });
    // This array must stay the same length as leftPlayImgs, because resetRecorderUi walks both
    // arrays using the left array's length.
    target.rightPlayImgs = finder.arrayOf(new ImageView[] {
        finder.findRequiredView(source, R.id.img_play_right_01, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_02, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_03, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_04, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_05, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_06, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_07, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_08, "field 'rightPlayImgs'"),
        finder.findRequiredView(source, R.id.img_play_right_09, "field 'rightPlayImgs'")
    });
  }

  /**
   * Only the fields are nulled here, so any later ChatActivity code that reads these views would
   * get null.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleView = null;
    target.recorderTextView = null;
    target.remainLayout = null;
    target.remainTextView = null;
    target.mListView = null;
    target.mSwipeLayout = null;
    target.leftPlayImgs = null;
    target.rightPlayImgs = null;
  }
}
