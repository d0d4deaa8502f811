package com.syrinor.app.fields;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import com.syrinor.app.Phone;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Backend;

/** The area's backend data, the start-up steps the splash and login screens take with it, and a user's gestures. */
final class Fields {
    private Fields() {}

    /** (Re)loads the area's data, caches the init config as the splash does and logs in as the login screens do. */
    static Phone loggedIn() throws Exception {
        Backend.start(new File("src/test/resources/backend/fields.json"));
        Phone p = new Phone();
        Phone.saveInitConfig();
        Phone.saveLogin("user/?model=mobilelogin&phone=13800000007");
        return p;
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

    /** The texts of the shown views with that id name, in order. */
    static String texts(Phone p, String id) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= count(p, id); i++) b.append(p.text(id + "#" + i)).append(',');
        return b.toString();
    }

    static int count(Phone p, String id) {
        int n = 0;
        while (p.find(id + "#" + (n + 1), false) != null) n++;
        return n;
    }
}
