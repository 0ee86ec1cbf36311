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
        // -5 equals ~4, so only bit 4 clears: mode 7 becomes 3.
        SCardApplication.getInstance().mode &= -5;
    }
}
