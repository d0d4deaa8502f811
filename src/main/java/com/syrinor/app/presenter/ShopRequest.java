package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import retrofit2.http.Query;

/**
 * @des 渔具店信息反馈/认领接口库 (yujudian info_report), the counterpart of FishingSpotRequest2.
 */
public class ShopRequest extends BaseRequest {
    public ShopRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * Text feedback of type itemType (closed, repeated, other question) on the shop.
     */
    public void loadShopList(int yujudianId, int itemType, String content, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().reportYuju(itemType, yujudianId, content), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    /**
     * Owner claim: is_admin is sent as 1, fileUrl is the uploaded proof.
     */
    public void loadNearbyShops(int itemType, int yujudianId, String tel, String fileUrl, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().reportYujuAdmin(itemType, yujudianId, 1, tel, fileUrl), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    /**
     * Corrected location of the shop.
     */
    public void loadLocatedShops(int itemType, int yujudianId, String lat, String lng, String locationAddress, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().reportYujuLocation(itemType, yujudianId, lat, lng, locationAddress), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }

    public void submitShopInfo(@Query("itemtype") int itemType, @Query("yujudian_id") int yujudianId, @Query("lat") String lat, @Query("lng") String lng, @Query("location_address") String locationAddress, @Query("name") String name, @Query("tel") String tel, @Query("address") String address, @Query("mianji") String mianji, @Query("product") String product, @Query("shop_hours") String shopHours, @Query("detail") String detail, @Query("is_songhuo") int isSonghuo, @Query("is_admin") int isAdmin, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().
                reportYujuDetail(itemType, yujudianId, lat, lng, locationAddress, name, tel, address, mianji, product, shopHours, detail, isSonghuo, isAdmin), new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });
    }
}
