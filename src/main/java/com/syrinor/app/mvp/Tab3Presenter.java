/*
 * Drives a Tab3Fragment through its HomeContract2.HomeView interface. loadData requests a
 * BannerBean from ConfigRequest and shows it, and loadWeather reads the weather part of a
 * SearchRequest2 result. Each request shows progress first and hides it on both outcomes; a
 * failure passes nothing to the view.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.HomeContract2;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.presenter.ConfigRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest2;
import com.syrinor.app.ui.fragment.Tab3Fragment;

public class Tab3Presenter extends BasePresenter {
    private HomeContract2.HomeView homeView;
    private final SearchRequest2 homeRepository;
    private ConfigRequest bannerListRepository;

    public Tab3Presenter(Tab3Fragment tab3Fragment) {
        // Assigning the fragment to a HomeView field requires Tab3Fragment to implement that
        // interface, and its activity must be a BaseActivity for the casts below.
        this.homeView =tab3Fragment;
        homeRepository=new SearchRequest2((BaseActivity) tab3Fragment.getActivity());
        bannerListRepository=new ConfigRequest((BaseActivity) tab3Fragment.getActivity());
    }
    public void loadWeather(int cityId){
        homeView.showProgress();
        // cityId is sent as decimal text; on success the result is cast to HomeBannerBean and only
        // its weather is shown.
        homeRepository.loadSearchResult(String.valueOf(cityId), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                homeView.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                homeView.hideProgress();
                HomeBannerBean homeBean=(HomeBannerBean)result;
                WeatherBean weatherBean=homeBean.weather;
                homeView.showWeather(weatherBean);


            }
        });

    }


    @Override
    public void loadData() {
        homeView.showProgress();
        bannerListRepository.request(new RequestContract.ResultCallback<BannerBean>() {
            @Override
            public void onFailed(BannerBean result) {
                homeView.hideProgress();
            }

            @Override
            public void onSuccessful(BannerBean result) {
                homeView.hideProgress();
                homeView.showBanner(result);
            }
        });
    }



}
