/*
 * Handles the reply to the profile update that records a new avatar URL;
 * ProfileAvatarUploadCallback creates it once the image upload has succeeded.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.HeaderVO;

import org.apache.http.Header;

class AvatarUpdateCallback extends com.loopj.android.http.TextHttpResponseHandler {

	private final ProfileAvatarUploadCallback uploadCallback;
	private final HeaderVO vo;

	AvatarUpdateCallback(ProfileAvatarUploadCallback uploadCallback, HeaderVO vo) {
		this.uploadCallback = uploadCallback;
		this.vo = vo;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		Toast.makeText(uploadCallback.activity, "头像修改成功!", Toast.LENGTH_SHORT).show();
		// On success only, the upload reply's URL goes into the cached user, which is then handed
		// back to setUser.
		SCardApplication.getInstance().getUserVO().setHeadimgurl(vo.getUrl());
		SCardApplication.getInstance().setUser(SCardApplication.getInstance().getUserVO());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Toast.makeText(uploadCallback.activity, "头像修改失败!", Toast.LENGTH_SHORT).show();
	}

}
