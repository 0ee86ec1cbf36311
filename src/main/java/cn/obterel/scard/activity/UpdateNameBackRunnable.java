/*
 * Delayed step that presses back on the name-update screen, which it reaches through the response
 * handler that posted it.
 */
package cn.obterel.scard.activity;

class UpdateNameBackRunnable implements Runnable {
	private final UpdateNameResponseHandler updateHandler;

	UpdateNameBackRunnable(UpdateNameResponseHandler updateHandler) {
		this.updateHandler = updateHandler;
	}

	@Override
	public void run() {
		updateHandler.activity.onBackPressed();
	}
}
