/*
 * Binds SysNotificationFragment's notification list view and clears it on unbind; no click
 * handlers are bound.
 */
package cn.obterel.scard.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.obterel.scard.widget.PagingListView;

import com.njtgzn.Scard.R;

public class SysNotificationFragment$$ViewBinder<T extends SysNotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or wrongly typed list_notifications view fails here, and the error names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.list_notifications, "field 'mListView'");
    target.mListView = finder.<PagingListView>castView(view, R.id.list_notifications, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
