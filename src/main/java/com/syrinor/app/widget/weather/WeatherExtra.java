/*
 * Empty class with no fields or methods; WeatherDayInfo holds one as its extra value.
 */
package com.syrinor.app.widget.weather;

public class WeatherExtra {
}
