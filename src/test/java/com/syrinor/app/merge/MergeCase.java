package com.syrinor.app.merge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.syrinor.app.Phone;
import com.syrinor.app.net.ApiUrls;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stub.backend.Backend;

/** The group-booking tests: the backend stand-in with merge.json, a fresh phone and event bus, a login saved as the login screen saves it. */
abstract class MergeCase {
    static final String ANGLER = "13900000001", OWNER = "13900000002", PWD = "abc123";
    Phone phone;
    String base;

    @Before
    public void fresh() throws Exception {
        base = Backend.start(new File("src/test/resources/backend/merge.json"));
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // the bus keeps the last test's screens
        phone = new Phone();
    }

    Activity open(Class<? extends Activity> screen) throws Exception {
        return phone.open(screen);
    }

    Activity open(Class<? extends Activity> screen, String key, Object value) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (value instanceof Integer) in.putExtra(key, (int) value);
        else in.putExtra(key, (String) value);
        return phone.open(in);
    }

    /** From the start: the app launched, its privacy popup accepted, and the home banner tapped once it shows banner n (from 0: 拼团约钓, 我的拼团, 拼团管理, 拼团类型; they turn every 2 s). */
    Activity fromBanner(int n) throws Exception {
        phone.launchApp();
        phone.tap("stv_agree");
        ViewPager pager = (ViewPager) ((ViewGroup) phone.view("banner")).getChildAt(0);
        for (int i = 0; i < 20 && pager.getCurrentItem() != n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        phone.toasts(); // the start's
        phone.tap("banner");
        return phone.top();
    }

    String get(String path) throws Exception {
        return new String(new URL(path.startsWith("http") ? path : base + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Logs in as the login screen does: its answer saved through ApiUrls. */
    void login(String phoneNo) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Phone.saveLogin(ApiUrls.getInstance().getMobileLoginUrl(app, phoneNo, PWD));
    }

    /** The n-th (from 1) view with this id name that is on screen (not on a pager's neighbouring page). */
    View seen(String id, int n) {
        for (int i = 1; ; i++) {
            View v = phone.view(id + "#" + i);
            if (v.getGlobalVisibleRect(new Rect()) && --n == 0) return v;
        }
    }

    String seenText(String id, int n) {
        return ((TextView) seen(id, n)).getText().toString();
    }

    /** Taps tab n (from 0) of the shown TabLayout and lets the pager settle on its page. */
    void tab(int n) throws Exception {
        Phone.tap(((ViewGroup) ((ViewGroup) phone.view("tab_layout")).getChildAt(0)).getChildAt(n));
        phone.settle();
        View pager = phone.view("viewpager");
        for (int i = 0; i < 60; i++) {
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        phone.settle();
    }

    /** Settles until ok holds (a Volley answer may come after one settle), at most about 20 s. */
    void until(BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 20 && !ok.getAsBoolean(); i++) phone.settle();
    }

    /** The toasts shown next, waiting for them as until does. */
    List<String> toastsSoon() throws Exception {
        List<String> shown = new ArrayList<>();
        until(() -> shown.addAll(phone.toasts()) && false || !shown.isEmpty());
        return shown;
    }

    /** True if an on-screen text view of the top screen or a popup/dialog above it contains the text. */
    boolean shows(String text) {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = Math.max(all.indexOf(phone.top().getWindow().getDecorView()), 0); i < all.size(); i++) if (shows(all.get(i), text)) return true;
        return false;
    }

    private static boolean shows(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getGlobalVisibleRect(new Rect())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
