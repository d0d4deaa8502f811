package com.syrinor.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.view.View;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.SplashActivity;
import com.syrinor.app.ui.fragment.Tab1Fragment;
import java.io.File;
import java.security.Permission;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import stub.backend.Backend;
import stub.places.Places;

/** The start: privacy consent, init tasks and config, then the main screen; or the refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start(new File("src/test/resources/backend/start.json"));
    }

    @Test
    public void consentThenConfigThenHomeTab() throws Exception {
        Phone phone = new Phone();
        assertTrue(phone.launchApp() instanceof SplashActivity);
        phone.tap("stv_agree");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(Collections.singletonList(Tab1Fragment.class.getName()), phone.fragments());
        assertEquals("东湖钓场", phone.text("tv_res_name"));
        assertEquals("黑坑", phone.text("stv_fisher_type")); // field type named by the init config
        assertEquals("1.0", phone.text("tv_distance#2")); // from the phone's position (the data says 1.2)
    }

    /** 筛选 pins the filter bar under the title bar and opens the whole popup below it; 确定 lists the fields of the picked type or 钓法. */
    @Test
    public void homeFilterPopupNarrowsTheFields() throws Exception {
        Phone phone = new Phone();
        phone.launchApp();
        phone.tap("stv_agree").tap("tv_choose");
        View sure = phone.view("bt_sure");
        int[] at = new int[2];
        sure.getLocationOnScreen(at);
        assertTrue(at[1] + sure.getHeight() <= sure.getResources().getDisplayMetrics().heightPixels);
        phone.tap("tv_text#7").tap("bt_sure"); // 钓场类型: 野钓
        assertEquals("西山水库", phone.text("tv_res_name"));
        assertEquals(null, phone.find("tv_res_name#2", false));
        phone.tap("tv_choose").tap("tv_text#5").tap("tv_text#9").tap("bt_sure"); // any type, 允许钓法: 台钓
        assertEquals("东湖钓场", phone.text("tv_res_name"));
        assertEquals(null, phone.find("tv_res_name#2", false));
    }

    /** 区域 (its districts once the city table is open, as the city picker's search opens it) lists that district's fields. */
    @Test
    public void homeAreaFilterListsTheDistrictsFields() throws Exception {
        Phone phone = new Phone();
        phone.launchApp();
        phone.tap("stv_agree").tap("tv_city").type("city_choose_search", "chang").back();
        phone.tap("tv_distance").tap("\"岳麓区\"");
        assertEquals("西山水库", phone.text("tv_res_name"));
        assertEquals(null, phone.find("tv_res_name#2", false));
    }

    @Test
    public void homeTabShowsTheCityWhereThePhoneIs() throws Exception {
        System.setProperty(Places.PROPERTY, "27.84,113.12"); // by the data's shop in Zhuzhou
        try {
            Phone phone = new Phone();
            phone.launchApp();
            phone.tap("stv_agree");
            assertEquals("株洲", phone.text("tv_city"));
            assertEquals("26℃", phone.text("tv_weather"));
            assertEquals(null, phone.find("tv_res_name", false)); // the data's fields are in 长沙
            phone.tap("ll_weather");
            assertEquals("26", phone.text("tv_tempt")); // the weather of the located county's city
        } finally {
            System.clearProperty(Places.PROPERTY);
        }
    }

    @Test
    public void decliningConsentEndsTheApp() throws Exception {
        Phone phone = new Phone();
        Activity splash = phone.launchApp();
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // System.exit would end the test JVM: trap it
            @Override public void checkPermission(Permission p) { }
            @Override public void checkPermission(Permission p, Object context) { }
            @Override public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            phone.tap("stv_disagree");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
