/*
 * Decides where the splash screen goes: with a null or empty stored cookie it opens login and
 * finishes itself; otherwise it loads the user's info.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.obterel.scard.SCardApplication;

class SplashNavigator implements Runnable {

	private final SplashActivity activity;

	SplashNavigator(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(TextUtils.isEmpty(SCardApplication.getInstance().getCookie())) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		} else {
			activity.loadUserInfo();
		}
	}

}
