/*
 * List row for one electronic fence: its id, name, address, centre coordinates kept as strings,
 * radius and status. Only status can change after construction.
 */
package cn.obterel.scard.widget;

public class ElectronicFenceItem extends ListItem {
	private int areaId;
	private String name;
	private String address;
	private String lon;
	private String lat;
	private int radius;
	private int status;

	/**
	 * Note the order: longitude comes before latitude in these parameters.
	 */
	public ElectronicFenceItem(int viewType, int areaId, String name,
			String address, String lon, String lat, int radius, int status) {
		super(viewType);
		this.areaId = areaId;
		this.name = name;
		this.address = address;
		this.lon = lon;
		this.lat = lat;
		this.radius = radius;
		this.status = status;
	}

	public int getAreaId() {
		return areaId;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getLon() {
		return lon;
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

	public void setStatus(int status) {
		this.status = status;
	}

}
