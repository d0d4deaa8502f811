package com.syrinor.app.contract;

import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.ResultCallback;
import com.syrinor.app.entity.WeatherBean;

import java.util.List;

/**
 * Home data of the third tab.
 */
public interface HomeContract2 {

    interface BannerListener {
        void loadBanners(ResultCallback callback);

        void removeBannerCallback(ResultCallback callback);
    }

    interface HomeView {
        void showProgress();

        void hideProgress();

        void showBanner(BannerBean bannerBean);

        void showWeather(WeatherBean weather);

        void showMessages(List<String> strings);
    }
}
