package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.CitySelectActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's city picker (local city db and the server's list) and the fishing weather of the located county's city and of the picked city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherCityTest extends ToolsCase {

    private void pickFromHome(String city) throws Exception {
        phone.open(MainActivity.class);
        phone.tap("tv_city");
        assertEquals(CityListActivity.class, phone.top().getClass());
        tapText(city);
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void pickedCityIsSavedAndShown() throws Exception {
        pickFromHome("长沙");
        assertEquals("长沙", phone.text("tv_city"));
        assertEquals("430100", SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID"));
    }

    @Test
    public void searchFindsCitiesByPinyinInTheLocalDbAndTheHomeListsTheirDistricts() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("tv_city");
        phone.type("city_choose_search", "huai"); // the country's table: 淮安, 淮南, 淮北, 怀化
        tapText("怀化市");
        assertEquals("怀化", phone.text("tv_city"));
        assertEquals("431200", SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID"));
        phone.tap("tv_distance");
        assertEquals("鹤城区", phone.text("filter_name#2")); // after 全城
    }

    @Test
    public void weatherOfTheLocatedCountyAndOfThePickedCity() throws Exception {
        phone.open(MainActivity.class);
        assertEquals("430102", SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID")); // 芙蓉区, where the phone is
        assertEquals("24℃", phone.text("tv_weather"));
        phone.tap("ll_weather");
        assertEquals(WeatherInfoActivity.class, phone.top().getClass());
        assertEquals("长沙", phone.text("tv_title"));
        assertEquals("24", phone.text("tv_tempt"));
        assertEquals("78适宜钓鱼", phone.text("tv_fish_suit_value"));
        assertEquals("05:50/19:01", phone.text("tv_sun_shine"));
        assertEquals(7, ((ViewGroup) ((ViewGroup) phone.view("weather_view")).getChildAt(0)).getChildCount()); // the week's days
        phone.back().tap("tv_city").type("city_choose_search", "zhuzhou").tap("tv_text");
        assertEquals("26℃", phone.text("tv_weather"));
        phone.tap("ll_weather");
        assertEquals("株洲", phone.text("tv_title"));
        assertEquals("26", phone.text("tv_tempt"));
    }

    @Test
    public void cityWithoutForecastShowsNoWeather() throws Exception {
        pickFromHome("北京");
        phone.step("route:weather");
        phone.settle();
        assertEquals(WeatherInfoActivity.class, phone.top().getClass());
        assertEquals(null, phone.find("tv_tempt", false));
    }

    @Test
    public void citySelectPickerOpensAndCloses() throws Exception {
        phone.open(CitySelectActivity.class);
        phone.tap("tv_city");
        phone.tap("android:button1");
        assertEquals(CitySelectActivity.class, phone.top().getClass());
    }
}
