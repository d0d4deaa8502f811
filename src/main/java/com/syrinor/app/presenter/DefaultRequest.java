/*
 * Concrete BaseRequest with no methods of its own; it only forwards the activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;

public class DefaultRequest extends BaseRequest{
    public DefaultRequest(BaseActivity activity) {
        super(activity);
    }
}
