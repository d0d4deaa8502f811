package com.syrinor.app.fisher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.syrinor.app.Phone;
import com.syrinor.app.net.ApiUrls;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Backend;

/** Shared by the fisher tests: fresh data, the logged-in phone, and lookups inside the page a pager shows. */
final class Fishers {
    private Fishers() {}

    /** Reloads fisher.json (the backend's records as the file has them). */
    static Phone start() throws Exception {
        Backend.start(new File("src/test/resources/backend/fisher.json"));
        return new Phone();
    }

    /** Logs in 老李钓鱼 (user 7001): saves the data file's login answer as the login screen does. */
    static Phone login(Phone phone) throws Exception {
        loginAs("13800138000");
        return phone;
    }

    /** Logs in the user of this phone number (password abc123), as login does. */
    static void loginAs(String number) throws Exception {
        Phone.saveLogin(ApiUrls.getInstance().getMobileLoginUrl(RuntimeEnvironment.getApplication(), number, "abc123"));
    }

    /** The page the pager with this id name shows (its other pages are laid out beside it). */
    static View page(Phone phone, String pager) {
        ViewGroup vp = (ViewGroup) phone.view(pager);
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i);
        throw new AssertionError("no page shown in " + pager);
    }

    /** The shown views with this id name under root, in order. */
    static List<View> views(View root, String id) {
        List<View> out = new ArrayList<>();
        collect(root, RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "com.syrinor.app"), out);
        return out;
    }

    static List<String> texts(View root, String id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Taps the n-th (from 0) view with this id name under root, then settles. */
    static void tap(Phone phone, View root, String id, int n) throws Exception {
        Phone.tap(views(root, id).get(n));
        phone.settle();
    }

    /** Scrolls the list with this id name under root back to its first row, as a swipe down does. */
    static void scrollToTop(Phone phone, View root, String list) throws Exception {
        ((android.widget.ListView) views(root, list).get(0)).setSelection(0);
        phone.settle();
    }

    /** Taps the n-th (from 0) tab of a TabLayout, then draws a frame: a pager's smooth scroll moves on drawn frames only. */
    static void tab(Phone phone, String tabs, int n) throws Exception {
        Phone.tap(((ViewGroup) ((ViewGroup) phone.view(tabs)).getChildAt(0)).getChildAt(n));
        phone.settle();
        List<View> pagers = new ArrayList<>();
        pagers(phone.top().getWindow().getDecorView(), pagers);
        for (View p : pagers) p.computeScroll();
        phone.settle();
    }

    private static void pagers(View v, List<View> out) {
        if (v instanceof ViewPager) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pagers(((ViewGroup) v).getChildAt(i), out);
    }

    private static void collect(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
