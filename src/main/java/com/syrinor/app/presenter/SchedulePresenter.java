/*
 * Loads favorite-related data: favorite shops by page, a keyword search, a list keyed by shop and
 * quans for a shop's comment. Each method passes its arguments unchanged to one service call. It
 * hands that call to subscribeWithActivity along with the activity and a ResultObserver<BaseBean>
 * that forwards the bean on success and on error. The methods share nothing but the inherited
 * activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

public class SchedulePresenter extends BaseRequest {
    public SchedulePresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * pageSize comes before start here and in getFavoriteShops. Both are ints, so a caller that
     * swaps them compiles and asks for the wrong page.
     */
    public void loadPage(int pageSize, int start, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFavoriteShops(pageSize, start), new ResultObserver<BaseBean>() {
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
     * token, keyword, size and page go to getNearbyFavorites in that order. An empty or null
     * keyword is sent as given, with no local filtering.
     */
    public void loadSearch(String token, String keyword, int size, int page, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getNearbyFavorites(token, keyword, size, page), new ResultObserver<BaseBean>() {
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
     * size and shopId are both ints and go to getFavoriteList in this order, so their positions
     * must match the service declaration.
     */
    public void loadRange(int size, int shopId, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFavoriteList(size, shopId), new ResultObserver<BaseBean>() {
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
     * shopId and commentId go to getFavoriteQuans. Both are ints, so a swapped call compiles and
     * queries the wrong pair.
     */
    public void loadCount(int shopId, int commentId, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFavoriteQuans(shopId, commentId), new ResultObserver<BaseBean>() {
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
