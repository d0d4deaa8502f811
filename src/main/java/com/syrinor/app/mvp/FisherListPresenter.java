/*
 * Loads a filtered, paged user list through ProductListApi and hands the entries to
 * FisherListView.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FisherListContract;
import com.syrinor.app.entity.UserInfo;
import com.syrinor.app.presenter.ProductListApi;
import com.syrinor.app.presenter.RequestContract;

import java.util.List;

import retrofit2.http.Query;

public class FisherListPresenter extends BasePresenter<FisherListContract.FisherListView> {

    private final ProductListApi fisherListModel;

    /**
     * The fragment's host activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    public FisherListPresenter(BaseFragment fragment) {
        fisherListModel = new ProductListApi((BaseActivity) fragment.getActivity());
    }

    @Override
    public void loadData() {

    }

    //用户列表
    public void loadFisherList(
            @Query("ordertype") int ordertype,
            @Query("cid") int cid,
            @Query("sex") int sex,
            @Query("infotype") int infotype,
            @Query("city") String cityname,
            @Query("key") String searchword,
            @Query("pageindex") int pageIndex
    ) {
        // The Retrofit @Query annotations on these parameters only label them, and the values are
        // forwarded to loadFilteredList in declaration order. The view must be attached here and
        // when the reply arrives, since neither callback checks it.
        view.showProgress();
        fisherListModel.loadFilteredList(ordertype,cid,sex,infotype,cityname,searchword,pageIndex, new RequestContract.ResultCallback<BaseBean<UserInfo>>() {
            @Override
            public void onSuccessful(BaseBean<UserInfo> data) {
                view.hideProgress();
                // Success passes data.list as it is, so an absent list reaches showFisherList as
                // null.
                List<UserInfo> mDatas=data.list;
                view.showFisherList(mDatas);
            }

            @Override
            public void onFailed(BaseBean<UserInfo> data) {
                view.hideProgress();
            }
        });
    }

}
