/*
 * Wraps one remote call per method on RetrofitClient.getService() and forwards the outcome to a
 * RequestContract.ResultCallback. Each method attaches an anonymous ResultObserver whose
 * loadSucessful and loadError hand the BaseBean unchanged to callback.onSuccessful and
 * callback.onFailed. Most methods pass the Observable, the observer and the activity held by
 * BaseRequest to RetrofitClient.getInstance().subscribeWithActivity. loadDefault and loadCityList
 * build the chain themselves: it is bound to the activity until DESTROY, subscribed on the io
 * scheduler and observed on the Android main thread, so their callbacks run on the main thread.
 * loadCityPage and loadCityCidPage are shortcuts into loadCityList with a page size of 10.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Query;

public class ArticleApi extends BaseRequest {


    /**
     * Hands the activity to BaseRequest, which supplies the activity field that every request
     * below either binds to or passes on.
     */
    public ArticleApi(BaseActivity activity) {
        super(activity);
    }


    /**
     * Requests getQuanCategories with no arguments.
     */
    public void loadDefault(final RequestContract.ResultCallback  callback){

        // compose(bindUntilEvent(DESTROY)) sits upstream of the schedulers, so once the activity
        // emits DESTROY the request is disposed and a late response is dropped instead of reaching
        // callback.
        RetrofitClient.getService()
                .getQuanCategories().compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.syrinor.app.entity.ResultObserver() {

            @Override
            public void loadError(com.syrinor.app.bean.BaseBean baseBean) {
                callback.onFailed(baseBean);
            }

            @Override
            public void loadSucessful(com.syrinor.app.bean.BaseBean baseBean) {
                callback.onSuccessful(baseBean);
            }
        });

    }

    /**
     * The search text goes to deleteFriend exactly as given. Empty text is not filtered out here.
     */
    public void loadByText(final String text, final RequestContract.ResultCallback  callback) {

        // No schedulers or lifecycle binding are set here; on this path both depend on
        // subscribeWithActivity, which receives the activity, the Observable and the observer.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().deleteFriend(text),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {
                        callback.onFailed(entity);
                    } });
    }

    public void loadCityPage(@Query("cityid") String cityId, @Query("t") int type,
                              @Query("pageindex") int pageIndex, final RequestContract.ResultCallback  callback){


        loadCityList(cityId,type,0,10,pageIndex,callback);
    }

    /**
     * Same as loadCityPage but with the caller's cid. Example: loadCityCidPage("12", 3, 7, 2, cb)
     * becomes loadCityList("12", 3, 7, 10, 2, cb).
     */
    public void loadCityCidPage(@Query("cityid") String cityId, @Query("t") int type,@Query("cid") int cid,
                               @Query("pageindex") int pageIndex, final RequestContract.ResultCallback  callback){


        loadCityList(cityId,type,cid,10,pageIndex,callback);
    }

    /**
     * getQuanListByCategory takes type before cityId, the reverse of this method's order. Keep that swap if
     * either signature changes.
     */
    public void loadCityList(String cityId, int type, int cid, int ps,
                              int pageIndex, final RequestContract.ResultCallback  callback){

        // Example: loadCityList("12", 3, 7, 10, 2, cb) sends getQuanListByCategory(3, "12", 7, 10,
        // 2). The lifecycle and thread set-up match loadDefault, so results arrive on the main
        // thread and stop at DESTROY.
        RetrofitClient.getService().getQuanListByCategory(type, cityId,
                cid, ps, pageIndex)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.syrinor.app.entity.ResultObserver() {
            @Override
            public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                callback.onSuccessful(entity);
            }

            @Override
            public void loadError(com.syrinor.app.bean.BaseBean entity) {
                callback.onFailed(entity);
            } });
    }

    /**
     * The arguments reach addQuanComment in the order newsId, uid, cpage, key.
     */
    public void loadByFourParams(final int newsId, final int uid, final int cpage,final String key,
                                 final RequestContract.ResultCallback  callback){

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addQuanComment(newsId,uid,cpage,key),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {
                        callback.onFailed(entity);
                    } });
    }
    /**
     * Unlike loadCityPage, the page size is not fixed here. askId, ps and pageIndex reach
     * getQuanRelist in that order, so loadAskPage(5, 20, 1, cb) sends getQuanRelist(5, 20, 1).
     */
    public void loadAskPage(@Query("ask_id") int askId, @Query("ps") int ps,@Query("pageindex") final int pageIndex,
                            final RequestContract.ResultCallback  callback){

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getQuanRelist(askId,ps,pageIndex),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {
                        callback.onFailed(entity);
                    } });

    }

    /**
     * Sends only the id to addQuanFavorite, with no paging values.
     */
    public void loadById(final int id,final RequestContract.ResultCallback  callback){

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addQuanFavorite(id),
                new com.syrinor.app.entity.ResultObserver() {
                    @Override
                    public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(com.syrinor.app.bean.BaseBean entity) {
                        callback.onFailed(entity);
                    } });
    }

    /**
     * getFishingQuanList takes fishID and pageIndex only, so the caller has no page-size argument
     * to set here, unlike loadCityList or loadAskPage.
     */
    public void loadFishingPage(@Query("fishing_id") int fishID, @Query("pageindex") int pageIndex,
                                final RequestContract.ResultCallback  callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingQuanList(fishID, pageIndex),
                new com.syrinor.app.entity.ResultObserver() {
            @Override
            public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                callback.onSuccessful(entity);
            }

            @Override
            public void loadError(com.syrinor.app.bean.BaseBean entity) {
                callback.onFailed(entity);
            } });
    }


 /**
  * The key is sent to addFriend as given, with no trimming or empty check.
  */
 public void loadByKey(String key, final RequestContract.ResultCallback  callback) {


     RetrofitClient.getInstance().subscribeWithActivity(activity,
             RetrofitClient.getService().addFriend(key),
             new com.syrinor.app.entity.ResultObserver() {
             @Override
             public void loadSucessful(com.syrinor.app.bean.BaseBean entity) {
                    callback.onSuccessful(entity);
                }

                @Override
                public void loadError(com.syrinor.app.bean.BaseBean entity) {
                    callback.onFailed(entity);
                } });

 }
}
