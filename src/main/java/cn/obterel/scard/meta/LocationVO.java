/*
 * Holds a location as a String array, with a long upTime and an int type, all read-only here.
 */
package cn.obterel.scard.meta;

public class LocationVO {
	private String[] location;
	private long upTime;
	private int type;

	public String[] getLocation() {
		return location;
	}

	public long getUpTime() {
		return upTime;
	}

	public int getType() {
		return type;
	}

}
