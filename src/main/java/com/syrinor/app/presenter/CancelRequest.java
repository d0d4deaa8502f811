/*
 * Request helper built on BaseRequest whose request override has an empty body, so the given
 * callback is never called.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class CancelRequest extends BaseRequest {
    public CancelRequest(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void request(ResultCallback callback) {
    }
}
