/*
 * Holds one notification as read-only fields: an int type, a String deviceId, a long id, a title
 * and a desc.
 */
package cn.obterel.scard.meta;

public class GeTuiNotificationVO {
	private int type;
	private String deviceId;
	private long id;
	private String title;
	private String desc;

	public int getType() {
		return type;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

}
