/*
 * Keeps the view binder and the target activity. For each click that DebouncingOnClickListener
 * lets through, it calls ProfileActivity.onClickLayout, so one activity method can serve several
 * rows.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced click on the bound profile view to onClickLayout, passing the clicked view
 * along.
 */
class ProfileHeaderClickListener extends DebouncingOnClickListener {
  private final ProfileActivity$$ViewBinder binder;
  private final ProfileActivity activity;

  ProfileHeaderClickListener(ProfileActivity$$ViewBinder binder, ProfileActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickLayout(view);
  }
}
