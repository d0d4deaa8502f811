/*
 * Fetches the category banner list without an activity: loadBanners subscribes
 * getCategoryBanner(0) through subscribeIoMain and passes the BannerBean reply to the
 * ResultCallback from the entity package.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.contract.HomeContract2;
import com.syrinor.app.entity.ResultCallback;
import com.syrinor.app.entity.ResultObserver;

/**
 * Has no fields and no constructor arguments, unlike the BaseRequest subclasses, so it can be
 * created without an activity or a view.
 */
public class BannerPresenter implements HomeContract2.BannerListener {

    @Override
    public void loadBanners(final ResultCallback callback) {
        // Same argument 0 as HomeBannerPresenter.release. Results go to onFail and
        // onSuccess of the entity ResultCallback.
        RetrofitClient.getInstance().subscribeIoMain(
                RetrofitClient.getService().getCategoryBanner(0),
                new ResultObserver<BannerBean>() {
                    @Override
                    public void loadError(BannerBean models) {
                        callback.onFail(models);
                    }

                    @Override
                    public void loadSucessful(BannerBean models) {
                        callback.onSuccess(models);
                    }
                });
    }

    @Override
    public void removeBannerCallback(ResultCallback callback) {
    }
}
