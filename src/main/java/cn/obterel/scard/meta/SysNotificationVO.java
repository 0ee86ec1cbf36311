/*
 * Holds one system notice: a long timestamp, a content String and an int type, read-only and
 * Serializable.
 */
package cn.obterel.scard.meta;

import java.io.Serializable;

public class SysNotificationVO implements Serializable {
	private long timestamp;
	private String content;
	private int type;

	public long getTimestamp() {
		return timestamp;
	}

	public String getContent() {
		return content;
	}

	public int getType() {
		return type;
	}

}
