/*
 * Handles the reply to a password change. On success it shows a toast and goes back two seconds
 * later through UpdatePwdBackRunnable. On failure it shows the server's MsgVO message.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import org.apache.http.Header;

class UpdatePwdResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	/**
	 * Package-visible so UpdatePwdBackRunnable can call onBackPressed on it.
	 */
	final UpdatePwdActivity activity;

	UpdatePwdResponseHandler(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, Header[] headers, String response) {
		Toast.makeText(activity, "密码修改成功!", Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new UpdatePwdBackRunnable(this), 2000);
	}

	@Override
	public void onFailure(int status, Header[] headers, String response, Throwable throwable) {
		// A body that isn't MsgVO JSON, or parses to null, gives the generic failure toast
		// instead.
		try {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			MsgVO msgVO = gson.fromJson(response, MsgVO.class);
			Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity, "密码修改失败!", Toast.LENGTH_SHORT).show();
		}
	}

}
