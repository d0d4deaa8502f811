package com.syrinor.app.bean;

import java.io.Serializable;

/**
 * A picked place: longitude, latitude, a title and a second line (address or district). Returned
 * to the caller in an Intent, hence Serializable.
 */
public class LocationBean implements Serializable {
    private double lon;
    private double lat;
    private String title;
    private String content;

    public LocationBean(double lon, double lat, String title, String content) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.content = content;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
