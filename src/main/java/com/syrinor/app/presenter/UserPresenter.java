/*
 * Wraps seven Taobao shop, favorite and order queries. Each method forwards its arguments
 * unchanged to a single service call. It wraps the callback in a ResultObserver<BaseBean> that
 * passes the bean through on both paths, then hands both with the activity to
 * subscribeWithActivity. The methods share no state beyond the activity inherited from
 * BaseRequest, so calls are independent and can be issued together. Results for concurrent calls
 * reach their own callbacks.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class UserPresenter extends BaseRequest {
    public UserPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * tag and userId go to getTaobaoShopList in that order.
     */
    public void loadByTag(String tag, int userId, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getTaobaoShopList(tag, userId), new ResultObserver<BaseBean>() {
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
     * Takes no query arguments, so every call sends the same getTaobaoFavorites request.
     */
    public void loadAll(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getTaobaoFavorites(), new ResultObserver<BaseBean>() {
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
     * name is passed straight to getShopBanner; no trimming or empty check happens here.
     */
    public void loadByName(String name, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getShopBanner(name), new ResultObserver<BaseBean>() {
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
     * province, gender and pageSize go to searchTaobaoShops positionally. province and gender are
     * both Strings, so swapping them compiles and sends the wrong filter.
     */
    public void loadFiltered(String province, String gender, int pageSize, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().searchTaobaoShops(province, gender, pageSize), new ResultObserver<BaseBean>() {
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
     * userId is passed to getTaobaoOrderList unchanged.
     */
    public void loadById(int userId, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity
                , RetrofitClient.getService().getTaobaoOrderList(userId), new ResultObserver<BaseBean>() {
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
     * position goes to getTaobaoFavoriteList as given, with no bounds check, so zero or a negative
     * value is sent as is.
     */
    public void loadByPosition(int position, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getTaobaoFavoriteList(position), new ResultObserver<BaseBean>() {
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
     * This calls addTaobaoOrder with the keyword, so each call issues one request to that
     * endpoint. Calling it twice sends two requests.
     */
    public void loadByKeyword(String keyword, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addTaobaoOrder(keyword), new ResultObserver<BaseBean>() {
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


}
