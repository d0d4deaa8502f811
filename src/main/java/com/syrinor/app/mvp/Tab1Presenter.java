/*
 * Loads home banner data through SearchRequest2 and a filtered, paged field list through
 * ProductApi, reporting each to the Tab1Fragment held in tab1View. Both loads show progress at the
 * start and hide it on every outcome. The fragment must be attached to a BaseActivity when the
 * presenter is built, because both request objects take its cast activity.
 */
package com.syrinor.app.mvp;

import android.text.TextUtils;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FieldContract;
import com.syrinor.app.contract.HomeContract;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest2;
import com.syrinor.app.ui.fragment.Tab1Fragment;

/**
 * Presenter for the first tab. It implements the contract interfaces itself and forwards every
 * result to tab1View, the fragment passed in.
 */
public class Tab1Presenter extends BasePresenter  implements HomeContract.Tab1View , FieldContract.FieldView{
    private Tab1Fragment tab1View ;
    private final ProductApi fieldRepository;
    private final SearchRequest2 homeRepository;

    public Tab1Presenter(Tab1Fragment tab1Fragment) {
        this.tab1View =tab1Fragment;
        fieldRepository = new ProductApi((BaseActivity) tab1Fragment.getActivity());
        homeRepository=new SearchRequest2((BaseActivity) tab1Fragment.getActivity());
    }

    @Override
    public void loadHomeBanner(String cityId) {
        tab1View.showProgress();
        homeRepository.loadSearchResult(cityId, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object result) {
                tab1View.hideProgress();
            }

            @Override
            public void onSuccessful(Object result) {
                tab1View.hideProgress();
                HomeBannerBean homeBean=(HomeBannerBean)result;
                // A null banner result is dropped after progress is hidden, so onHomeBannerLoaded
                // only ever receives a non-null bean.
                if (homeBean == null) return;
                tab1View.onHomeBannerLoaded(homeBean);

            }
        });

    }


    /**
     * Arguments go to submitProductForm in the order received; only tid2 may change.
     */
    @Override
    public void loadFieldList(int t, String cityid, String areaid, int order, int method, String tid, String tid2, int spec, String key, int pagesize, int pagenum) {
        tab1View.showProgress();
        // ids ending in "00" are sent as "0"
        String tid222 = tid2;
        // For example, a tid2 of 430100 becomes 0, while 430104 stays as is, and null or short
        // values such as 00 pass through unchanged.
        if (!TextUtils.isEmpty(tid2) && tid2.length() > 2 && tid2.endsWith("00"))tid222="0";
        fieldRepository.submitProductForm(t, cityid, areaid, order, method, tid, tid222, spec, key, pagesize, pagenum,
                new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object result) {
                tab1View.hideProgress();
                // Failure reports null to onReservoirsLoaded, so the fragment hears back on both
                // paths.
                tab1View.onReservoirsLoaded(null);
            }

            @Override
            public void onSuccessful(Object result) {
                tab1View.hideProgress();
                tab1View.onReservoirsLoaded((BaseBean) result);

            }
        });
    }

    @Override
    public void loadData() {

    }
}
