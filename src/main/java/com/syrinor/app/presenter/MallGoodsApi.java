/*
 * Wraps four mall requests for one activity: goods list, goods detail, order submission and
 * categories. Each passes a service call, the activity from BaseRequest and a raw ResultObserver
 * to RetrofitClient.getInstance().subscribeWithActivity. It then forwards loadSucessful and
 * loadError to the callback without changing the result. Nothing is stored between calls.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

/**
 * 商品API
 */
public class MallGoodsApi extends BaseRequest{

    /**
     * Every request in this class is subscribed with the activity given here.
     */
    public MallGoodsApi(BaseActivity activity) {
        super(activity);
    }

    /**
     * 商城-首页
     * @param type
     * @param typeId 商品分类ID
     * @param size
     * @param goodsType
     * @param callback
     */
    public void fetchMallGoodsList(int type, int typeId, int size, int goodsType, final RequestContract.ResultCallback callback) {
        // type, typeId, size and goodsType go to operateBaohufuGet in that order. size is passed
        // as given, so a zero or negative size reaches the request unchanged.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .operateBaohufuGet(type, typeId, size, goodsType), new ResultObserver() {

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


    public void fetchMallGoodsDetail(int goodsId, final RequestContract.ResultCallback callback) {
        // goodsId is the only argument to getBaohufuList, and the detail arrives at the callback
        // as a raw BaseBean.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getBaohufuList(goodsId), new ResultObserver() {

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
     * 提交订单
     * @param goodsId
     * @param price
     * @param count
     * @param type
     * @param payType
     * @param callback
     */
    public void submitMallGoods(int goodsId, int price, int count, int type, int payType, final RequestContract.ResultCallback callback) {
        // goodsId, price, count, type and payType go to operateBaohufu in that order. Nothing here
        // multiplies price by count or checks either value, so the caller supplies them ready to
        // send.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .operateBaohufu(goodsId, price, count, type, payType), new ResultObserver() {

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
     * 商品分类
     * @param callback
     */
    public void fetchMallCategories(final RequestContract.ResultCallback callback) {
        // getBaohufuInfo takes no arguments, and the categories come back to the callback as a raw
        // BaseBean.
        RetrofitClient
                .getInstance()
                .subscribeWithActivity(activity, RetrofitClient.getService()
                        .getBaohufuInfo(), new ResultObserver() {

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
