package com.syrinor.app.fields;

import android.content.Intent;
import com.syrinor.app.Phone;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Scratch {
    @Test
    public void run() throws Exception {
        System.setProperty("backend.log", "1");
        Backend.start(new File(System.getProperty("data", "src/test/resources/backend/fields.json")));
        ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("target/scratch.log"), true);
        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true).setLog2FileSwitch(false).setBorderSwitch(false);
        Phone p = new Phone();
        new File("target/start").mkdirs();
        int n = 0;
        Fields.loggedIn();
        for (String s : System.getProperty("steps", "").split(",")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            try {
                if (s.startsWith("open:")) {
                    String[] a = s.substring(5).split("\\?");
                    String cn = a[0].contains(".") ? a[0] : "com.syrinor.app.ui.activity." + a[0];
                    Intent in = new Intent(RuntimeEnvironment.getApplication(), Class.forName(cn));
                    if (a.length > 1) for (String kv : a[1].split("&")) {
                        String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
                        if (v.startsWith("i")) in.putExtra(k, Integer.parseInt(v.substring(1)));
                        else if (v.startsWith("b")) in.putExtra(k, Boolean.parseBoolean(v.substring(1)));
                        else in.putExtra(k, v.substring(1));
                    }
                    p.open(in);
                } else if (s.equals("grant")) { org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
                } else if (s.startsWith("point:")) { Object map = ((com.amap.api.maps.MapView) p.view("mapview")).getMap(); java.util.List<Object> items = new java.util.ArrayList<>(); for (Object o : (java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(map, "overlays")) items.addAll(org.robolectric.util.ReflectionHelpers.getField(o, "items")); System.out.println("[scratch] points: " + items.size()); ((com.amap.api.maps.AMap.OnMultiPointClickListener) org.robolectric.util.ReflectionHelpers.getField(map, "multiPointListener")).onPointClick((com.amap.api.maps.model.MultiPointItem) items.get(Integer.parseInt(s.substring(6)) - 1)); p.settle();
                } else if (s.startsWith("frag:")) { ((androidx.fragment.app.FragmentActivity) p.top()).getSupportFragmentManager().beginTransaction().replace(com.syrinor.app.R.id.fl_container, (androidx.fragment.app.Fragment) Class.forName("com.syrinor.app.ui.fragment." + s.substring(5)).newInstance()).commitNow(); p.settle();
                } else if (s.startsWith("count:")) { System.out.println("[scratch] count " + s.substring(6) + " = " + Fields.count(p, s.substring(6)));
                } else if (s.startsWith("tab:")) { String[] a = s.substring(4).split("#"); Phone.tap(((com.google.android.material.tabs.TabLayout) p.view(a[0])).getTabAt(Integer.parseInt(a[1]) - 1).view); p.settle();
                } else if (s.startsWith("scroll:")) { android.view.View v = p.view(s.substring(7)); v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true); p.settle();
                } else { p.step(s); p.settle(); }
            } catch (Throwable t) { System.out.println("[scratch] step " + s + " failed: " + t); t.printStackTrace(System.out); }
            System.out.println("[scratch] " + (++n) + " " + s);
            p.report(new File("target/start/s" + n + ".png"));
        }
    }
}
