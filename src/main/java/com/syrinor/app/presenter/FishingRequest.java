/*
 * Wraps two fishing-spot service calls from RetrofitClient in methods that pass each outcome to a
 * ResultCallback. Each method builds the service call and subscribes it with a ResultObserver.
 * That observer hands the same BaseBean from loadSucessful to onSuccessful and from loadError to
 * onFailed. The nearby lookup subscribes through subscribeIoMain without an activity. The
 * submission uses subscribeWithActivity with the activity field from BaseRequest, which the
 * constructor passes to super.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

import retrofit2.http.Query;

public class FishingRequest extends BaseRequest {
    public FishingRequest(BaseActivity activity) {
        super(activity);
    }

    //加载附近钓点
    public void loadNearbyFishing(int position, int length, String device, String province, ResultCallback callback) {
        // reportFishingAdmin gets a third argument fixed at 1, while position, length, device and
        // province pass through unchanged. Unlike submitFishingSpot, this path is not tied to the
        // activity.
        RetrofitClient.getInstance().subscribeIoMain(RetrofitClient.getService().reportFishingAdmin(position, length, 1, device, province), new ResultObserver() {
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

    //提交钓点, detail 需先编码
    public void submitFishingSpot(@Query("fishing_id") int fishing_id, @Query("itemtype") int itemtype, @Query("lat") String lat,
                                  @Query("lng") String lng, @Query("location_address") String location_address, @Query("name") String name,
                                  @Query("tese") String tese, @Query("address") String address, @Query("fishing_type") int fishing_type,
                                  @Query("price_type") int price_type, @Query("price") String price, @Query("guize") String guize,
                                  @Query("fishs") String fish, @Query("mianji") String mianji, @Query("diaowei") String diaowei,
                                  @Query("shuishen") String shuishen, @Query("shuizhi") String shuizhi, @Query("canying") String canying,
                                  @Query("is_huiyu") int is_huiyu, @Query("diaofa") String diaofa, @Query("detail") String detail,
                                  @Query("is_admin") int is_admin, @Query("is_yediao") int is_yediao, ResultCallback callback) {
        // Only detail is transformed, run through ApiUrls.urlEncode first, so callers pass it
        // unencoded. Every other argument goes to reportFishingDetail in the declared order.
        // Position in this call, not the @Query label beside each parameter, decides which value
        // reaches each slot.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().reportFishingDetail(fishing_id, itemtype, lat, lng, location_address, name,
                tese, address, fishing_type, price_type, price, guize, fish, mianji, diaowei, shuishen, shuizhi, canying,
                is_huiyu, diaofa, ApiUrls.urlEncode(detail), is_admin, is_yediao),
                new ResultObserver() {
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
