/*
 * Loads three views keyed by paperId: a paged list, a detail and a summary. Each method builds the
 * service Observable, wraps the callback in a ResultObserver<BaseBean> that passes success and
 * error beans through unchanged, and hands both with the activity to subscribeWithActivity. The
 * methods share no state besides the inherited activity and can be called in any order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class FeedPresenter extends BaseRequest {

    public FeedPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * start, pageCount and paperId go to getMyFieldList in that order. All three are ints, so a
     * swapped call site compiles and requests the wrong page or paper.
     */
    public void loadList(int start, int pageCount, int paperId, RequestContract.ResultCallback callback) {
        io.reactivex.Observable observable = RetrofitClient.getService().getMyFieldList(
                start, pageCount, paperId);
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        };
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, observer);
    }

    /**
     * Same wrapping as loadList against getMyFishingList, with paperId as the only argument.
     */
    public void loadDetail(int paperId, RequestContract.ResultCallback callback) {
        io.reactivex.Observable observable = RetrofitClient.getService().getMyFishingList(paperId);
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        };
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, observer);
    }

    /**
     * Same wrapping again against getMyYujuList, keyed only by paperId.
     */
    public void loadSummary(int paperId, RequestContract.ResultCallback callback) {
        io.reactivex.Observable observable = RetrofitClient.getService().getMyYujuList(paperId);
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void loadError(BaseBean bean) {
                callback.onFailed(bean);
            }
        };
        RetrofitClient.getInstance().subscribeWithActivity(activity, observable, observer);
    }
}
