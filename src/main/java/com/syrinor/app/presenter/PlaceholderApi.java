/*
 * Holds only the activity through BaseRequest and starts no requests.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;

public class PlaceholderApi extends BaseRequest {

    public PlaceholderApi(BaseActivity activity) {
        super(activity);
    }

}
