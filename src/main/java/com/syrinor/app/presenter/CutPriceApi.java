/*
 * Wraps five cut-price requests for one activity, the one held by BaseRequest and set through the
 * constructor. Each method builds a call on RetrofitClient.getService() and passes it, with that
 * activity and a ResultObserver, to RetrofitClient.getInstance().subscribeWithActivity. The
 * observer's loadSucessful goes to callback.onSuccessful and its loadError to callback.onFailed,
 * with the result unchanged. The methods keep no state between calls, so they can be called in any
 * order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.mall.CutPriceBuyBean;

/**
 * 首页优惠API
 */
public class CutPriceApi extends BaseRequest{


    /**
     * The activity handed to BaseRequest is the one every request in this class is subscribed
     * with.
     */
    public CutPriceApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * 生成砍价订单
     * @param cutPrice
     * @param type
     * @param goodsId
     * @param skuId
     * @param callback
     */
    public void submitCutPriceOrder(int cutPrice,int type, int goodsId , int skuId, final RequestContract.ResultCallback callback) {
        // The arguments go to launchCutPrice in the order received: cutPrice, type, goodsId,
        // skuId. None is checked here, so zero or negative ids are sent as given.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .launchCutPrice(cutPrice,type, goodsId ,skuId), new ResultObserver() {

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

    /**
     * 砍价订单列表
     * @param callback
     */
    public void fetchCutPriceList(final RequestContract.ResultCallback callback) {
        // Takes no filter or page arguments, and getMyCutPriceList is called with none, so the
        // whole list comes back in one BaseBean.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getMyCutPriceList(), new ResultObserver() {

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


    /**
     * 砍价订单详情
     * @param cutPriceId
     * @param callback
     */
    public void fetchCutPriceDetail(int cutPriceId, final RequestContract.ResultCallback callback) {
        // cutPriceId is passed straight to getCutPriceDetail without any check.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getCutPriceDetail(cutPriceId), new ResultObserver() {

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

    /**
     * 砍价查询
     * @param cutOrderId
     * @param callback
     */
    public void fetchCutPriceStatus(int cutOrderId, final RequestContract.ResultCallback callback) {
        // The status lookup goes through the service's getCutPriceList, keyed by cutOrderId.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getCutPriceList(cutOrderId), new ResultObserver() {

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

    /**
     * 砍价结算
     * @param cutOrderId
     * @param callback
     */
    public void fetchCutPriceBuy(int cutOrderId, final RequestContract.ResultCallback callback) {
        // Unlike the raw observers above, this one is typed to CutPriceBuyBean, so both overrides
        // receive that type and forward it to the callback as is.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getCutPriceBuy(cutOrderId), new ResultObserver<CutPriceBuyBean>() {

                    @Override
                    public void loadSucessful(CutPriceBuyBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(CutPriceBuyBean result) {
                        callback.onFailed(result);
                    }

                });
    }
}
