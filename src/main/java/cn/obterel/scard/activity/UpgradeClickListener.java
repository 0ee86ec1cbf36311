/*
 * Debounced click listener, built by the upgrade screen's view binder, that forwards each accepted
 * click to the activity's no-argument onClick method.
 */
package cn.obterel.scard.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpgradeClickListener extends DebouncingOnClickListener {

    private final UpgradeVIPActivity$$ViewBinder binder;

    private final UpgradeVIPActivity activity;

    UpgradeClickListener(UpgradeVIPActivity$$ViewBinder binder, UpgradeVIPActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }

}
