/*
 * Holds one notification; every field is a primitive, String or String array, so Java
 * serialization can write it.
 */
package cn.obterel.scard.meta;

import java.io.Serializable;

public class NotificationVO implements Serializable {
	private long id;
	private String title;
	private String content;
	private String sender;
	private long timestamp;
	/**
	 * The only field with a setter, kept as an int.
	 */
	private int needReply;
	private String[] images;

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getSender() {
		return sender;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getNeedReply() {
		return needReply;
	}

	public void setNeedReply(int needReply) {
		this.needReply = needReply;
	}

	/**
	 * Returns the array itself; a caller's edits change this object.
	 */
	public String[] getImages() {
		return images;
	}

}
