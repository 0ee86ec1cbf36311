/*
 * Carries one banner as an int drawableId plus image and url Strings, all read-only through this
 * class.
 */
package cn.obterel.scard.meta;

public class BannerVO {
	private int drawableId;
	private String image;
	private String url;

	public int getDrawableId() {
		return drawableId;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

}
