/*
 * Holds one points transaction as a mutable bean: point and amount counts, a double total price, a
 * text time and remark, the int codes act and act_type, and a buyer id, buy_uid.
 */
package com.syrinor.app.entity;

public class PointsRecord {

    private int points;
    private String add_time;
    /**
     * total_price is a double, so a value such as 0.1 is not held exactly, and sums over many
     * records can drift by small amounts.
     */
    private double total_price;
    private String remark;
    private int act_type;
    private int buy_uid;
    /**
     * act and act_type are two separate int codes, and each reads 0 until set.
     */
    private int act;
    private int amount;

    public int getPoints() {
        return points;
    }

    public String getAdd_time() {
        return add_time;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getRemark() {
        return remark;
    }

    public int getAct_type() {
        return act_type;
    }

    public int getBuy_uid() {
        return buy_uid;
    }

    public int getAct() {
        return act;
    }

    public int getAmount() {
        return amount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAct_type(int act_type) {
        this.act_type = act_type;
    }

    public void setBuy_uid(int buy_uid) {
        this.buy_uid = buy_uid;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
