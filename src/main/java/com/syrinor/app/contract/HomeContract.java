package com.syrinor.app.contract;

import com.syrinor.app.entity.HomeBannerBean;

/**
 * Home data of the first tab.
 */
public interface HomeContract {

    interface HomeView {
        void showProgress();

        void hideProgress();

        void onHomeBannerLoaded(HomeBannerBean bannerBean);
    }

    interface Tab1View {
        void loadHomeBanner(String cityId);
    }
}
