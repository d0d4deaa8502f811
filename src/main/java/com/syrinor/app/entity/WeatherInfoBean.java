package com.syrinor.app.entity;

import com.syrinor.app.bean.BaseBean;

import java.util.List;

/**
 * weather/?model=index: the showapi forecast (weather) and the next 24 hours (hour24) of a city.
 */
public class WeatherInfoBean extends BaseBean {
    private WeatherData weather;
    private Hour24Data hour24;

    public WeatherData getWeather() {
        return weather;
    }

    public Hour24Data getHour24() {
        return hour24;
    }

    public static class WeatherData {
        private WeatherBody showapi_res_body;

        public WeatherBody getShowapi_res_body() {
            return showapi_res_body;
        }

        public static class WeatherBody {
            private CurrentWeather now;
            private DailyForecast f1;
            private DailyForecast f2;
            private DailyForecast f3;
            private DailyForecast f4;
            private DailyForecast f5;
            private DailyForecast f6;
            private DailyForecast f7;

            public CurrentWeather getNow() {
                return now;
            }

            public DailyForecast getF1() {
                return f1;
            }

            public DailyForecast getF2() {
                return f2;
            }

            public DailyForecast getF3() {
                return f3;
            }

            public DailyForecast getF4() {
                return f4;
            }

            public DailyForecast getF5() {
                return f5;
            }

            public DailyForecast getF6() {
                return f6;
            }

            public DailyForecast getF7() {
                return f7;
            }

            public static class CurrentWeather extends ShowApiResBody.CurrentWeather {
            }
        }
    }

    public static class Hour24Data {
        private HourlyBody showapi_res_body;

        public HourlyBody getShowapi_res_body() {
            return showapi_res_body;
        }

        public static class HourlyBody {
            private List<HourlyItem> hourList;

            public List<HourlyItem> getHourList() {
                return hourList;
            }

            /** One hour; time is "yyyyMMddHHmm". */
            public static class HourlyItem {
                private String time;
                private String temperature;
                private String weather_pic;
                private String wind_direction;
                private String wind_power;

                public String getTime() {
                    return time;
                }

                public String getTemperature() {
                    return temperature;
                }

                public String getWeather_pic() {
                    return weather_pic;
                }

                public String getWind_direction() {
                    return wind_direction;
                }

                public String getWind_power() {
                    return wind_power;
                }
            }
        }
    }
}
