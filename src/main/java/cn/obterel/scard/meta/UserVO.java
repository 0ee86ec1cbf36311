/*
 * Holds the user's profile; selectedDeviceId is stored as a long, and only the head image url,
 * nickname and selected device can change.
 */
package cn.obterel.scard.meta;

public class UserVO {
	private long uid;
	private long selectedDeviceId;
	private String headimgurl;
	private String nickname;
	private String phone;
	private String contact;

	public long getUid() {
		return uid;
	}

	public long getSelectedDeviceId() {
		return selectedDeviceId;
	}

	/** Device ids come as strings (DeviceVO.getId()). */
	public void setSelectedDeviceId(String selectedDeviceId) {
		// Long.parseLong throws NumberFormatException on null, empty or non-numeric input, leaving
		// the previous value; for example "42" stores 42.
		this.selectedDeviceId = Long.parseLong(selectedDeviceId);
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhone() {
		return phone;
	}

	public String getContact() {
		return contact;
	}

}
