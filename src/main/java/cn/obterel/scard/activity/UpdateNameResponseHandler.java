/*
 * Handles the reply to a name change. On success it sets the cached user's nickname to the
 * submitted name, hands the user back to setUser and goes back two seconds later. On failure it
 * only shows a toast.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.widget.Toast;

import cn.obterel.scard.SCardApplication;

import org.apache.http.Header;

class UpdateNameResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	/**
	 * Package-visible so UpdateNameBackRunnable can call onBackPressed on it.
	 */
	final UpdateNameActivity activity;
	private final String name;

	UpdateNameResponseHandler(UpdateNameActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onSuccess(int status, Header[] headers, String response) {
		Toast.makeText(activity, "姓名修改成功!", Toast.LENGTH_SHORT).show();
		SCardApplication.getInstance().getUserVO().setNickname(name);
		SCardApplication.getInstance().setUser(SCardApplication.getInstance().getUserVO());
		new Handler().postDelayed(new UpdateNameBackRunnable(this), 2000);
	}

	@Override
	public void onFailure(int status, Header[] headers, String response, Throwable throwable) {
		Toast.makeText(activity, "姓名修改失败!", Toast.LENGTH_SHORT).show();
	}

}
