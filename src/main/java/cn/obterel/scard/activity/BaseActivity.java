/*
 * Base screen offering a user-info fetch, a GET to api/user handled by UserInfoHandler, and an
 * overridable no-data hook.
 */
package cn.obterel.scard.activity;

import android.app.Activity;

import cn.obterel.scard.util.ApiClient;

public class BaseActivity extends Activity {

	protected void loadUserInfo() {
		ApiClient.get("api/user", null, new UserInfoHandler(this));
	}

	protected void onNoData() {
		//empty implement.
	}

}
