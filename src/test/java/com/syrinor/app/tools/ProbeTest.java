package com.syrinor.app.tools;

import android.app.Activity;
import android.content.Intent;
import com.syrinor.app.Phone;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.greenrobot.eventbus.EventBus;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Backend.start(new File("src/test/resources/backend/tools.json"));
        org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("target/probe-log.txt"));
        new File("target/probe").mkdirs();
        String only = System.getProperty("only", "");
        String[] screens = {"WeatherInfoActivity", "CityListActivity", "CitySelectActivity", "ScanCodeActivity", "ScanCodeDIYActivity", "ImagePagerActivity", "VideoRecoderActivity", "VideoRecoActivity", "VideoListActivity", "JJWebView", "FragmentContainerActivity", "TempBoxActivity", "TempReportBoxActivity", "TempFishPutBoxActivity", "EditActivity", "SingleSearchShowActivity"};
        for (String s : screens) {
            if (!only.isEmpty() && !s.matches(only)) continue;
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            Phone phone = new Phone();
            String cls = s.equals("JJWebView") ? "com.syrinor.app.view.JJWebView" : s.equals("EditActivity") ? "com.syrinor.app.ui.activity.jj.EditActivity" : "com.syrinor.app.ui.activity." + s;
            Intent in = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
            if (s.equals("ImagePagerActivity")) { java.util.ArrayList<String> l = new java.util.ArrayList<>(); l.add("http://x/a.png"); l.add("http://x/b.png"); in.putStringArrayListExtra("image_urls", l).putExtra("image_index", 1); }
            if (s.equals("JJWebView")) in.putExtra("URL", "http://example.test/page.html").putExtra("TITLE", "T");
            if (s.equals("SingleSearchShowActivity")) in.putExtra("findkey", "鱼").putExtra("type", 6);
            if (s.equals("FragmentContainerActivity")) in.putExtra("title", "TT").putExtra("type", com.syrinor.app.ui.fragment.ImageDetailFragment.class);
            com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true);
            com.blankj.utilcode.util.SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", "430100");
            System.out.println("=== " + s);
            try {
                phone.open(in);
                phone.report(new File("target/probe/" + s + ".png"));
            } catch (Throwable t) {
                System.out.println("FAIL " + s + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
