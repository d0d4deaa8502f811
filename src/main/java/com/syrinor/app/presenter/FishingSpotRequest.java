/*
 * Sends one fishing-field record through the service's addFishingField call and passes the outcome
 * to a ResultCallback. saveFishingSpot forwards its twenty-four values in declared order and
 * subscribes with the activity from BaseRequest. The observer hands the BaseBean unchanged to
 * onSuccessful or onFailed.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class FishingSpotRequest extends BaseRequest {
    public FishingSpotRequest(BaseActivity activity) {
        super(activity);
    }

    public void saveFishingSpot(String type, String aid, String name, String neirong, String catename, String address, String isheyang, int int2, int number, String praiseCount, String content, String reviewer, String label2, String img2, String isheyang2, String position, String info, int water, int watercolor, int zhaoyao, String userid, String rongyu, String area3, String phone, ResultCallback callback) {
        // No value is checked or converted on the way. Many neighbouring parameters are Strings,
        // so a swapped pair still compiles and lands in the wrong addFishingField slot.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addFishingField(type, aid, name, neirong, catename, address, isheyang, int2, number, praiseCount, content, reviewer, label2, img2, isheyang2, position, info, water, watercolor, zhaoyao, userid, rongyu, area3, phone),
                new ResultObserver() {
                    @Override
                    public void loadSucessful(BaseBean result) {
                        callback.onSuccessful(result);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }
}
