/*
 * Pairs a ShippingAddress with a float delivery_price; address stays null until setAddress is
 * called, and unlike CartItem this class is not Serializable.
 */
package com.syrinor.app.entity.mall;

public class DeliveryInfo {
    private ShippingAddress address;

    private float delivery_price;

    public ShippingAddress getAddress() {
        return address;
    }

    public float getDelivery_price() {
        return delivery_price;
    }

    public void setAddress(ShippingAddress address) {
        this.address = address;
    }

    public void setDelivery_price(float delivery_price) {
        this.delivery_price = delivery_price;
    }
}
