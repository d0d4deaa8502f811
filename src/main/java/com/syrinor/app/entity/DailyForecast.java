package com.syrinor.app.entity;

/**
 * One day (f1 = today ... f7) of the showapi weather forecast. Temperatures are whole °C, weekday
 * runs 1 (Monday) to 7, day is "yyyyMMdd" and sun_begin_end "05:50|19:01".
 */
public class DailyForecast {
    private String day;
    private int weekday;
    private String day_weather;
    private String day_weather_pic;
    private int day_air_temperature;
    private String day_wind_direction;
    private String day_wind_power;
    private String night_weather;
    private String night_weather_pic;
    private int night_air_temperature;
    private String air_press;
    private String sun_begin_end;
    private Index index;

    public String getDay() {
        return day;
    }

    public int getWeekday() {
        return weekday;
    }

    public String getDay_weather() {
        return day_weather;
    }

    public String getDay_weather_pic() {
        return day_weather_pic;
    }

    public int getDay_air_temperature() {
        return day_air_temperature;
    }

    public String getDay_wind_direction() {
        return day_wind_direction;
    }

    public String getDay_wind_power() {
        return day_wind_power;
    }

    public String getNight_weather() {
        return night_weather;
    }

    public String getNight_weather_pic() {
        return night_weather_pic;
    }

    public int getNight_air_temperature() {
        return night_air_temperature;
    }

    public String getAir_press() {
        return air_press;
    }

    public String getSun_begin_end() {
        return sun_begin_end;
    }

    public Index getIndex() {
        return index;
    }

    /** Life indices of the day; dy is the fishing (钓鱼) index. */
    public static class Index {
        private IndexItem dy;

        public IndexItem getDy() {
            return dy;
        }
    }

    public static class IndexItem {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
