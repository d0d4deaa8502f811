/*
 * Holds one weather reading as six Strings with plain accessors; nothing is parsed or validated,
 * and each reads null until set.
 */
package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

public class WeatherBean extends BaseBean {

    /**
     * air_press, sd and temperature are text, not numbers, so any arithmetic or comparison on them
     * first needs parsing, which fails on null or non-numeric content.
     */
    private String air_press;
    private String img;
    private String sd;
    private String temperature;
    private String url;
    private String weather;

    public String getAir_press() {
        return air_press;
    }

    public String getImg() {
        return img;
    }

    public String getSd() {
        return sd;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getUrl() {
        return url;
    }

    public String getWeather() {
        return weather;
    }

    public void setAir_press(String air_press) {
        this.air_press = air_press;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
