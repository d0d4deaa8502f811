/*
 * Backs the daily sign-in screen, both through SignInApi and shown on the attached
 * Sign4EveryDayActivity. loadSignLog fetches the consecutive sign-in log, and claimSignPoints
 * claims the sign-in points. Neither shows progress, and the view must be attached before either
 * reply arrives.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ContinueSignLogBean;
import com.syrinor.app.entity.SignPointsBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SignInApi;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;

public class Sign4EveryDayPresenter extends BasePresenter<Sign4EveryDayActivity> {

    private final SignInApi signModel;

    public Sign4EveryDayPresenter(BaseActivity activity) {
        signModel = new SignInApi(activity);
    }

    @Override
    public void loadData() {
    }

    public void loadSignLog() {
        signModel.fetchContinueSignLog(new RequestContract.ResultCallback<ContinueSignLogBean>() {
            @Override
            public void onSuccessful(ContinueSignLogBean data) {
                // Success and failure both go to showDakaLogData, so the view also receives the
                // failure's bean and must tell the two apart.
                view.showDakaLogData(data);
            }

            @Override
            public void onFailed(ContinueSignLogBean t) {
                view.showDakaLogData(t);
            }
        });
    }

    /**
     * 领取签到积分。
     */
    public void claimSignPoints() {
        signModel.fetchSignPoints(new RequestContract.ResultCallback<SignPointsBean>() {
            @Override
            public void onSuccessful(SignPointsBean data) {
                view.showDakaData(data);
            }

            @Override
            public void onFailed(SignPointsBean data) {
                // A failure carrying a bean shows the server's errmsg; without one a fixed message
                // is shown. In both cases the view is not updated.
                if (data != null) {
                    ToastUtils.showShort(data.errmsg);
                } else {
                    ToastUtils.showShort("领取失败");
                }
            }
        });
    }

}
