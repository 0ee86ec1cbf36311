/*
 * Debounced click handler that passes the tapped view to TestscoresActivity.clickBack;
 * Butterknife's base class drops repeat taps that arrive in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestscoresBackClickListener extends DebouncingOnClickListener {
  private final TestscoresActivity$$ViewBinder binder;
  private final TestscoresActivity activity;

  TestscoresBackClickListener(TestscoresActivity$$ViewBinder binder, TestscoresActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickBack(view);
  }
}
