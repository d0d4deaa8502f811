/*
 * Groups one FieldInfo, carrying a place's admin id, name, score, image string and flags, with a
 * list of PayDiscount entries, each pairing a user type string with a float rate. Both nested
 * classes are static and Serializable, so they can be built and serialized without an outer
 * FieldPayBean.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FieldPayBean extends BaseBean {
    private FieldInfo info;
    /**
     * This list is null until setFishing_pay_zk runs; an empty list and null are distinct states,
     * and this class does not merge them.
     */
    private List<PayDiscount> fishing_pay_zk;

    public FieldInfo getInfo() {
        return info;
    }

    public void setInfo(FieldInfo info) {
        this.info = info;
    }

    public List<PayDiscount> getFishing_pay_zk() {
        return fishing_pay_zk;
    }

    public void setFishing_pay_zk(List<PayDiscount> fishing_pay_zk) {
        this.fishing_pay_zk = fishing_pay_zk;
    }

    public static class PayDiscount implements Serializable{
        private String usertype;
        /**
         * The rate is stored as a raw float; nothing here checks its range or applies it to any
         * amount.
         */
        private float zk_rate;

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public float getZk_rate() {
            return zk_rate;
        }

        public void setZk_rate(float zk_rate) {
            this.zk_rate = zk_rate;
        }
    }

    /**
     * This class repeats some FieldListBean fields (admin_id, name, score, tese, thumb, is_tehui)
     * in a separate type, so values do not carry over between the two automatically.
     */
    public static class FieldInfo implements Serializable{
        private int admin_id;
        private String name;
        private float score;
        private String tese;
        private String thumb;
        private int is_tehui;

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public int getIs_tehui() {
            return is_tehui;
        }

        public void setIs_tehui(int is_tehui) {
            this.is_tehui = is_tehui;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getTese() {
            return tese;
        }

        public void setTese(String tese) {
            this.tese = tese;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
