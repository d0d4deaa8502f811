/*
 * Builds a BaseRequest with both an activity and a DynamicContract view, and makes release do
 * nothing.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.contract.DynamicContract;

public class PreparedRequest extends BaseRequest{
    public PreparedRequest(BaseActivity activity, DynamicContract.BaseView view) {
        super(activity, view);
    }

    @Override
    public void release() {

    }
}
