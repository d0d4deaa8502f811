package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.mall.MallFightDetailBean;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

/**
 * Loads one mall group-buy (拼团) by its pintuan_group_id.
 */
public class FightDetailRequest extends BaseRequest {

    public FightDetailRequest(BaseActivity activity) {
        super(activity);
    }

    public void loadFightDetail(int fightId, ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getPintuanDetail(fightId),
                new ResultObserver<MallFightDetailBean>() {
                    @Override
                    public void loadSucessful(MallFightDetailBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(MallFightDetailBean bean) {
                        callback.onFailed(bean);
                    }
                });
    }
}
