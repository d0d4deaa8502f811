package com.syrinor.app.entity;

/**
 * Body of ShowApiResponse: the current weather and today's forecast.
 */
public class ShowApiResBody {
    private CurrentWeather now;
    private DailyForecast f1;

    public CurrentWeather getNow() {
        return now;
    }

    public DailyForecast getF1() {
        return f1;
    }

    /**
     * Weather now. sd is the humidity ("65%"); diaoyu_index is the fishing score 0-100 with
     * its verdict in diaoyu_title; background_pic is the page's backdrop.
     */
    public static class CurrentWeather {
        private String weather;
        private String weather_pic;
        private String background_pic;
        private String temperature;
        private String temperature_time;
        private String wind_direction;
        private String wind_power;
        private String sd;
        private String tips;
        private int diaoyu_index;
        private String diaoyu_title;
        private AqiDetail aqiDetail;

        public String getWeather() {
            return weather;
        }

        public String getWeather_pic() {
            return weather_pic;
        }

        public String getBackground_pic() {
            return background_pic;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTemperature_time() {
            return temperature_time;
        }

        public String getWind_direction() {
            return wind_direction;
        }

        public String getWind_power() {
            return wind_power;
        }

        public String getSd() {
            return sd;
        }

        public String getTips() {
            return tips;
        }

        public int getDiaoyu_index() {
            return diaoyu_index;
        }

        public String getDiaoyu_title() {
            return diaoyu_title;
        }

        public AqiDetail getAqiDetail() {
            return aqiDetail;
        }

        public static class AqiDetail {
            private String area;

            public String getArea() {
                return area;
            }
        }
    }

    public static class DailyForecast extends com.syrinor.app.entity.DailyForecast {
    }
}
