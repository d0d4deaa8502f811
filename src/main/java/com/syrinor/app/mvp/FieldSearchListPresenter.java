/*
 * Searches products by text and page using a location cached in fields, refilling that cache from
 * the SP_LOC_INFO preferences when any of the four values is empty. loadData runs an empty search
 * for page 1. Each search shows progress, sends longitude, latitude and the text to
 * submitProductInfo, and hides progress on either outcome, calling showData only on success.
 */
package com.syrinor.app.mvp;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FieldSearchListActivity;

public class FieldSearchListPresenter extends BasePresenter<FieldSearchListActivity> {

    private final ProductApi fieldRepository;
    private String latitude;
    private String longitude;
    private String cityId;
    private String areaId;

    public FieldSearchListPresenter(BaseActivity baseActivity) {
        fieldRepository = new ProductApi(baseActivity);
    }

    @Override
    public void loadData() {
        loadSearchResults("",1);
    }
    public void loadSearchResults(String searchText,int pagenum) {
        // With no attached view the call returns before any progress or request.
        if (view ==null)return;
        view.showProgress();
        // Read the stored location when any value is missing
        if (TextUtils.isEmpty(latitude)||TextUtils.isEmpty(longitude)||TextUtils.isEmpty(cityId)||TextUtils.isEmpty(areaId)){
            latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE","");
            longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE","");
            cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID");

            // An id such as 430100 that ends in 00 clears cityId and sets areaId to 0, so the
            // cache counts as incomplete and is reread on the next search; 430104 gives areaId
            // 430100; an id of one character or less gives 0.
            if (cityId.length() > 1 && cityId.endsWith("00")) {
                cityId = "";
                areaId="0";
            } else if (cityId.length() > 1) {
                areaId = cityId.substring(0, 4) + "00";
            } else areaId="0" ;

        }

        fieldRepository.submitProductInfo(longitude,latitude,"6",searchText,pagenum, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object result) {
                if (view == null) return;
                view.hideProgress();
            }

            @Override
            public void onSuccessful(Object result) {
                if (view == null) return;
                view.hideProgress();
                view.showData((BaseBean) result);
            }
        });


    }

}
