/*
 * Wraps the auction-log and auction-list requests. Each method makes one service call built from
 * its arguments, subscribes it with subscribeWithActivity and the activity kept by BaseRequest,
 * and hands the reply unchanged to a RequestContract.ResultCallback. loadInfoPaged is the only
 * method that delegates; it fixes the last argument of loadInfoByRange. Every observer is raw, so
 * callers receive plain BaseBean objects and have to know which payload each call returns. The
 * methods share no state beyond the inherited activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class InfoPresenter extends BaseRequest {
    public InfoPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * startIndex and downIndex follow subtypeId in that order in the call to getAuctionPaiLog.
     */
    public void loadInfoByRange(int subtypeId, int startIndex, int downIndex, RequestContract.ResultCallback callback) {
        // The three ints are not checked, so zero or negative values reach getAuctionPaiLog
        // unchanged.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getAuctionPaiLog(subtypeId, startIndex, downIndex),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * pageIndex fills startIndex and 10 fills downIndex. For example, loadInfoPaged(7, 2, cb)
     * sends getAuctionPaiLog(7, 2, 10).
     */
    public void loadInfoPaged(int subtypeId, int pageIndex, RequestContract.ResultCallback callback) {
        // Depends on the parameter order of loadInfoByRange, so a change to that method's
        // signature changes what this call sends.
        loadInfoByRange(subtypeId, pageIndex, 10, callback);
    }

    /**
     * unionId and pageindex are sent to getAuctionPaiLogSimple by position.
     */
    public void loadInfoByPair(int unionId, int pageindex, RequestContract.ResultCallback callback) {
        // Unlike loadInfoPaged, no constant is added here: only these two values reach
        // getAuctionPaiLogSimple.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getAuctionPaiLogSimple(unionId, pageindex),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });

    }

    /**
     * left and then right are sent to getMyAuctionLog in that order. Both are ints, so swapping
     * them at a call site compiles and changes the request; loadInfoByIds(5, 1, cb) sends
     * getMyAuctionLog(5, 1).
     */
    public void loadInfoByIds(int left, int right, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getMyAuctionLog(left, right),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * searchType and key are passed to buyAuction as given.
     */
    public void loadInfoBySearch(int searchType, String key, RequestContract.ResultCallback callback) {
        // key is sent as given, with no URL encoding, unlike the strings in
        // AwardPresenter.commitEncodedOrder. A null key is passed on as null.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().buyAuction(searchType, key),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * loadInfoA through loadInfoD differ only in the service call they make: getRollAuctionList,
     * getAuctionDetail, getOverAuctionList and getAuctionList.
     */
    public void loadInfoA(int pageIndex, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getRollAuctionList(pageIndex),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    public void loadInfoB(int id, RequestContract.ResultCallback callback) {
        // Of loadInfoA to loadInfoD, this is the only one whose argument is an id and not a page
        // index.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getAuctionDetail(id),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    public void loadInfoC(int pageIndex, RequestContract.ResultCallback callback) {
        // pageIndex goes to getOverAuctionList unchanged, and no page size is sent with it.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getOverAuctionList(pageIndex),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    public void loadInfoD(int pageIndex, RequestContract.ResultCallback callback) {
        // pageIndex goes to getAuctionList unchanged, and the reply is handled the same way as in
        // loadInfoA and loadInfoC.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getAuctionList(pageIndex),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Pays a won auction issue, shipping to the given address.
     */
    public void payAuction(int issueId, int addressId, RequestContract.ResultCallback callback) {
        // The two ints are passed straight through to the service method of the same name, so 0 or
        // negative ids reach the server unchecked.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().payAuction(issueId, addressId),
                new ResultObserver() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

}
