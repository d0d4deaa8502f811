/*
 * A presenter built from a view only, so BaseRequest leaves its activity null, and release does
 * nothing.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.contract.DynamicContract;

public class PresenterRequest extends BaseRequest implements DynamicContract.Presenter {


    public PresenterRequest(DynamicContract.BaseView view) {
        super(view);
    }


    @Override
    public void release() {
    }
}
