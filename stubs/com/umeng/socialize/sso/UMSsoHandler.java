// Stand-in for the Umeng social SDK's UMSsoHandler (com.umeng.socialize.sso): puts its platform on the share board.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
	private final SHARE_MEDIA platform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().getPlatforms().add(platform);
	}
}
