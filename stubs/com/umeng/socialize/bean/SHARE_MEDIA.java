// Stand-in for the Umeng social SDK's SHARE_MEDIA (com.umeng.socialize.bean): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA("新浪微博"), TENCENT("腾讯微博"), QZONE("QQ空间"), RENREN("人人网"), DOUBAN("豆瓣"),
	QQ("QQ"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

	private final String label;

	SHARE_MEDIA(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
