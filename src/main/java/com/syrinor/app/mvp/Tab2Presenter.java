/*
 * Serves a Tab2Fragment with a paged feed from HomeRequest, held as a
 * FisherContract.BannerListener, and with weather taken from the SearchRequest2 result. loadData
 * shows progress and requests page 1; loadFeedList itself never shows progress, though both its
 * callbacks hide it. Results reach the fragment through onDataLoaded and onWeatherLoaded.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FisherContract;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.presenter.HomeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest2;
import com.syrinor.app.ui.fragment.Tab2Fragment;

public class Tab2Presenter extends BasePresenter implements FisherContract.Tab2View {
    private Tab2Fragment tab2View;
    private final SearchRequest2 homeRepository;
    private FisherContract.BannerListener weatherRepository;

    public Tab2Presenter(Tab2Fragment tab2Fragment) {
        this.tab2View =tab2Fragment;
        homeRepository=new SearchRequest2((BaseActivity) tab2Fragment.getActivity());
        weatherRepository=new HomeRequest((BaseActivity) tab2Fragment.getActivity());
    }


    public void loadFeedList(int pageindex) {
        weatherRepository.loadTypeList(pageindex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {

                tab2View.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                tab2View.hideProgress();
                tab2View.onDataLoaded(result);

            }
        });
    }

    /**
     * The Long id is turned into text with String.valueOf, so a null id is sent as the text null.
     */
    public void loadWeather(Long cityId){
        tab2View.showProgress();
        homeRepository.loadSearchResult(String.valueOf(cityId), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                tab2View.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                tab2View.hideProgress();
                // The result must be a HomeBannerBean, and only its weather field is passed on;
                // the rest of the bean is not used here.
                HomeBannerBean homeBean=(HomeBannerBean)result;
                WeatherBean weatherBean=homeBean.weather;
                tab2View.onWeatherLoaded(weatherBean);


            }
        });

    }
    @Override
    public void loadData() {
        tab2View.showProgress();
        // Feed page numbering starts at 1.
        loadFeedList(1);
    }


}
