package com.syrinor.app.entity.mall;

/**
 * An address paired with a delivery price. The address stays null and the price reads 0 until set.
 */
public class DeliveryInfo {
    private DeliveryAddress address;

    private float delivery_price;

    public DeliveryAddress getAddress() {
        return address;
    }

    public float getDelivery_price() {
        return delivery_price;
    }

    public void setAddress(DeliveryAddress address) {
        this.address = address;
    }

    public void setDelivery_price(float delivery_price) {
        this.delivery_price = delivery_price;
    }
}
