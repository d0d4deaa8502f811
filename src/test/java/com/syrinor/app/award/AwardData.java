package com.syrinor.app.award;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.syrinor.app.Phone;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.MainActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Backend;

/** The award area's data file, the app started and logged in, and the texts a user sees. */
final class AwardData {
    private static final List<Activity> OPEN = new ArrayList<>();
    static final File FILE = new File("src/test/resources/backend/award.json");

    private AwardData() {}

    /** Fresh backend data, the user logged in and the app's home screen shown (launched from the launcher when asked). */
    static Phone start(boolean launch) throws Exception {
        Backend.start(FILE);
        Phone phone = phone();
        login();
        if (!launch) {
            phone.open(MainActivity.class);
            return phone;
        }
        phone.launchApp();
        if (phone.find("stv_agree", false) != null) phone.tap("stv_agree");
        return phone;
    }

    /** A phone whose screens close() closes again. */
    static Phone phone() {
        System.setProperty("clock", "1000"); // app clock per settle: the area's delays are all shorter
        OPEN.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { OPEN.add(a); }
            @Override public void onActivityDestroyed(Activity a) { OPEN.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        return new Phone();
    }

    /** A route link opened from the app, as a banner or web page does. */
    static void route(Phone phone, String link) throws Exception {
        phone.step("route:" + link);
        phone.settle();
    }

    /** Closes every screen still open, as a user backing out does, so no screen's timers outlive the test. */
    static void close(Phone phone) throws Exception {
        for (Activity a : OPEN) a.finish();
        phone.settle();
        System.clearProperty("clock");
    }

    /** Saves the login answer of the data file's user through ApiUrls.saveUserInfo, as the login screens do. */
    static void login() throws Exception {
        Phone.saveLogin("user/?model=mobilelogin&phone=13800000007");
    }

    /** All texts on screen (activity and the popups/dialogs over it), one per line. */
    static String screen(Phone phone) {
        StringBuilder b = new StringBuilder();
        for (View root : frame(phone)) texts(root, b);
        return b.toString();
    }

    /** Taps the view showing exactly this text in the top-most window having one (a tab title, a row). */
    static void tapText(Phone phone, String text) throws Exception {
        List<View> roots = frame(phone);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) {
                Phone.tap(v);
                phone.settle();
                return;
            }
        }
        throw new AssertionError("no view shows '" + text + "' on screen:\n" + screen(phone));
    }

    /** The windows shown, each drawn once as a frame does (laying out what changed since). */
    private static List<View> frame(Phone phone) {
        List<View> roots = roots(phone);
        for (View root : roots) root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        return roots;
    }

    private static List<View> roots(Phone phone) {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews(), out = new ArrayList<>();
        for (int i = Math.max(all.indexOf(phone.top().getWindow().getDecorView()), 0); i < all.size(); i++) if (all.get(i).isShown()) out.add(all.get(i));
        return out;
    }

    private static void texts(View v, StringBuilder b) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    private static View find(View v, String text) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
