/*
 * Another BaseRequest with no members beyond a constructor that forwards the activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;

public class EmptyRequest extends BaseRequest{
    public EmptyRequest(BaseActivity activity) {
        super(activity);
    }
}
