/*
 * Holds one listed place with its address, text coordinates, score, status and a list of
 * ActivityItem records, plus an isHide flag that starts true. The flag is exposed as the boolean
 * property hide through isHide and setHide, so each instance carries its own hidden state that
 * callers toggle. ActivityItem is a static nested Serializable holder built through its
 * two-argument constructor.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NearbyShopListBean extends BaseBean {
    /**
     * Null until setActivities runs; the list reference is stored as given.
     */
    private List<ActivityItem> activities;
    private String address;
    private int admin_id;
    /**
     * distance is stored as given text and is never computed from lat and lng here.
     */
    private String distance;
    private String failure_msg;
    private int is_charge;
    /**
     * lat and lng are Strings, so any distance or map calculation needs parsing first, which fails
     * on null or non-numeric text.
     */
    private String lat;
    private String lng;
    private String name;
    /**
     * score is a float, so a value such as 4.7 is stored approximately.
     */
    private float score;
    private int status;
    private String thumb;
    private String update_time;
    private int yujudian_id;
    /**
     * Starts true for every new instance, so an item reads as hidden until setHide(false) is
     * called.
     */
    private boolean isHide = true;

    public List<ActivityItem> getActivities() {
        return activities;
    }

    public String getAddress() {
        return address;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public String getDistance() {
        return distance;
    }

    public String getFailure_msg() {
        return failure_msg;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getYujudian_id() {
        return yujudian_id;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setActivities(List<ActivityItem> activities) {
        this.activities = activities;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Paired with isHide(), this setter makes the JavaBeans property name hide rather than isHide.
     */
    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setYujudian_id(int yujudian_id) {
        this.yujudian_id = yujudian_id;
    }

    /**
     * Has only the two-argument constructor, so every instance created with new receives both
     * values up front; the setters can change them later.
     */
    public static class ActivityItem implements Serializable {
        private int act_type;
        private String title;

        public ActivityItem(int act_type, String title) {
            this.act_type = act_type;
            this.title = title;
        }

        public int getAct_type() {
            return act_type;
        }

        public String getTitle() {
            return title;
        }

        public void setAct_type(int act_type) {
            this.act_type = act_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
