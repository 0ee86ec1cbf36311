/*
 * Runnable that, when run, calls onBackPressed on the activity held by the given
 * UpdateLeaveResponseHandler, as if Back were pressed.
 */
package cn.obterel.scard.activity;

/**假装点击返回键**/
class BackPressRunnable implements Runnable {

    private final UpdateLeaveResponseHandler holder;

    BackPressRunnable(UpdateLeaveResponseHandler holder) {
        this.holder = holder;
    }

    @Override public void run() {
        holder.activity.onBackPressed();
    }
}
