/*
 * Wraps a single url String, read-only through this class.
 */
package cn.obterel.scard.meta;

public class HeaderVO {
	private String url;

	public String getUrl() {
		return url;
	}

}
