package com.syrinor.app.entity.award;

import java.io.Serializable;

/**
 * A prize goods of an award activity; t is the label of its kind.
 */
public class AwardGoods implements Serializable {
    private int goods_id;
    private String name;
    private String img;
    private float price;
    private String t;

    public int getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public float getPrice() {
        return price;
    }

    public String getT() {
        return t;
    }
}
