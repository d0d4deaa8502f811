/*
 * Holds one goods line of an order as a mutable bean of private fields with plain getters and
 * setters. It ties the line to its order through order_id and order_no and to the goods through
 * goods_id. The name, image and price are copied into the line itself. No setter checks or
 * converts its input.
 */
package com.syrinor.app.entity.mall;

public class OrderGoods {

    /**
     * Stored as a string, unlike the int goods_id and order_goods_id, so the two kinds of id
     * cannot be compared directly.
     */
    private String order_id;
    private String order_no;

    private String img;

    private String goods_name;
    /**
     * Any int is stored; no status values are defined here.
     */
    private int status;
    private int order_goods_id;
    private int is_send;

    private int goods_id;
    private int goods_nums;
    /**
     * Raw text; this class never parses it.
     */
    private String goods_array;
    private String create_time;
    /**
     * Binary float, so amounts such as 0.1 are not exact and summing many lines can drift; round
     * before display or comparison.
     */
    private float real_price;
    private float fan_quan;

    public String getCreate_time() {
        return create_time;
    }

    public float getFan_quan() {
        return fan_quan;
    }

    public String getGoods_array() {
        return goods_array;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_nums() {
        return goods_nums;
    }

    public String getImg() {
        return img;
    }

    public int getIs_send() {
        return is_send;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public float getReal_price() {
        return real_price;
    }

    public int getStatus() {
        return status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFan_quan(float fan_quan) {
        this.fan_quan = fan_quan;
    }

    public void setGoods_array(String goods_array) {
        this.goods_array = goods_array;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_nums(int goods_nums) {
        this.goods_nums = goods_nums;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setReal_price(float real_price) {
        this.real_price = real_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
