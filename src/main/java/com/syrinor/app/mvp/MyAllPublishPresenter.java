/*
 * Loads three kinds of list for MyAllPublishFragment: loadMyPublish and loadFavPublish use
 * FeedPresenter, and loadAllPublish uses PagedListRequest. Each method starts the refresh
 * indicator synchronously, so the view must be attached at call time. Callbacks return early if
 * view is null; otherwise they stop the refresh and route data.list to showFields, showShops or
 * showDynamics.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.FeedPresenter;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.fragment.MyAllPublishFragment;

import java.util.List;

public class MyAllPublishPresenter extends BasePresenter<MyAllPublishFragment> {
    FeedPresenter publishModel;
    PagedListRequest favModel;
    /**
     * The fragment's host activity must be a BaseActivity, or the casts throw ClassCastException.
     */
    public MyAllPublishPresenter(MyAllPublishFragment fragment) {
        publishModel = new FeedPresenter((BaseActivity) fragment.getActivity());
        favModel = new PagedListRequest((BaseActivity) fragment.getActivity());
    }

    @Override
    public void loadData() {

    }

    public void loadMyPublish(int type) {
        view.startRefresh();
        // type is passed straight to loadDetail, and a failure only stops the refresh.
        publishModel.loadDetail(type, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                if(view==null)return;
                view.stopRefresh();
                List list = data.list;
                view.showFields(list);
            }

            @Override
            public void onFailed(BaseBean data) {
                if(view==null)return;
                view.stopRefresh();
            }
        });
    }

    public void loadFavPublish(int favoriteType) {
        view.startRefresh();
        // favoriteType goes to loadSummary, and the list goes to showShops rather than showFields.
        publishModel.loadSummary(favoriteType, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                if(view==null)return;
                view.stopRefresh();
                List list = data.list;
                view.showShops(list);
            }

            @Override
            public void onFailed(BaseBean data) {
                if(view==null)return;
                view.stopRefresh();
            }
        });
    }

    public void loadAllPublish(int categoryId) {
        view.startRefresh();
        // Only categoryId varies here; the two empty strings and the values 2 and 0 are fixed for
        // every call.
        favModel.loadPagedByUser("","", 2, 0, categoryId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                if(view==null)return;
                view.stopRefresh();
                List list = data.list;
                view.showDynamics(list);
            }

            @Override
            public void onFailed(BaseBean data) {
                if(view==null)return;
                view.stopRefresh();
            }
        });
    }
}
