/*
 * Holds one homework entry; Java serialization can write it, since every field is a primitive,
 * String or String array.
 */
package cn.obterel.scard.meta;

import java.io.Serializable;

public class HomeWorkVO implements Serializable {
	private long id;
	private String subject;
	private String content;
	private String teacher;
	private String student;
	private long timestamp;
	/**
	 * An int, not a boolean, and the only field with a setter.
	 */
	private int needReply;
	private String[] images;

	public long getId() {
		return id;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public String getTeacher() {
		return teacher;
	}

	public String getStudent() {
		return student;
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
	 * Returns the array itself, so changes by a caller alter this object.
	 */
	public String[] getImages() {
		return images;
	}

}
