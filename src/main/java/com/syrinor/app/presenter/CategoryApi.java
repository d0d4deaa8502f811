/*
 * Sends list and detail requests for one activity through
 * RetrofitClient.getInstance().subscribeWithActivity, using the activity held by BaseRequest.
 * Every method except loadFirstPage builds one service call and attaches an anonymous
 * ResultObserver. That observer passes the BaseBean from loadSucessful to callback.onSuccessful
 * and from loadError to callback.onFailed. loadFirstPage makes no call of its own and delegates to
 * loadPage.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;

public class CategoryApi extends BaseRequest {

    /**
     * Passes the activity to BaseRequest so that every request here can be tied to it through
     * subscribeWithActivity.
     */
    public CategoryApi(BaseActivity activity) {
        super(activity);
    }
    /**
     * Calls getHongyunQuanList with no arguments, so no paging values are sent.
     */
    public void loadAll(final RequestContract.ResultCallback  callback) {



        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunQuanList(),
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

    public void loadFirstPage(final int cid,final RequestContract.ResultCallback  callback) {

        loadPage(cid,10,callback);
    }

    /**
     * The caller sets the page size and index. getHongyunJoinedFishers receives them in the order cid, ps,
     * pageIndex.
     */
    public void loadPageByCid(final int cid,int ps,final int pageIndex,
                final RequestContract.ResultCallback  callback) {

        // This method fills in no page size, so the caller must supply one. Example:
        // loadPageByCid(4, 20, 1, cb) sends getHongyunJoinedFishers(4, 20, 1).
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunJoinedFishers(cid,ps,pageIndex),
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
     * Lists categories without a cid. ps is the page size and pageIndex the page, and
     * getHongyunQuanListPaged receives them in that order.
     */
    public void loadPage(final int ps,final int pageIndex,
                          final RequestContract.ResultCallback  callback) {

        // Example: loadPage(10, 3, cb) sends getHongyunQuanListPaged(10, 3), with page size 10 and
        // page index 3.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunQuanListPaged(ps,pageIndex),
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
     * The int code goes to getFishingAwardDetail unchanged, with no range or zero check, and the
     * reply reaches callback as a BaseBean.
     */
    public void loadByCode(final int code,final RequestContract.ResultCallback  callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFishingAwardDetail(code),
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
