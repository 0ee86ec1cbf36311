/*
 * Completes a login. On success it hides the progress indicator, saves the session cookie in
 * SCardApplication, remembers the typed username in the preference store, and calls loadUserInfo
 * after the cookie is saved. On failure it hides the indicator and toasts the server's msg or a
 * fallback text.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.MsgVO;

import org.apache.http.Header;

/**
 * Stores the session cookie and the typed username after login, then loads the user.
 */
class LoginResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	final LoginActivity activity;

	LoginResponseHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		activity.hideProgress();
		// Keeps the name=value part of each Set-Cookie header, joined as one Cookie header value.
		String cookie = null;
		for (Header header : headers) {
			if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
				// Example: the headers "a=1; Path=/" and "b=2; HttpOnly" give the cookie "a=1;
				// b=2". With no Set-Cookie header, null is stored.
				String pair = header.getValue().split(";")[0].trim();
				cookie = cookie == null ? pair : cookie + "; " + pair;
			}
		}
		SCardApplication.getInstance().setCookie(cookie);
		// The name box is gone once the screen is destroyed; the typed name is then not kept.
		if (activity.mTxtUsrName != null)
			SCardApplication.getInstance().getPrefStore().putString(activity.loginUsernameKey, activity.mTxtUsrName.getText().toString());
		activity.loadUserInfo();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.hideProgress();
		try {
			// Uses the activity's shared Gson instance. A null or unparseable body falls through
			// to the fallback toast.
			MsgVO msgVO = activity.gson.fromJson(responseString, MsgVO.class);
			Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity, "登录失败!", Toast.LENGTH_SHORT).show();
		}
	}

}
