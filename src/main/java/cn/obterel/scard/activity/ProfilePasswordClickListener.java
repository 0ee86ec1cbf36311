/*
 * Holds the binder and target activity. Clicks pass DebouncingOnClickListener first, and only
 * those reaching doClick are forwarded to onClickLayout.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third binding to onClickLayout; the view is passed on, so onClickLayout sees which view fired.
 */
class ProfilePasswordClickListener extends DebouncingOnClickListener {
  private final ProfileActivity$$ViewBinder binder;
  private final ProfileActivity activity;

  ProfilePasswordClickListener(ProfileActivity$$ViewBinder binder, ProfileActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickLayout(view);
  }
}
