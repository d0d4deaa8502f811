/*
 * Supplies a Tab4Fragment with four independent loads: a paged shop list from GoodsApi, weather
 * from the SearchRequest2 result, equipment tab titles from UserPresenter, and nearby shops from
 * NearbyApi. Only loadShopList shows progress, yet every callback hides it, so the other loads
 * only dismiss progress shown elsewhere. All four request objects are built from the fragment's
 * activity, which must be a BaseActivity when the presenter is constructed.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.presenter.GoodsApi;
import com.syrinor.app.presenter.NearbyApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest2;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.ui.fragment.Tab4Fragment;

import java.util.List;

import retrofit2.http.Query;

public class Tab4Presenter extends BasePresenter<Tab4Fragment> {
    NearbyApi nearbyRepository;
    UserPresenter equipmentRepository;
    private final GoodsApi shopRepository;
    private final SearchRequest2 homeRepository;

    public Tab4Presenter(Tab4Fragment tab4Fragment) {
        nearbyRepository=new NearbyApi((BaseActivity) tab4Fragment.getActivity());
        shopRepository=new GoodsApi((BaseActivity) tab4Fragment.getActivity());
        equipmentRepository=new UserPresenter((BaseActivity) tab4Fragment.getActivity());
        homeRepository=new SearchRequest2((BaseActivity) tab4Fragment.getActivity());

    }
    public void loadShopList(int tab, String cityId, int areaCityId, String lng,int pageindex) {
        view.showProgress();

        // On success the list is handed to showShopList and then progress is hidden; onFailed
        // receives the raw BaseBean type.
        shopRepository.submitGoodsForm(tab,cityId,areaCityId,lng,pageindex,  new RequestContract.ResultCallback<BaseBean<ShopListBean>>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean<ShopListBean> result) {
                view.showShopList(result.list);
                view.hideProgress();
            }
        });

    }

    public void loadWeather(int cityId){
        homeRepository.loadSearchResult(String.valueOf(cityId), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                view.hideProgress();

                // The weather result must be a HomeBannerBean; only its weather field reaches
                // showWeather.
                HomeBannerBean homeBean=(HomeBannerBean)result;
                WeatherBean weatherBean=homeBean.weather;
                view.showWeather(weatherBean);


            }
        });

    }

    public void loadEquipmentTags() {
        equipmentRepository.loadAll(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean result) {
            view.hideProgress();
                // The raw list of tags becomes the fragment's tab titles as is.
                List list=result.list;
                view.setTabTitles(list);

            }
        });
    }

    public void loadNearbyShops(@Query("distance") String distance, @Query("lng") String lng, @Query("lat") String lat, @Query("cityid") String cityid, @Query("key") String key, int type, @Query("pageindex") int pageindex) {
        // The stored county id is sent as its city-level id
        String cityid1 = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        // With no stored id the default 430104 is used and sent as 430100; ids shorter than four
        // characters are sent unchanged.
        if (cityid1.length() >= 4) cityid1 = cityid1.substring(0, 4) + "00";
        nearbyRepository.loadNearbyByKey(distance,lng,lat,cityid1,key,type,pageindex,new RequestContract.ResultCallback<BaseBean<NearbyShopListBean>>() {
            @Override
            public void onFailed(BaseBean result) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(BaseBean<NearbyShopListBean> result) {
                view.hideProgress();
                // The nearby list goes to showNearbyShops after progress is hidden, the reverse of
                // the order in loadShopList.
                view.showNearbyShops(result.list);
            }
        });


    }
    @Override
    public void loadData() {

    }





}
