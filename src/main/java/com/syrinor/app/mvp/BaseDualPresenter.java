/*
 * Abstract presenter that also serves as a DynamicView, keeping the list view and second presenter
 * passed to its constructor in private fields.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.contract.DynamicContract;

public abstract class BaseDualPresenter extends BasePresenter implements DynamicContract.DynamicView {
    private DynamicContract.DynamicListView viewDelegate;
    private DynamicContract.Presenter presenter;

    public BaseDualPresenter(DynamicContract.DynamicListView v1, DynamicContract.Presenter v2) {
        viewDelegate=v1;
        presenter =v2;
    }
}
