package com.syrinor.app.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syrinor.app.Phone;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Backend;

/** The profile area's tests: the backend stand-in with profile.json, the init config and a logged-in user. */
abstract class ProfileCase {
    static final File DATA = new File("src/test/resources/backend/profile.json");
    final Phone phone = new Phone();
    String base;

    @Before
    public void login() throws Exception {
        base = Backend.start(DATA);
        // as the splash does with the init config, and the login screens with the login answer
        Phone.saveInitConfig();
        Phone.saveLogin(base + "user/?model=myinfo&auth_token=tok7");
    }

    String get(String path) throws Exception {
        return new String(new URL(base + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    Activity open(Class<? extends Activity> screen) throws Exception {
        return phone.open(screen);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Settles until ok holds (a Volley answer may come after one settle), at most about 20 s. */
    void until(BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 30 && !ok.getAsBoolean(); i++) phone.settle();
    }

    /** The toasts shown next, waiting for them as until does. */
    List<String> toastsSoon() throws Exception {
        List<String> shown = new ArrayList<>();
        until(() -> shown.addAll(phone.toasts()) && false || !shown.isEmpty());
        return shown;
    }

    /** Whether a TextView with this text is on screen (pages of a pager beside the shown one are not). */
    boolean shows(String text) {
        return shows(phone.top().getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getGlobalVisibleRect(new Rect())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the first view with this id name that is on screen (not on a pager's neighbouring page). */
    void tapOnScreen(String id) throws Exception {
        for (int n = 1; ; n++) {
            View v = phone.view(id + "#" + n);
            if (v.getGlobalVisibleRect(new Rect())) {
                Phone.tap(v);
                phone.settle();
                return;
            }
        }
    }

    /** Taps tab n (from 0) of the shown TabLayout; the pager slides to its page. */
    void tab(int n) throws Exception {
        Phone.tap(((ViewGroup) ((ViewGroup) phone.view("tab_layout")).getChildAt(0)).getChildAt(n));
        phone.settle();
        frames(phone.view("viewpager"));
    }

    /** The frames that finish a view's scroll animation: Robolectric has no draw pass to call computeScroll. */
    void frames(View v) throws Exception {
        for (int i = 0; i < 60; i++) {
            v.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        phone.settle();
    }
}
