package com.syrinor.app.contract;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.DataCallback;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.presenter.RequestContract;

/**
 * Angler lists of the second tab.
 */
public interface FisherContract {

    interface BannerListener {
        void loadBanner(DataCallback callback);

        void loadTypeList(int type, RequestContract.ResultCallback callback);

        void loadFilteredList(String key, String cid, int sex, int page, RequestContract.ResultCallback callback);

        void loadOrderedList(int orderType, int cid, int sex, int infoType, String city, int isTop, int pageIndex,
                             RequestContract.ResultCallback callback);
    }

    interface FisherView {
        void showProgress();

        void hideProgress();

        void onBannerLoaded(BaseBean bean);

        void onDataLoaded(BaseBean bean);

        void onWeatherLoaded(WeatherBean bean);
    }

    interface Tab2View {
    }
}
