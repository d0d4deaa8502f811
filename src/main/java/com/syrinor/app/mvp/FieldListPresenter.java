/*
 * Loads one page of a field list for a user, city and type through a PagedListRequest. It passes
 * the BaseBean to a fragment that must implement DynamicContract.ListView2; failure passes null,
 * so the view gets hideProgress and then showData on both paths.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.RequestContract;

import retrofit2.http.Query;

public class FieldListPresenter extends BasePresenter {
    private DynamicContract.ListView2 fieldListView;
    private PagedListRequest fieldListRepository;

    public FieldListPresenter(BaseFragment baseFragment) {
        // The fragment is cast to ListView2 and its activity to BaseActivity here, so a fragment
        // that is neither fails at construction.
        fieldListView = (DynamicContract.ListView2) baseFragment;
        fieldListRepository=new PagedListRequest((BaseActivity) baseFragment.getActivity());

    }
    public void loadFieldPage(@Query("userid") String userid, @Query("cityid") String cityid, @Query("t") int ttype, @Query("tid") int tid, @Query("pageindex") int pageindex){
        fieldListView.showProgress();


        fieldListRepository.loadPagedByUser(userid, cityid, ttype, tid, pageindex, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean result) {
                        fieldListView.hideProgress();
                        fieldListView.showData(null);
                    }

                    @Override
                    public void onSuccessful(BaseBean result) {
                        fieldListView.hideProgress();
                        fieldListView.showData(result);
                    }
                });
    }

    @Override
    public void loadData() {

    }

}
