/*
 * Returns the updateUserLocation Observable for a parameter name and fishing id without
 * subscribing, so the caller chooses threads, subscribes and handles the BaseBean.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;

import io.reactivex.Observable;

public class RawDataRequest extends BaseRequest {

    public RawDataRequest(BaseActivity activity) {
        super(activity);
    }

    public Observable<BaseBean> fetchData(String paramName, String fishingId) {
        return RetrofitClient.getService().updateUserLocation(paramName, fishingId);
    }

}
