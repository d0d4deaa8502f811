/*
 * Edits profile fields, location and categories and submits shop details through the
 * RetrofitClient service, forwarding each BaseBean to a RequestContract.ResultCallback.
 * updateProfile is the core call: it sends all twelve profile strings to editUserInfo by position.
 * updateProfileField picks, from a field name, the one slot that gets the value. Each request is
 * subscribed with subscribeWithActivity against the activity BaseRequest holds, and no state is
 * kept between calls.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

public class ProfileRequest extends BaseRequest {
    public ProfileRequest(BaseActivity activity) {
        super(activity);
    }

    public void loadRegion(@Query("provinceid") String provinceId,
                           @Query("cityid") String cityId,
                           @Query("countyid") String countyId,
                           final RequestContract.ResultCallback callback) {
        // The Observable is created inside the subscribe call, so no reference to it outlives the
        // method.
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService()
                .editUserLocation(provinceId, cityId, countyId), new ResultObserver() {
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
     * id is the only argument to editUserCategories, and the BaseBean comes back to the callback
     * unchanged.
     */
    public void loadUserInfo(String id,
                             final RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService()
                .editUserCategories(id), new ResultObserver() {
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
     * Updates a single profile field; the other fields are sent empty.
     */
    public void updateProfileField(String fieldValue, String fieldName, final RequestContract.ResultCallback callback) {
        // Switching on a String throws NullPointerException when fieldName is null. A name that
        // matches no case sends nothing and never calls the callback. Example: fieldName "sex"
        // with value "1" puts "1" in the third slot of updateProfile and "" in the other eleven.
        switch (fieldName) {
            case "nickname":
                // nickname is slot one of twelve. Each case wraps the caller's callback in one
                // that only forwards onFailed and onSuccessful.
                updateProfile(fieldValue, "", "", "", "", "", "", "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                // Each break stops fall-through, which would otherwise start another request with
                // the value in a different slot.
                break;
            case "headimg":
                // headimg is slot four, so in the argument list it comes after sex even though
                // this case is listed first.
                updateProfile("", "", "", fieldValue, "", "", "", "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "sex":
                // sex is slot three.
                updateProfile("", "", fieldValue, "", "", "", "", "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "birthday":
                // birthday is slot two.
                updateProfile("", fieldValue, "", "", "", "", "", "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "city":
                // city is slot six, a single string apart from the three region ids that
                // loadRegion sends.
                updateProfile("", "", "", "", "", fieldValue, "", "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "angel_detail":
                // angel_detail is slot five.
                updateProfile("", "", "", "", fieldValue, "", "", "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "diaoling":
                // diaoling is slot seven.
                updateProfile("", "", "", "", "", "", fieldValue, "", "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "diaoyupinci":
                // diaoyupinci is slot eight.
                updateProfile("", "", "", "", "", "", "", fieldValue, "", "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "zuijiayuhuo":
                // zuijiayuhuo is slot nine.
                updateProfile("", "", "", "", "", "", "", "", fieldValue, "", "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "danweizuida":
                // danweizuida is slot ten.
                updateProfile("", "", "", "", "", "", "", "", "", fieldValue, "", "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "weixin":
                // weixin is slot eleven.
                updateProfile("", "", "", "", "", "", "", "", "", "", fieldValue, "",new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
            case "labels":
                // labels is slot twelve, the last string before the callback.
                updateProfile("", "", "", "", "", "", "", "", "", "", "", fieldValue,new RequestContract.ResultCallback() {
                    @Override
                    public void onFailed(Object msg) {
                        callback.onFailed(msg);
                    }

                    @Override
                    public void onSuccessful(Object data) {
                        callback.onSuccessful(data);
                    }
                });
                break;
        }
    }

    /**
     * The twelve strings, including lat and lng, reach the service's submitShopInfo by position.
     * The coordinates stay strings, so the caller sets their format.
     */
    public void submitShopInfo(String name, String fisid, String lat, String lng, String locationAddress,
                               String tel, String mianji, String product, String shopHours, String detail,
                               String photolist, String songhuoArea, final RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService()
                .submitShopInfo(name, fisid, lat, lng, locationAddress, tel, mianji, product, shopHours, detail,
                        photolist, songhuoArea), new ResultObserver<BaseBean>() {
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
     * Parameter order must match editUserInfo and the slot numbers that updateProfileField relies
     * on. Swapping two parameters here would send every single-field update to the wrong field.
     */
    public void updateProfile(@Query("nickname") String nickname,
                              @Query("birthday") String birthday,
                              @Query("sex") String sex,
                              @Query("headimg") String headimg,
                              @Query("angel_detail") String angelDetail,
                              @Query("city") String city,
                              @Query("diaoling") String diaoling,
                              @Query("diaoyupinci") String diaoyupinci,
                              @Query("zuijiayuhuo") String zuijiayuhuo,
                              @Query("danweizuida") String danweizuida,
                              @Query("weixin") String weixin,
                              @Query("labels") String labels,
                              final RequestContract.ResultCallback callback) {

        Observable<BaseBean> observable = RetrofitClient.getService()
                .editUserInfo(nickname, birthday, sex, headimg, angelDetail, city, diaoling, diaoyupinci, zuijiayuhuo, danweizuida, weixin, labels);

        // The typed ResultObserver<BaseBean> gives both hooks a BaseBean directly, and each is
        // forwarded unchanged.
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean o) {
                callback.onFailed(o);
            }

            @Override
            public void loadSucessful(BaseBean o) {
                callback.onSuccessful(o);
            }
        });
    }
}
