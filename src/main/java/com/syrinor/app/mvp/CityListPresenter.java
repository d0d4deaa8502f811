/*
 * Loads the city list and city search results through CityApi and hands them to the attached
 * CityListActivity. A failed full load shows null, while a failed search changes nothing on
 * screen.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.presenter.CityApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.CityListActivity;

import java.util.List;

public class CityListPresenter extends BasePresenter<CityListActivity> {

    CityApi cityModel;

    public CityListPresenter(CityListActivity activity) {
        cityModel = new CityApi(activity);
    }

    @Override
    public void loadData() {
        cityModel.request(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                // The callback is typed BaseBean but the city list lives on BaseEntity, so the
                // result is cast; a reply of another BaseBean type would throw ClassCastException
                // here.
                BaseEntity entity = (BaseEntity) data;
                List cityList = entity.city;
                view.showCityData(cityList);
            }

            @Override
            public void onFailed(BaseBean data) {
                // Null on failure lets the screen handle the empty case itself.
                view.showCityData(null);
            }
        });
    }

    public void searchCities(String value) {
        // Raw callback type, so data arrives as Object and is cast to List for the view.
        cityModel.searchCities(value, new RequestContract.ResultCallback() {
            @Override
            public void onSuccessful(Object data) {
                view.showSearchData((List) data);
            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }
}
