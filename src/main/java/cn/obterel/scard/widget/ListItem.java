/*
 * Base list row that records only which view type the adapter should use for it.
 */
package cn.obterel.scard.widget;

/**
 * Row of MultiTypeAdapter; viewType is one of its *ViewHolder.viewType constants.
 */
public class ListItem {
	private int viewType;

	public ListItem(int viewType) {
		this.viewType = viewType;
	}

	public int getViewType() {
		return viewType;
	}

}
