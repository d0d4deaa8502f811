/*
 * Loads one user's detail by uid through FisherPresenter and shows it on FisherDetailActivity.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;

public class FisherDetailPresenter extends BasePresenter<FisherDetailActivity> {

    FisherPresenter fisherDetailModel;

    public FisherDetailPresenter(FisherDetailActivity activity) {
        fisherDetailModel = new FisherPresenter(activity);
    }

    @Override
    public void loadData() {

    }


    //用户详情
    public void loadFisherDetail(String uid) {
        // showProgress runs synchronously, so the view must be attached here. The callbacks return
        // early if view has become null by the time the reply arrives, and progress is then left
        // as it is.
        view.showProgress();

        fisherDetailModel.loadFisherDetail(uid, new RequestContract.ResultCallback<FisherDetailBean>() {
            @Override
            public void onSuccessful(FisherDetailBean data) {
                // Success shows the data before hiding progress.
                if(view==null)return;
                view.showFisherDetailData(data);
                view.hideProgress();

            }

            @Override
            public void onFailed(FisherDetailBean data) {
                if(view==null)return;
                view.hideProgress();
            }
        });
    }

}
