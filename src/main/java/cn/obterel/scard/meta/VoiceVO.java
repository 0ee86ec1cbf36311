/*
 * Mutable bean for one voice message: the device it belongs to, who sent it, its content, when it
 * was sent and how long it lasts, and the sender's role, nickname and avatar URL, plus two view
 * flags. Fields start at Java defaults (0, false, null) until a setter or the class itself assigns
 * them, and every getter returns the field as stored.
 */
package cn.obterel.scard.meta;

public class VoiceVO {
	private long id;
	private String deviceId;
	private String from;
	private String content;
	private long time;
	private int duration;
	private String role;
	private String nickname;
	private String headimgurl;
	/**
	 * Kept as ints, unlike newMsg and playing, so callers compare them to numbers rather than test
	 * them as booleans.
	 */
	private int isOwner;
	private int isFromDevice;
	/**
	 * newMsg and playing are plain booleans with is-style getters, and both start false.
	 */
	private boolean newMsg;
	private String localPath;
	private boolean playing;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public int getIsOwner() {
		return isOwner;
	}

	public void setIsOwner(int isOwner) {
		this.isOwner = isOwner;
	}

	public int getIsFromDevice() {
		return isFromDevice;
	}

	public void setIsFromDevice(int isFromDevice) {
		this.isFromDevice = isFromDevice;
	}

	public boolean isNewMsg() {
		return newMsg;
	}

	public void setNewMsg(boolean newMsg) {
		this.newMsg = newMsg;
	}

	public String getLocalPath() {
		return localPath;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

}
