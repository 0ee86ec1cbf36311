package cn.obterel.scard.fragment;

import cn.obterel.scard.SCardApplication;

/**
 * Runs after either response overload rebuilds the banners, except when the body is empty.
 */
class EducationBannerLoadHandler extends AbstractBannerFragment.BannerResponseHandler {
    final EducationFragment fragment;

    EducationBannerLoadHandler(EducationFragment educationFragment) {
        educationFragment.super();
        fragment = educationFragment;
    }

    @Override
    public void onBannersLoaded() {
        // Only the FLAG_FOUR bit clears: mode 7 becomes 3.
        SCardApplication.getInstance().mode &= ~SCardApplication.FLAG_FOUR;
    }
}
