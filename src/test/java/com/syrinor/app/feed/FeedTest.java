package com.syrinor.app.feed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.MainActivity;
import java.io.File;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import stub.backend.Backend;

/** Shared by the feed tests: the data file, a login as the login screens do it, what the screen shows. */
final class FeedTest {
    static final File DATA = new File("src/test/resources/backend/feed.json");

    private FeedTest() {}

    /** A fresh backend and a phone; logged in as the data file's user when asked. */
    static Phone phone(boolean login) throws Exception {
        Backend.start(DATA);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // the bus keeps the last test's screens
        Phone phone = new Phone(); // made before the login is saved: it clears utilcode's cached preferences

        if (login) Phone.saveLogin("user/?model=mobilelogin&phone=13800000009");
        return phone;
    }

    /** The main screen with a tab page that no tab opens yet, added to its tab container and then shown, as a pager does. */
    static Phone host(boolean login, Fragment page) throws Exception {
        Phone phone = phone(login);
        phone.open(MainActivity.class);
        ((FragmentActivity) phone.top()).getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, page).commit();
        phone.settle();
        page.setUserVisibleHint(true);
        phone.settle();
        return phone;
    }

    /** True if an on-screen text view of the top screen (its window and the popups and dialogs above it) contains the text. */
    static boolean shows(Phone phone, String text) {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = Math.max(all.indexOf(phone.top().getWindow().getDecorView()), 0); i < all.size(); i++) if (shows(all.get(i), text)) return true;
        return false;
    }

    private static boolean shows(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getGlobalVisibleRect(new Rect())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
