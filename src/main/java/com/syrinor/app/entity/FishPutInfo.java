package com.syrinor.app.entity;

/**
 * 放鱼资讯: a fish-stocking notice of a fishing field (fishing_id), with the field's contact and
 * location. activities_id opens its detail page.
 */
public class FishPutInfo {
    private int activities_id;
    private int fishing_id;
    private String name;
    private String thumb;
    private String video;
    private String detail;
    private String distance;
    private String tel;
    private String location_address;
    private String location_lat;
    private String location_lng;

    public int getActivities_id() {
        return activities_id;
    }

    public int getFishing_id() {
        return fishing_id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo() {
        return video;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistance() {
        return distance;
    }

    public String getTel() {
        return tel;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public String getLocation_lng() {
        return location_lng;
    }
}
