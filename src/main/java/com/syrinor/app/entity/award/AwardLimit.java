/*
 * Holds two float limits, max_quan and order_amount, which are set and read as given; unlike
 * AwardDetail and AwardOrder, it is not Serializable.
 */
package com.syrinor.app.entity.award;

public class AwardLimit {
    private float max_quan, order_amount;

    public float getMax_quan() {
        return max_quan;
    }

    public float getOrder_amount() {
        return order_amount;
    }

    public void setMax_quan(float max_quan) {
        this.max_quan = max_quan;
    }

    public void setOrder_amount(float order_amount) {
        this.order_amount = order_amount;
    }
}
