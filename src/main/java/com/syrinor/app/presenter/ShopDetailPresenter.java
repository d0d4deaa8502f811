/*
 * Loads one shop's detail by id as a YujuShopDetailBean and reports it to a typed callback, so the
 * success path needs no cast.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.ResultObserver;

public class ShopDetailPresenter extends BaseRequest {

    public ShopDetailPresenter(BaseActivity activity) {
        super(activity);
    }


    /**
     * The request and observer go to subscribeWithActivity with the activity inherited from
     * BaseRequest. The same bean type flows to both onSuccessful and onFailed.
     */
    public void loadShopDetail(int shopId, RequestContract.ResultCallback<YujuShopDetailBean> callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getYujuDetail(shopId), new ResultObserver<YujuShopDetailBean>() {
                    @Override
                    public void loadSucessful(YujuShopDetailBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(YujuShopDetailBean bean) {
                        callback.onFailed(bean);
                    }
                });
    }
}
