/*
 * Pairs a float price with an int point count. Both default to 0 and are stored without checks.
 */
package com.syrinor.app.entity;

public class PointPrice {

    private float price;
    private int point;

    public float getPrice() {
        return price;
    }

    public int getPoint() {
        return point;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
