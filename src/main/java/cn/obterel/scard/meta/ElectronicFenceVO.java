/*
 * Describes one fence as read-only fields: int id, radius and status, with name, address and
 * String coordinates.
 */
package cn.obterel.scard.meta;

public class ElectronicFenceVO {
	private int id;
	private String name;
	private String address;
	private String lng;
	/**
	 * lng and lat are Strings, so callers parse them before numeric use.
	 */
	private String lat;
	private int radius;
	private int status;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getLng() {
		return lng;
	}

	public String getLat() {
		return lat;
	}

	public int getRadius() {
		return radius;
	}

	public int getStatus() {
		return status;
	}

}
