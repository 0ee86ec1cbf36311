/*
 * Reacts to a finished banner load for ParentFragment by clearing one bit in the application-wide
 * SCardApplication mode field, leaving the other bits as they were.
 */
package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

/**
 * BannerResponseHandler is an inner class of AbstractBannerFragment, so it is built on the given
 * fragment.
 */
class ParentBannerLoadHandler extends AbstractBannerFragment.BannerResponseHandler {
	private final ParentFragment fragment;

	ParentBannerLoadHandler(ParentFragment fragment) {
		// Qualified super call, which supplies the fragment as the enclosing instance of the inner
		// superclass.
		fragment.super();
		this.fragment = fragment;
	}

	/**
	 * Repeated calls are harmless: once the bit is clear, clearing it again changes nothing.
	 */
	@Override
	public void onBannersLoaded() {
		// Clears only the parent banners' bit of mode once banners load. For example, 3 becomes 2.
		SCardApplication.getInstance().mode &= ~SCardApplication.MODE_PARENT_BANNERS;
	}
}
