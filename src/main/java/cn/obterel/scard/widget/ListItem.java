package cn.obterel.scard.widget;

/**
 * Row of MultiTypeAdapter; viewType is one of its *ViewHolder.viewType constants.
 */
public class FenceArea {
	private int viewType;

	public FenceArea(int viewType) {
		this.viewType = viewType;
	}

	public int getViewType() {
		return viewType;
	}

}
