/*
 * Sends one shop profile to addYujuShop through RetrofitClient.subscribeWithActivity and relays
 * the BaseBean reply to the caller's ResultCallback. The profile has thirteen fields: name,
 * address, lat and lng, tel, photos and the other text fields, plus two int flags. The request
 * uses the activity held by BaseRequest and keeps no state of its own.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

/**
 * 填写商户信息
 */

public class ShopInfoApi extends BaseRequest {

    /**
     * The activity passed in is the one the request is subscribed with.
     */
    public ShopInfoApi(BaseActivity activity) {
        super(activity);
    }

    public void submitShopInfo(@Query("name") String name,
                               @Query("address") String address,
                               @Query("lat") String lat,
                               @Query("lng") String lng,
                               @Query("location_address") String locationAddress,
                               @Query("tel") String tel,
                               @Query("mianji") String mianji,
                               @Query("product") String product,
                               @Query("shop_hours") String shopHours,
                               @Query("detail") String detail,
                               @Query("photolist") String photolist,
                               @Query("is_admin") int isAdmin,
                               @Query("is_songhuo") int isSonghuo,
                               RequestContract.ResultCallback callback){
        // Thirteen values go out by position. This order must match addYujuShop in the service,
        // or values land under the wrong keys.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addYujuShop(name, address, lat, lng, locationAddress, tel, mianji,
                        product, shopHours, detail, photolist, isAdmin, isSonghuo),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }
}
