/*
 * Fetches a shop's items in a given sort order through RetrofitClient's subscribeWithActivity and
 * relays the outcome to the caller's typed callback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * 店铺基本信息
 */
public class ShopApi extends BaseRequest{


    public ShopApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * 店铺商品
     * @param shopId 店铺ID
     * @param sortType
     * @param callback
     */
    public void fetchShopItems(int shopId, int sortType, final RequestContract.ResultCallback<BaseBean> callback) {
        // shopId and sortType go to getBaohufuComments in that order. The observer and the
        // callback are both typed to BaseBean, so the result passes through with no cast.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getBaohufuComments(shopId, sortType), new ResultObserver<BaseBean>() {

                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }

                });
    }

}
