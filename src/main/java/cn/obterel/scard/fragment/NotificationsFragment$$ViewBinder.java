/*
 * Binds NotificationsFragment's mListView to the list_notifications view in bind and resets it to
 * null in unbind; bind fails if the layout lacks that id.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.njtgzn.Scard.R;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_notifications, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_notifications, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
