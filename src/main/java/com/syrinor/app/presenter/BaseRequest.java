/*
 * Base for request classes that hold a view, an activity, or both, and supply empty release and
 * request defaults.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.contract.DynamicContract;

import java.lang.ref.SoftReference;

public abstract class BaseRequest implements DynamicContract.Presenter, RequestContract {

    protected DynamicContract.BaseView view;

    BaseActivity activity;

    SoftReference<BaseActivity> activityRef;

    /**
     * Only view is set here, so activity and activityRef stay null.
     */
    public BaseRequest(DynamicContract.BaseView view) {
        this.view = view;
    }

    public BaseRequest(BaseActivity activity, DynamicContract.BaseView view) {
        // The SoftReference is read back at once into activity, and subclasses use that field, not
        // activityRef.
        this.activityRef = new SoftReference<>(activity);
        this.activity = activityRef.get();
        this.view = view;
    }

    public BaseRequest(BaseActivity activity) {
        this.activityRef = new SoftReference<>(activity);
        this.activity = activityRef.get();
    }

    @Override
    public void release() {
    }

    @Override
    public void request(ResultCallback callback) {

    }
}
