// Stand-in for the Umeng social SDK's SocializeConfig (com.umeng.socialize.bean): the platforms on the share board.
package com.umeng.socialize.bean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class SocializeConfig {
	private static final SocializeConfig config = new SocializeConfig();
	private final Set<SHARE_MEDIA> platforms = EnumSet.of(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
			SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public void removePlatform(SHARE_MEDIA... media) {
		platforms.removeAll(Arrays.asList(media));
	}

	/** The board's platforms; sso handlers add theirs here. */
	public Set<SHARE_MEDIA> getPlatforms() {
		return platforms;
	}
}
