package com.syrinor.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.CitySelectActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** The home tab's city picker (local city db and the server's list) and the fishing weather of the located county's city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherCityTest extends ToolsCase {

    @Test
    public void pickerListsTheServersCitiesAndFindsCitiesByPinyinInTheLocalDb() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("tv_city");
        assertEquals(CityListActivity.class, phone.top().getClass());
        assertTrue(shows("北京")); // the server's list (city/citylist)
        phone.type("city_choose_search", "huai"); // the country's table: 淮安, 淮南, 淮北, 怀化
        assertTrue(shows("怀化市"));
    }

    @Test
    public void pickerListsAShortListOfTheServersCities() throws Exception {
        String data = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        File few = new File("target/test-classes/backend/tools-few-cities.json"); // next to the static files
        Files.write(few.toPath(), data.replaceAll(",\\s*\\{\"id\": 4[34]0[235]00, [^}]*\\}", "").getBytes(StandardCharsets.UTF_8)); // 北京, 长沙, 广州, 杭州
        Backend.start(few);
        phone.open(MainActivity.class);
        phone.tap("tv_city");
        assertEquals(CityListActivity.class, phone.top().getClass());
        assertTrue(shows("北京")); // was a crash: no letter index is built for 10 rows or fewer
    }

    @Test
    public void pickerStaysWhenTheFixNamesNoCity() throws Exception {
        String data = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        File nowhere = new File("target/test-classes/backend/tools-no-city.json");
        Files.write(nowhere.toPath(), data.replace("\"city\": \"长沙市\"", "\"city\": \"\"").replace("\"adcode\": \"430102\"", "\"adcode\": \"\"").getBytes(StandardCharsets.UTF_8));
        Backend.start(nowhere);
        phone.open(MainActivity.class);
        phone.tap("tv_city");
        assertEquals(CityListActivity.class, phone.top().getClass());
        assertTrue(shows("北京")); // was a crash: no city of that name in the local table
    }

    @Test
    public void weatherOfTheLocatedCounty() throws Exception {
        phone.open(MainActivity.class);
        assertEquals("24℃", phone.text("tv_weather"));
        phone.tap("ll_weather");
        assertEquals(WeatherInfoActivity.class, phone.top().getClass());
        assertEquals("长沙", phone.text("tv_title"));
        assertEquals("24", phone.text("tv_tempt"));
        assertEquals("78适宜钓鱼", phone.text("tv_fish_suit_value"));
        assertEquals("05:50/19:01", phone.text("tv_sun_shine"));
        assertEquals(7, ((ViewGroup) ((ViewGroup) phone.view("weather_view")).getChildAt(0)).getChildCount()); // the week's days
    }

    @Test
    public void citySelectPickerOpensAndCloses() throws Exception {
        phone.open(CitySelectActivity.class);
        phone.tap("tv_city");
        phone.tap("android:button1");
        assertEquals(CitySelectActivity.class, phone.top().getClass());
    }
}
