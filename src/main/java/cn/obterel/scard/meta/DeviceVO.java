/*
 * Holds one device record with ids, name, battery, phone and school fields; only selected can be
 * changed through this class, and unset fields default to null or false.
 */
package cn.obterel.scard.meta;

public class DeviceVO {
	private String id;
	private String deviceName;
	/**
	 * The one mutable flag; setSelected overwrites it with no check against other devices.
	 */
	private boolean selected;
	private boolean fake;
	private boolean master;
	private String bindid;
	/**
	 * Battery is a String, not a number, so callers must parse it before comparing.
	 */
	private String battery;
	private String phone;
	private String studentId;
	private String classId;
	private String schoolId;
	private String grade;
	private String taobao_url;

	public String getId() {
		return id;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isFake() {
		return fake;
	}

	public boolean isMaster() {
		return master;
	}

	public String getBindid() {
		return bindid;
	}

	public String getBattery() {
		return battery;
	}

	public String getPhone() {
		return phone;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getClassId() {
		return classId;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getGrade() {
		return grade;
	}

	public String getTaobao_url() {
		return taobao_url;
	}

}
