/*
 * Handles the avatar image upload reply: a 200 body is parsed as a HeaderVO, and its URL is sent
 * as headimgurl in a PUT to api/user, which AvatarUpdateCallback handles.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.meta.HeaderVO;
import cn.obterel.scard.util.ApiClient;

import org.apache.http.Header;

class ProfileAvatarUploadCallback extends com.loopj.android.http.TextHttpResponseHandler {

	/**
	 * Package-visible so AvatarUpdateCallback can show its toasts on the same profile screen.
	 */
	final ProfileActivity activity;

	ProfileAvatarUploadCallback(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, Header[] headers, String response) {
		if (status == 200) {
			try {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				HeaderVO headerVO = gson.fromJson(response, HeaderVO.class);
				com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
				params.put("headimgurl", headerVO.getUrl());
				ApiClient.put("api/user", params, new AvatarUpdateCallback(this, headerVO));
			} catch (Exception e) {
				Toast.makeText(activity, "头像上传失败!", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, "头像上传失败!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(int status, Header[] headers, String response, Throwable throwable) {
		Toast.makeText(activity, "头像上传失败!", Toast.LENGTH_SHORT).show();
	}

}
