/*
 * Loads home banners for a DynamicContract view: release subscribes getHomeBanners("0") through
 * subscribeIoMain and reports the BaseBean reply to the view's onLoadFailed or onLoadSuccess.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.ResultObserver;

public class HomeBannerPresenter extends BaseRequest implements DynamicContract.Presenter {
    /**
     * The view given here is the one that release reports to, through the inherited view field.
     */
    public HomeBannerPresenter(DynamicContract.BaseView view) {
        super(view);
    }

    @Override
    public void release() {
        RetrofitClient.getInstance().subscribeIoMain(
                RetrofitClient.getService().getHomeBanners("0"),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        view.onLoadFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        view.onLoadSuccess(models);
                    }
                });
    }
}
