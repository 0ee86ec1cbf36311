/*
 * Handles the reply to a leave update. On success it dismisses the progress dialog, shows a toast,
 * clears whyEditText and posts a BackPressRunnable to run after two seconds. On failure it
 * dismisses the dialog and shows the server's message.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.widget.Toast;

import cn.obterel.scard.meta.MsgVO;

import org.apache.http.Header;

class UpdateLeaveResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	final UpdateleaveActivity activity;

	UpdateLeaveResponseHandler(UpdateleaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		activity.pdDialog.dismiss();
		Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
		activity.whyEditText.setText("");
		new Handler().postDelayed(new BackPressRunnable(this), 2 * 1000);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.pdDialog.dismiss();
		// A body that doesn't parse as MsgVO, or parses to null, falls back to the generic failure
		// toast.
		try {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			MsgVO msgVO = gson.fromJson(responseString, MsgVO.class);
			Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity, "修改失败!", Toast.LENGTH_SHORT).show();
		}
	}

}
