/*
 * Debounced click listener, built by the upgrade screen's view binder, that forwards each accepted
 * click to the activity's onClickBack and does not pass on the clicked view.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpgradeBackClickListener extends DebouncingOnClickListener {

    private final UpgradeVIPActivity$$ViewBinder binder;

    private final UpgradeVIPActivity activity;

    UpgradeBackClickListener(UpgradeVIPActivity$$ViewBinder binder, UpgradeVIPActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClickBack();
    }

}
