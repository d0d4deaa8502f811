/*
 * Holds an activity and a DynamicContract view through BaseRequest and issues no requests, and its
 * release does nothing.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.contract.DynamicContract;

public class DynamicApi extends BaseRequest{


    public DynamicApi(BaseActivity activity, DynamicContract.BaseView view) {
        super(activity, view);
    }


    @Override
    public void release() {

    }


}
