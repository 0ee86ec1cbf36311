/*
 * Delayed step that presses back on the password screen, which it reaches through the response
 * handler that posted it.
 */
package cn.obterel.scard.activity;

class UpdatePwdBackRunnable implements Runnable {
	private final UpdatePwdResponseHandler updateHandler;

	UpdatePwdBackRunnable(UpdatePwdResponseHandler updateHandler) {
		this.updateHandler = updateHandler;
	}

	@Override
	public void run() {
		updateHandler.activity.onBackPressed();
	}
}
