package com.syrinor.app.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.syrinor.app.Phone;
import java.io.File;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stub.backend.Backend;

/** The tools area's tests: the backend stand-in with tools.json, a fresh phone and event bus, what the screen shows. */
abstract class ToolsCase {
    static final File DATA = new File("src/test/resources/backend/tools.json");
    Phone phone;
    String base;

    @Before
    public void fresh() throws Exception {
        base = Backend.start(DATA);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // the last test's screens stay registered
        phone = new Phone();
    }

    /** Logs in as the login screens do, with the data file's login answer. */
    void login() throws Exception {
        Phone.saveLogin(base + "user/?model=mobilelogin&phone=13800001500&pwd=6367C48DD193D56EA7B0BAAD25B19455E529F5EE");
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The first shown text view of the top screen (its window and the popups above it) containing this text, or null. */
    TextView find(String text) {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        TextView hit = null;
        for (int i = Math.max(all.indexOf(phone.top().getWindow().getDecorView()), 0); i < all.size(); i++) hit = find(all.get(i), text, hit);
        return hit;
    }

    private static TextView find(View v, String text, TextView hit) {
        if (hit != null || !v.isShown()) return hit;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getGlobalVisibleRect(new Rect())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) hit = find(((ViewGroup) v).getChildAt(i), text, hit);
        return hit;
    }

    boolean shows(String text) {
        return find(text) != null;
    }

    /** Taps the shown text (a list row's label), then settles. */
    void tapText(String text) throws Exception {
        TextView v = find(text);
        if (v == null) throw new AssertionError("'" + text + "' is not on screen");
        Phone.tap(v);
        phone.settle();
    }
}
