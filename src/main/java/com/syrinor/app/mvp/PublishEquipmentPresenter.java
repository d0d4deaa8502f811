/*
 * Presenter for the equipment publishing screen that builds a PublishEquipmentRequest from the
 * activity; loadData is empty and no other method is declared.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.presenter.PublishEquipmentRequest;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;

public class PublishEquipmentPresenter extends BasePresenter<PublishEquipmentActivity> {

    private final PublishEquipmentRequest publishModel;

    public PublishEquipmentPresenter(PublishEquipmentActivity activity) {
        publishModel = new PublishEquipmentRequest(activity);
    }

    @Override
    public void loadData() {

    }

}
