/*
 * Feeds a Tab1NewFieldFragment with banner and category data from SearchRequest2 and a paged
 * reservoir list from ProductApi. The list request forwards its eleven filter and paging arguments
 * unchanged, except lat, which may be replaced by 0. Both calls hide progress on every outcome,
 * but loadHomeBanner never shows it, so it only dismisses progress shown elsewhere.
 */
package com.syrinor.app.mvp;

import android.text.TextUtils;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest2;
import com.syrinor.app.ui.fragment.Tab1NewFieldFragment;

public class Tab1NewFieldPresenter extends BasePresenter<Tab1NewFieldFragment> {
    private SearchRequest2 homeRepository;
    private ProductApi fieldRepository;

    public Tab1NewFieldPresenter(BaseActivity baseActivity) {
        homeRepository = new SearchRequest2(baseActivity);
        fieldRepository = new ProductApi(baseActivity);

    }

    public void loadHomeBanner(String cityId) {
        homeRepository.loadSearchResult(cityId, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object result) {
                view.hideProgress();
            }

            @Override
            public void onSuccessful(Object result) {
                view.hideProgress();
                HomeBannerBean homeBean=(HomeBannerBean)result;
                // A null result after the cast is ignored, leaving banner and category as they
                // were.
                if (homeBean == null) return;
                view.setBannerData(homeBean.banner);
                view.setCategoryData(homeBean.category);

            }
        });


    }

    public void loadFieldList( int tab, String cityId, String areaCityId, int distance_type, int sort_type, String lng, String lat, int equiptype, String key, int pagesize, int pageindex) {
        // Only the first page shows progress; later pages still call hideProgress when they
        // finish.
        if (pageindex == 1) view.showProgress();
        // ids ending in "00" are sent as "0"
        String lat2 = lat;
        // For example, 430100 is sent as 0. The value 12, an empty string or null passes through
        // unchanged, because the length check needs more than two characters.
        if (!TextUtils.isEmpty(lat) && lat.length() > 2) {
            lat2 = lat;
            if (lat.endsWith("00")) {
                lat2 = "0";
            }
        }

        fieldRepository.submitProductForm(tab, cityId, areaCityId, distance_type, sort_type, lng, lat2, equiptype, key, pagesize, pageindex,
                new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object result) {
                        view.hideProgress();
                        // Failure still calls setReservoirData, with null.
                        view.setReservoirData(null);
                    }

                    @Override
                    public void onSuccessful(Object result) {
                        view.hideProgress();

                        view.setReservoirData((BaseBean) result);

                    }
                });
    }

    @Override
    public void loadData() {

    }
}
