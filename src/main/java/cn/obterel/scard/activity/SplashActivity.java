/*
 * Shows the splash layout. 1500 ms after creation it runs SplashNavigator on the main thread
 * through a Handler created there. onNoData simply closes this screen.
 */
package cn.obterel.scard.activity;

import android.os.Bundle;
import android.os.Handler;

import com.njtgzn.Scard.R;

/**
 * Launcher: shows the splash, then SplashNavigator opens login or loads the user.
 */
public class SplashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new SplashNavigator(this), 1500);
	}

	@Override
	protected void onNoData() {
		finish();
	}
}
