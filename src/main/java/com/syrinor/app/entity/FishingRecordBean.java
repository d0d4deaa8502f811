/*
 * Holds one fishing record as private fields with plain getters and setters that store values as
 * given and check nothing. Unlike several beans beside it, it does not implement Serializable, so
 * it cannot be written by Java serialization as it stands. Unset String and list fields read as
 * null, and unset int fields read as 0.
 */
package com.syrinor.app.entity;

import java.util.List;

public class FishingRecordBean {
    private String add_time;
    private String address;
    private String content;
    /**
     * The list is kept by reference: setFile_path stores the caller's list and getFile_path hands
     * that same object back, so a change made through either side shows up in the bean.
     */
    private List<String> file_path;
    private int fishing_id;
    private int fishing_type;
    private int is_comm;
    /**
     * lat and lng are Strings, so using them as numbers needs parsing, which fails on null, empty
     * or malformed text.
     */
    private String lat;
    private String lng;
    /**
     * myscore and score are separate ints; nothing here derives one from the other.
     */
    private int myscore;
    private String name;
    private int score;
    private String tese;
    private String thumb;

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }
    public List<String> getFile_path() {
        return file_path;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public int getFishing_type() {
        return fishing_type;
    }

    public int getIs_comm() {
        return is_comm;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getMyscore() {
        return myscore;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getTese() {
        return tese;
    }

    public String getThumb() {
        return thumb;
    }
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public void setFile_path(List<String> file_path) {
        this.file_path = file_path;
    }
    public void setFishing_id(int fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setFishing_type(int fishing_type) {
        this.fishing_type = fishing_type;
    }

    public void setIs_comm(int is_comm) {
        this.is_comm = is_comm;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMyscore(int myscore) {
        this.myscore = myscore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
