/*
 * Describes one selectable attribute by int id and name plus a list of SkuAttribute2 values; the
 * list is stored and returned by reference and stays null until setValues is called, so code
 * iterating getValues() must handle null.
 */
package com.syrinor.app.entity.mall;

import java.util.List;

public class SkuAttribute {
    private int attribute_id;
    private String attribute_name;
    private List<SkuAttribute2> values;

    public int getAttribute_id() {
        return attribute_id;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public List<SkuAttribute2> getValues() {
        return values;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public void setValues(List<SkuAttribute2> values) {
        this.values = values;
    }
}
