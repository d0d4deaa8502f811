/*
 * Loads field info by id through MergeApi's loadMergeDeposit and shows it on
 * MergeOrderFieldInfoActivity.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.MergeFieldInfoBean;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MergeOrderFieldInfoActivity;

public class MergeFieldInfoPresenter extends BasePresenter<MergeOrderFieldInfoActivity> {


    private final MergeApi fieldInfoModel;

    public MergeFieldInfoPresenter(BaseActivity activity) {
        fieldInfoModel = new MergeApi(activity);
    }

    @Override
    public void loadData() {

    }

    public void loadFieldInfo(int fieldId){
        // The view must be attached at call time and at reply time. Both callbacks hide progress
        // and pass the received bean to showData, so showData must accept failure data, which may
        // be null.
        view.showProgress();
        fieldInfoModel.loadMergeDeposit(fieldId, new RequestContract.ResultCallback<MergeFieldInfoBean>() {
            @Override
            public void onSuccessful(MergeFieldInfoBean data) {
                view.hideProgress();
                view.showData(data);
            }

            @Override
            public void onFailed(MergeFieldInfoBean data) {
                view.hideProgress();
                view.showData(data);
            }
        });
    }

}
