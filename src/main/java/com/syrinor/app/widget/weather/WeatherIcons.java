/*
 * Maps day or night weather text to a drawable resource id. Both methods start from
 * R.drawable.icon_vip, and every case label in their switch falls through to default, which only
 * breaks, so that id comes back for any non-null text. A null argument throws
 * NullPointerException, because a Java switch on a String calls its hashCode.
 */
package com.syrinor.app.widget.weather;

import com.syrinor.app.R;

public class WeatherIcons {
    public static int getDayIcon(String dayWeather){
        // 所有天气目前都使用同一个图标
        int res = R.drawable.icon_vip;
        switch (dayWeather){
            case "晴":
            case "多云":
            case "阴":
            case "雷阵雨":
            case "雨夹雪":
            case "小雨":
            case "中雨":
            case "大雨":
            case "暴雨":
            case "大雪":
            case "中雪":
            case "冰雹":
            default:
                break;
        }
        return res;
    }
    public static int getNightIcon(String nightWeather){
        // 所有天气目前都使用同一个图标
        int res = R.drawable.icon_vip;
        switch (nightWeather){
            case "晴":
            case "多云":
            case "阴":
            case "雷阵雨":
            case "雨夹雪":
            case "小雨":
            case "中雨":
            case "大雨":
            case "暴雨":
            case "大雪":
            case "中雪":
            case "冰雹":
            default:
                break;
        }
        return res;
    }
}
