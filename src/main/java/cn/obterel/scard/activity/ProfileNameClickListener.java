/*
 * Keeps the binder and target activity. Each click that DebouncingOnClickListener lets through
 * goes to onClickLayout, the same method the other profile rows use.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same routing as the header row: every debounced click calls onClickLayout with the tapped
 * view.
 */
class ProfileNameClickListener extends DebouncingOnClickListener {
  private final ProfileActivity$$ViewBinder binder;
  private final ProfileActivity activity;

  ProfileNameClickListener(ProfileActivity$$ViewBinder binder, ProfileActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickLayout(view);
  }
}
