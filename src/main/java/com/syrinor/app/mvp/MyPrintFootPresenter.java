/*
 * Loads a paged list through MallOrderApi and a single banner through CouponApi for the attached
 * MyPrintFootActivity. The list loader wraps its request in showing and hiding progress. The
 * banner loader shows no progress, and both of its callbacks end in showADData, with null whenever
 * there is nothing to show.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.CouponApi;
import com.syrinor.app.presenter.MallOrderApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MyPrintFootActivity;

public class MyPrintFootPresenter extends BasePresenter<MyPrintFootActivity> {

    private final MallOrderApi printFootModel;
    private final CouponApi bannerModel;

    public MyPrintFootPresenter(BaseActivity activity) {
        printFootModel = new MallOrderApi(activity);
        bannerModel = new CouponApi(activity);
    }


    @Override
    public void loadData() {

    }

    public void loadPrintFoot(int pageIndex) {
        view.showProgress();
        printFootModel.fetchMallOrder(pageIndex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                // Only the bean's list reaches the view, not the whole bean; a failure hides
                // progress and leaves the current list as it was.
                view.showData(data.list);
            }

            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
            }
        });
    }

    public void loadAdData() {

        bannerModel.fetchCouponList(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                // Only the first item is used, cast to BannerBean.ListBean; e.g. three banners
                // show just list.get(0), and a null bean, null list or empty list all show null.
                if (data != null && data.list != null && data.list.size() > 0) {
                    view.showADData((BannerBean.ListBean) data.list.get(0));
                } else {
                    view.showADData(null);
                }

            }

            @Override
            public void onFailed(BaseBean data) {
                view.showADData(null);
            }
        });
    }
}
