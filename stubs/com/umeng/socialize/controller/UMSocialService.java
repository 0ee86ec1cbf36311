// Stand-in for the Umeng social SDK's UMSocialService (com.umeng.socialize.controller): openShare only shows what would be shared.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
	private String shareContent;
	private final Map<SHARE_MEDIA, BaseShareContent> media = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

	UMSocialService() {
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareMedia(UMediaObject content) {
		if (content instanceof BaseShareContent) {
			media.put(((BaseShareContent) content).getTargetPlatform(), (BaseShareContent) content);
		}
	}

	/** One line a board platform: its own content (title, text, link, image) or the common text. */
	public String describe() {
		StringBuilder text = new StringBuilder();
		for (SHARE_MEDIA platform : getConfig().getPlatforms()) {
			BaseShareContent c = media.get(platform);
			text.append(platform).append(": ");
			if (c == null) {
				text.append(shareContent);
			} else {
				text.append(c.getTitle()).append(" ").append(c.getShareContent()).append(" ").append(c.getTargetUrl());
				if (c.getShareImage() != null) {
					text.append(" [图片]");
				}
			}
			text.append("\n");
		}
		return text.toString();
	}

	/** Shows the dialog "分享" with describe(); nothing is sent. */
	public void openShare(Activity activity, boolean forceShowPage) {
		new AlertDialog.Builder(activity).setTitle("分享").setMessage(describe())
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
