package com.syrinor.app.contract;

import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

/**
 * Contracts of the dynamic (feed) screens and of the request classes behind them.
 */
public interface DynamicContract {

    /** Receives the results a request reports by itself rather than through a callback. */
    interface BaseView<T extends BaseBean> {
        void onLoadSuccess(T data);

        void onLoadFailed(T data);
    }

    interface DynamicListView {
    }

    interface DynamicView {
    }

    /** A screen that shows one loaded page or detail. */
    interface ListView2<T extends BaseBean> {
        void showProgress();

        void hideProgress();

        void showData(T data);
    }

    /** A request holder; release() ends what it started, start() is optional. */
    interface Presenter {
        void release();

        default void start() {
        }
    }

    interface DynamicListener {
        void destroy();

        void loadRecommendList(int type, int page);

        void loadDynamicList(int type, int page, int cotent, String num, ResultCallback callback);
    }
}
