package com.syrinor.app.contract;

/**
 * The service category list is shown by FisherListPresenter, so its view is a FisherListView.
 */
public interface ServiceListContract {

    interface ServiceListView extends FisherListContract.FisherListView {
    }
}
