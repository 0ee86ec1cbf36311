/*
 * List row for one teacher: name, picture, gender, mobile and landline numbers, type, course,
 * description, and whether they are the head teacher. All values are fixed at construction.
 */
package cn.obterel.scard.widget;

public class Teacher extends ListItem {
	private String name;
	private String pic;
	private int gender;
	private String phone;
	private String landline;
	private int type;
	private String courseName;
	private String description;
	private boolean isHeadTeacher;

	/**
	 * Several adjacent String and int parameters share a type, so swapped arguments still compile;
	 * keep the order of the fields.
	 */
	public Teacher(int viewType, String name, String pic, int gender,
			String phone, String landline, int type, String courseName,
			String description, boolean isHeadTeacher) {
		super(viewType);
		this.name = name;
		this.pic = pic;
		this.gender = gender;
		this.phone = phone;
		this.landline = landline;
		this.type = type;
		this.courseName = courseName;
		this.description = description;
		this.isHeadTeacher = isHeadTeacher;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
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

	public boolean isHeadTeacher() {
		return isHeadTeacher;
	}

}
