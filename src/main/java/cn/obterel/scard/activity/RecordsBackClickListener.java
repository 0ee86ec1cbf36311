/*
 * Debounced click handler that passes the tapped view to RecordsActivity.clickBack; Butterknife's
 * base class drops repeat taps that come in quick succession.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordsBackClickListener extends DebouncingOnClickListener {
  private final RecordsActivity$$ViewBinder binder;
  private final RecordsActivity activity;

  RecordsBackClickListener(RecordsActivity$$ViewBinder binder, RecordsActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.clickBack(view);
  }
}
