package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

/**
 * Runs after either response overload rebuilds the banners, except when the body is empty.
 */
class SchoolBannerLoadHandler extends AbstractBannerFragment.BannerResponseHandler {
    final SchoolFragment fragment;

    SchoolBannerLoadHandler(SchoolFragment schoolFragment) {
        schoolFragment.super();
        fragment = schoolFragment;
    }

    @Override
    public void onBannersLoaded() {
        // Only the FLAG_TWO bit clears: mode 7 becomes 5.
        SCardApplication.getInstance().mode &= ~SCardApplication.FLAG_TWO;
    }
}
