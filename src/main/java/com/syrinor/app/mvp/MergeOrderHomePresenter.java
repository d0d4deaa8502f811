/*
 * Loads a paged field list and banner data through SearchRequest for MergeOrderHomeListActivity.
 * Each method shows progress first and hides it in both callbacks, so the view must stay attached
 * until the reply.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest;
import com.syrinor.app.ui.activity.MergeOrderHomeListActivity;

import java.util.List;

public class MergeOrderHomePresenter extends BasePresenter<MergeOrderHomeListActivity> {

    private final SearchRequest homeListModel;

    public MergeOrderHomePresenter(BaseActivity activity) {
        homeListModel=new SearchRequest(activity);
    }

    @Override
    public void loadData() {    }

    public void loadFieldList(String keyword, int pageIndex) {
        // keyword and pageIndex go to loadByCodeAndType. Success passes the raw list to
        // showFieldListData and failure passes null, so a failed page 2 reaches the view the same
        // way as a failed first page.
        view.showProgress();
        homeListModel.loadByCodeAndType(keyword, pageIndex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                List list = data.list;
                view.showFieldListData(list);
            }

            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
                view.showFieldListData(null);
            }
        });
    }

    //获取banner
    public void loadBanner(String searchKey){
        view.showProgress();
        // Success casts the reply to HomeBannerBean, which throws if another BaseBean subtype
        // arrives, and hands its banner list to showBannerData. Failure only hides progress.
        homeListModel.loadByName(searchKey, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                HomeBannerBean bean= (HomeBannerBean) data;
                List<BannerBean.ListBean> bannerList = bean.banner;
                view.showBannerData(bannerList);
            }

            @Override
            public void onFailed(BaseBean data) {
                view.hideProgress();
            }
        });
    }
}
