/*
 * Loads VIP info through VipRequest for VipWorkCenterActivity. isViewAttached and loadData issue
 * the same request and treat its replies the same way.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.entity.VipInfoBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VipRequest;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;

public class VipWorkCenterPresenter extends BasePresenter<VipWorkCenterActivity> {

    private VipRequest vipModel;

    public VipWorkCenterPresenter(VipWorkCenterActivity activity) {
        vipModel=new VipRequest(activity);
    }

    public void isViewAttached() {
        // Returns no value. Both callbacks pass the reply to showVipInfoData, so the view must
        // accept failure data, possibly null, and must still be attached when the reply arrives.
        vipModel.loadVipInfo(new RequestContract.ResultCallback<VipInfoBean>() {
            @Override
            public void onSuccessful(VipInfoBean data) {
                view.showVipInfoData(data);
            }

            @Override
            public void onFailed(VipInfoBean data) {
                view.showVipInfoData(data);
            }
        });
    }


    /**
     * Same request and handling as isViewAttached, with no progress shown.
     */
    @Override
    public void loadData() {

        //加载vip信息
        vipModel.loadVipInfo(new RequestContract.ResultCallback<VipInfoBean>() {
            @Override
            public void onSuccessful(VipInfoBean data) {
                view.showVipInfoData(data);
            }

            @Override
            public void onFailed(VipInfoBean data) {
                view.showVipInfoData(data);
            }
        });


    }
}
