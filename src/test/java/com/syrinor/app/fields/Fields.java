package com.syrinor.app.fields;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrinor.app.Phone;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.utils.AppUtils2;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Backend;

/** The area's backend data, the start-up steps the splash and login screens take with it, and a user's gestures. */
final class Fields {
    private Fields() {}

    /** (Re)loads the area's data, caches the init config as the splash does and logs in as the login screens do. */
    static Phone loggedIn() throws Exception {
        Backend.start(new File("src/test/resources/backend/fields.json"));
        AppUtils2.saveInitInfo(new Gson().fromJson(get("init/?model=config"), InitInfoBean.class).getData());
        ApiUrls.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), new JSONObject(get("user/?model=myinfo")));
        return new Phone();
    }

    /** An answer of the backend stand-in, as the app would get it. */
    static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty(Backend.PROPERTY) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Activity open(Phone p, Class<? extends Activity> screen, Object... extras) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) in.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Boolean) in.putExtra((String) extras[i], (Boolean) v);
            else in.putExtra((String) extras[i], (String) v);
        }
        return p.open(in);
    }

    /** Scrolls the view into sight, as a finger would, and taps it. */
    static void tapScrolled(Phone p, String id) throws Exception {
        View v = p.view(id);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        p.settle();
        p.tap(id);
    }

    /** Taps the n-th (from 1) tab of a TabLayout. */
    static void tapTab(Phone p, String id, int n) throws Exception {
        Phone.tap(((TabLayout) p.view(id)).getTabAt(n - 1).view);
        p.settle();
    }

    /** The user allows location (and storage) when asked. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Leaves the app by Back, so the screens stop their location clients (the SDK answers one client at a time). */
    static void leave(Phone p) throws Exception {
        for (int i = 0; i < 12 && p.top() != null; i++) p.back();
    }

    /** Settles the app until the condition holds (a location answer comes on the SDK's own thread, after a pause). */
    static void settleUntil(Phone p, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(500);
            p.settle();
        }
    }

    static int count(Phone p, String id) {
        int n = 0;
        while (p.find(id + "#" + (n + 1), false) != null) n++;
        return n;
    }
}
