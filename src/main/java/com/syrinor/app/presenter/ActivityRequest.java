/*
 * Sends create, edit and delete requests for an activity tied to a yujudian_id and reports each
 * result through a RequestContract.ResultCallback. Each method builds an Observable<BaseBean> from
 * RetrofitClient.getService(), subscribes it with subscribeWithActivity against the activity held
 * by BaseRequest, and maps ResultObserver's two hooks onto the callback: loadError to onFailed,
 * loadSucessful to onSuccessful. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;
import retrofit2.http.Query;

public class ActivityRequest extends BaseRequest {
    /**
     * BaseRequest keeps this activity in its activity field, and every subscribeWithActivity call
     * in this class uses that field.
     */
    public ActivityRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * No activities_id is sent on create. The arguments go to addYujuActivity in the order
     * yujudian_id, act_type, title, detail.
     */
    public void submitActivity(@Query("yujudian_id") int yujudian_id,
                               @Query("act_type") int act_type,
                               @Query("title") String title,
                               @Query("detail") String detail,
                               final RequestContract.ResultCallback callback) {
        // @Query takes effect only on Retrofit service interface methods, so here it just labels
        // the parameters; what the server receives depends on argument position in
        // addYujuActivity.
        Observable<BaseBean> observable = RetrofitClient.getService()
                .addYujuActivity(yujudian_id,act_type,title,detail);
        // The callback is declared final so the anonymous observer can reach it after this method
        // returns.
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
            @Override
            public void loadError(BaseBean baseBean) {
                // The failed BaseBean is forwarded as is, and no message is pulled out of it here.
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {

                callback.onSuccessful(baseBean);

            }
        });
    }
    /**
     * Takes the same fields as submitActivity plus activities_id, which is passed second, between
     * yujudian_id and act_type. Keep that order in step with editYujuActivity.
     */
    public void updateActivity(@Query("yujudian_id") int yujudian_id,
                               @Query("activities_id") int activities_id,
                               @Query("act_type") int act_type,
                               @Query("title") String title,
                               @Query("detail") String detail,
                               final RequestContract.ResultCallback callback) {
        // Apart from activities_id, the four create-time values keep their relative order.
        Observable<BaseBean> observable = RetrofitClient.getService()
                .editYujuActivity(yujudian_id, activities_id, act_type, title, detail);
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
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
     * Both yujudian_id and activities_id are passed together to deleteYujuActivity, with no local
     * check.
     */
    public void cancelActivity(@Query("yujudian_id") int yujudian_id,
                               @Query("activities_id") int activities_id,
                               final RequestContract.ResultCallback callback) {
        // Only the two ids are sent, and the callback gets the server's BaseBean whichever way the
        // call ends.
        Observable<BaseBean> observable = RetrofitClient.getService()
                .deleteYujuActivity(yujudian_id,activities_id);
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, new ResultObserver() {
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
