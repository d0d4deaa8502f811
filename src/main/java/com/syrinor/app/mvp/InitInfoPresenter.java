/*
 * Fetches initial info through NoticeRequest on loadData, records in preferences whether it
 * succeeded, and passes the result to the view.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.InitInfoContract;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.presenter.NoticeRequest;
import com.syrinor.app.presenter.RequestContract;

public class InitInfoPresenter extends BasePresenter<InitInfoContract.InitInfoView<InitInfoBean>> {

    private final NoticeRequest initInfoModel;

    public InitInfoPresenter(BaseActivity activity) {
        initInfoModel = new NoticeRequest(activity);
    }

    @Override
    public void loadData() {
        initInfoModel.request(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                // The flag is written under "IS_INITINTO" before the view check, so it holds the
                // last outcome even when no view is set. Success casts data to InitInfoBean, which
                // throws if another BaseBean subtype arrives.
                SPUtils.getInstance().put("IS_INITINTO",true);
                if (view!=null){
                    view.showInitInfoData((InitInfoBean) data);
                }
            }
            @Override
            public void onFailed(BaseBean data) {
                // Failure stores false and passes null to showInitInfoData.
                SPUtils.getInstance().put("IS_INITINTO",false);
                if (view!=null){
                    view.showInitInfoData(null);
                }
            }
        });
    }
}
