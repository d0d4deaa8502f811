/*
 * Wraps the post-related endpoints: submitting a post, weather, a single post with its comments, a
 * form map and a rating. Each method forwards its arguments unchanged to one service call and
 * relays the bean from ResultObserver to the callback on both paths. Five of the six subscribe
 * directly, with requests on an IO thread, delivery on the main thread and no lifecycle binding.
 * loadComments instead goes through subscribeWithActivity with the activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.dynamic.DynamicRootInfo;

import java.util.HashMap;

public class DynamicPresenter extends BaseRequest {
    public DynamicPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The seventeen fields go to addQuanReport positionally, in exactly this order. Most are
     * Strings, with type and envir as ints, so reordering same-typed parameters here or at a call
     * site compiles and sends values to the wrong fields.
     */
    public void submitDynamic(String content, int type, String topic, int envir, String position, String longtitude, String latitude, String token, String company, String jobDefine, String understand,
                              String understandTime, String understandBackgroud, String goals, String interest, String clientId, String note,
                              RequestContract.ResultCallback callback) {
        // Nothing here cancels the request when the activity ends, so the callback may run after
        // the screen has closed.
        RetrofitClient.getService().addQuanReport(content, type, topic, envir, position, longtitude, latitude, token, company, jobDefine, understand, understandTime, understandBackgroud, goals, interest, clientId, note)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * The int named token is passed straight to getWeatherReport. The whole
     * BaseEntity<WeatherBean> goes to the callback rather than an unwrapped field, unlike
     * AccountPresenter.
     */
    public void loadWeather(int token, RequestContract.ResultCallback callback) {
        RetrofitClient.getService().getWeatherReport(token)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseEntity<WeatherBean>>() {
                    @Override
                    public void loadSucessful(BaseEntity<WeatherBean> bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseEntity<WeatherBean> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Loads one post by id as DynamicRootInfo and relays it whole on success and on error.
     */
    public void loadDynamic(int id, RequestContract.ResultCallback callback) {
        RetrofitClient.getService().getQuanDetail(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<DynamicRootInfo>() {
                    @Override
                    public void loadSucessful(DynamicRootInfo bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(DynamicRootInfo bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * The map is sent as is to addYuhuo. Nothing here checks, adds or removes entries, so its keys
     * must already match what the service expects.
     */
    public void submitForm(HashMap<String, String> map, RequestContract.ResultCallback callback) {
        RetrofitClient.getService()
                .addYuhuo(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * The six arguments go to getQuanListByFishing positionally. orderId and commentId are Strings
     * and the other four are ints, so swapping two ints compiles silently.
     */
    public void submitRating(int shopId, String orderId, String commentId, int currentRating, int labelId, int replyId, RequestContract.ResultCallback callback) {

        RetrofitClient.getService().getQuanListByFishing(shopId, orderId, commentId, currentRating, labelId, replyId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Pages the comments of one post: dynamicId picks the post, and currentPage and startCount go
     * to getQuanRelist unchanged. Unlike the other methods here, it subscribes through
     * subscribeWithActivity, passing the activity along.
     */
    public void loadComments(int dynamicId,int currentPage,int startCount,RequestContract.ResultCallback callback){
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getQuanRelist(dynamicId,currentPage,startCount),new ResultObserver<DynamicCommentBean>() {
                    @Override
                    public void loadSucessful(DynamicCommentBean dynamicCommentBean) {
                        callback.onSuccessful(dynamicCommentBean);
                    }

                    @Override
                    public void loadError(DynamicCommentBean dynamicCommentBean) {
                        callback.onFailed(dynamicCommentBean);
                    }
                });
    }
}
