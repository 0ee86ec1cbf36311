/*
 * Debounced click handler that calls ProfileActivity.onClickBack on a tap; Butterknife's base
 * class drops repeat taps that come in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileBackClickListener extends DebouncingOnClickListener {
  private final ProfileActivity$$ViewBinder binder;
  private final ProfileActivity activity;

  ProfileBackClickListener(ProfileActivity$$ViewBinder binder, ProfileActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.onClickBack();
  }
}
