/*
 * Keeps a PublishEquipmentActivity in BaseRequest and defines no requests of its own.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.ui.activity.PublishEquipmentActivity;

public class PublishEquipmentRequest extends BaseRequest {
    public PublishEquipmentRequest(PublishEquipmentActivity activity) {
        super(activity);
    }
}
