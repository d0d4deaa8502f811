/*
 * Issues paged list queries straight against the service observables rather than through
 * subscribeWithActivity. Each query is bound with bindUntilEvent(ActivityEvent.DESTROY),
 * subscribed on the io scheduler and observed on the Android main thread, so callbacks run on the
 * UI thread and the stream ends when the activity is destroyed. loadDynamics, loadPagedList and
 * loadPagedByUser all reduce to loadTypedByUser by filling fixed defaults, while loadDetailBound
 * and loadTeamPage each call their own service method. Every observer relays loadError to
 * callback.onFailed and loadSucessful to callback.onSuccessful.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Query;

/**
 * @des 列表接口
 */
public class PagedListRequest extends BaseRequest {
    public PagedListRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * 按类型和页数查询
     */
    public void loadPagedList(@Query("t") int type, @Query("pageindex") int pageIndex, RequestContract.ResultCallback callback){
        // Fills userId and cityId with empty strings and infoType and tid with 0, so only type and
        // pageIndex vary. For example, (3, 2) becomes loadTypedByUser("", "", 3, 0, 0, 2).
        loadTypedByUser("","",type,0,0,pageIndex,callback);
    }

    /**
     * 默认列表，无筛选条件，第一页
     */
    public void loadDynamics(RequestContract.ResultCallback callback){
        // Traces to loadTypedByUser("", "", 0, 0, 0, 1): type 0, page 1, and every filter empty or
        // zero.
        loadPagedList(0,1,callback);
    }

    public void loadDetailBound(int flowId, RequestContract.ResultCallback callback){
        ResultObserver<BaseBean> resultObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }

            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }
        };
        // flowId is the only argument to getQuanListInfoType4. Because the binding is to DESTROY,
        // a request started in onResume can still deliver its result after onPause.
        RetrofitClient.getService().getQuanListInfoType4(flowId).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultObserver);
    }

    /**
     * 按类型和cityId 和 用户名 分页查询
     */
    public void loadPagedByUser(@Query("userid") String userId, @Query("cityid") String cityId, @Query("t") int type, @Query("tid") int tid, @Query("pageindex") int pageIndex, RequestContract.ResultCallback callback){
        // Same as loadTypedByUser with infoType fixed at 0. tid and the user and city strings pass
        // through unchanged.
        loadTypedByUser(userId,cityId,type,0,tid,pageIndex,callback);
    }
    /**
     * 按类型和cityId 和 用户名 分页查询
     * cityId  本地cityid，字符串形式
     */
    public void loadTypedByUser(@Query("userid") String userId, @Query("cityid") String cityId, @Query("t") int type, @Query("infotype") int infoType, @Query("tid") int tid, @Query("pageindex") int pageIndex, RequestContract.ResultCallback callback){
        ResultObserver<BaseBean> resultObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }

            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }
        };

        // Six values go to getQuanListByInfoType by position. userId and cityId are both strings, and
        // type, infoType, tid and pageIndex are all ints, so a swap compiles silently. Bound to
        // DESTROY like loadDetailBound.
        RetrofitClient.getService().getQuanListByInfoType(userId,cityId,type,infoType,tid,pageIndex)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultObserver);
    }

    /**
     * 根据群组 分页查询
     * cityId  本地cityid，字符串形式
     */
    public void loadTeamPage(@Query("team_id") int teamId, @Query("cityid") String cityId, @Query("t") int type, @Query("pageindex") int pageIndex, RequestContract.ResultCallback callback){
        ResultObserver<BaseBean> resultObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }

            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }
        };

        // Four values go to getTeamQuanList by position: teamId is an int, cityId a string, and
        // type and pageIndex are both ints.
        RetrofitClient.getService().getTeamQuanList(teamId,cityId,type,pageIndex)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultObserver);
    }

}
