/*
 * Pairs an int info type with its count, both set through the constructor and left as public
 * fields.
 */
package com.syrinor.app.entity;

import java.io.Serializable;

/**
 * 资讯类型数量
 */
public class InfoTypeCount implements Serializable {
    public InfoTypeCount(int infotype, int count) {
        this.infotype = infotype;
        this.count = count;
    }

    public int infotype;
    public int count;
}
