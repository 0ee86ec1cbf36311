/*
 * List row that carries a single month label string.
 */
package cn.obterel.scard.widget;

public class MonthItem extends ListItem {
	private String month;

	public MonthItem(int viewType, String month) {
		super(viewType);
		this.month = month;
	}

	public String getMonth() {
		return month;
	}

}
