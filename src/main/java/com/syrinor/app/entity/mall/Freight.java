/*
 * Carries one freight option as an int id plus a name and a type, both plain Strings; it is
 * Serializable with no declared serialVersionUID, so changing its fields changes the serialized
 * form that older copies were written with.
 */
package com.syrinor.app.entity.mall;

import java.io.Serializable;

public class Freight implements Serializable{
    private int freight_id;
    private String freight_name;
    private String freight_type;

    public int getFreight_id() {
        return freight_id;
    }

    public String getFreight_name() {
        return freight_name;
    }

    public String getFreight_type() {
        return freight_type;
    }

    public void setFreight_id(int freight_id) {
        this.freight_id = freight_id;
    }

    public void setFreight_name(String freight_name) {
        this.freight_name = freight_name;
    }

    public void setFreight_type(String freight_type) {
        this.freight_type = freight_type;
    }
}
