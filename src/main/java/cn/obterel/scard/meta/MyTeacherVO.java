/*
 * Holds one teacher's profile as read-only fields: contact numbers and image url as Strings,
 * gender and type as ints, and a head-teacher flag.
 */
package cn.obterel.scard.meta;

public class MyTeacherVO {
	private String name;
	private String headimgurl;
	private int gender;
	private String phone;
	private String landline;
	private int type;
	private String courseName;
	private String description;
	private boolean isHeadTeacher;

	public String getName() {
		return name;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public int getGender() {
		return gender;
	}

	public String getPhone() {
		return phone;
	}

	public String getLandline() {
		return landline;
	}

	public int getType() {
		return type;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Carries the field's Is prefix into the getter name rather than the usual isX form.
	 */
	public boolean getIsHeadTeacher() {
		return isHeadTeacher;
	}

}
