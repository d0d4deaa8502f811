/*
 * Plain data holder for one day's weather readings, a comfort text, a selection flag and an
 * attached WeatherExtra. Every field is private and reached only through a getter and setter pair
 * that stores or returns the value unchanged. There is no validation, no cross-field rule and no
 * default beyond Java's zero, false and null.
 */
package com.syrinor.app.widget.weather;

public class WeatherDayInfo {
    /**
     * 日期
     */
    private String date;

    /**
     * 星期
     */
    private int weekday;
    /**
     * 气压
     */
    private int airPressure;
    /**
     * 最高温度
     */
    private int maxTemp;

    /**
     * 钓鱼舒适度
     */
    private String comfortStatus;


    /**
     * 白天天气
     */
    private String dayWeather;

    /**
     * 夜间天气
     */
    private String nightWeather;

    /**
     * 风向
     */
    private String windDirection;
    /**
     * 图标名
     */
    private String weatherIcon;

    /**
     * 风力
     */
    private int windLevel;

    /**
     * 是否选中
     */
    private boolean selected;

    /**
     * Carries no data of its own, since WeatherExtra declares no members; it stays null until
     * setExtra is called.
     */
    private WeatherExtra extra;

    public String getDate() {
        return date;
    }

    /**
     * The date is kept as an unparsed String, so whatever format the caller passes is stored as
     * is.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public int getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(int airPressure) {
        this.airPressure = airPressure;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getNightWeather() {
        return nightWeather;
    }

    public void setNightWeather(String nightWeather) {
        this.nightWeather = nightWeather;
    }

    public String getComfortStatus() {
        return comfortStatus;
    }

    public void setComfortStatus(String comfortStatus) {
        this.comfortStatus = comfortStatus;
    }

    public WeatherExtra getExtra() {
        return extra;
    }

    public void setExtra(WeatherExtra extra) {
        this.extra = extra;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public int getWindLevel() {
        return windLevel;
    }

    /**
     * 风力
     */
    public void setWindLevel(int windLevel) {
        // Stores the level as a plain int; nothing limits its range.
        this.windLevel = windLevel;

    }

    /**
     * Returns false until setSelected(true) is called, because a boolean field defaults to false.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
