/*
 * Holds one list entry: an address, a name, image strings, a price and an int id, plus a list of
 * HomeFieldPinType items that each hold hours, an int infotype and a price. It only stores and
 * returns values; nothing is derived or validated.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

public class MergeHomeFieldListBean extends BaseBean {

    private String address;
    private String adimg;
    private int fishing_id;
    private String name;
    /**
     * setPin_type keeps the caller's list object as is, and it is null until set. Each item's
     * price is separate from the top-level price.
     */
    private List<HomeFieldPinType> pin_type;
    private String price;
    private String tese;
    private String thumb;

    public String getAddress() {
        return address;
    }

    public String getAdimg() {
        return adimg;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public String getName() {
        return name;
    }

    public List<HomeFieldPinType> getPin_type() {
        return pin_type;
    }

    public String getPrice() {
        return price;
    }

    public String getTese() {
        return tese;
    }

    public String getThumb() {
        return thumb;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdimg(String adimg) {
        this.adimg = adimg;
    }

    public void setFishing_id(int fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPin_type(List<HomeFieldPinType> pin_type) {
        this.pin_type = pin_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * A smaller relative of FieldInfoPin with only hours, infotype and price. hours is again a
     * String, so "4" must be parsed before numeric use.
     */
    public static class HomeFieldPinType {
        private String hours;
        /**
         * Reads 0 if never set, and the class attaches no meaning to particular values.
         */
        private int infotype;
        private String price;

        public String getHours() {
            return hours;
        }

        public int getInfotype() {
            return infotype;
        }

        public String getPrice() {
            return price;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
