package com.syrinor.app.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import stub.backend.Backend;

/** The mall tests' phone: the backend stand-in with mall.json, a user logged in as the login screens do, the main screen. */
final class Mall {
    static final String ANGLER = "13800000007", NEWCOMER = "13800000008";

    private Mall() {}

    /** Fresh mall data, the init config and the user's login saved as the login screens save them, MainActivity shown. */
    static Phone start(String phoneNo) throws Exception {
        Phone phone = new Phone();
        String base = Backend.start(new File("src/test/resources/backend/mall.json"));
        Context app = RuntimeEnvironment.getApplication();
        Phone.saveInitConfig();
        if (phoneNo != null) Phone.saveLogin(ApiUrls.getInstance().getMobileLoginUrl(app, phoneNo, "123456"));
        phone.open(MainActivity.class);
        return phone;
    }

    static Phone start() throws Exception {
        return start(ANGLER);
    }

    /** Reloads the backend with mall.json's text edited (old, new, ...): records changed as a reviewer would change them. */
    static void edit(String... pairs) throws Exception {
        String text = new String(Files.readAllBytes(new File("src/test/resources/backend/mall.json").toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < pairs.length; i += 2) text = text.replace(pairs[i], pairs[i + 1]);
        File edited = new File("target/test-classes/backend/mall-edited.json"); // next to the static files
        Files.write(edited.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Backend.start(edited);
    }

    static Activity open(Phone phone, Class<? extends Activity> screen, Object... extras) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) in.putExtra((String) extras[i], (int) v);
            else if (v instanceof Float) in.putExtra((String) extras[i], (float) v);
            else in.putExtra((String) extras[i], (String) v);
        }
        return phone.open(in);
    }

    /** Puts a fragment on MainActivity's tab container, as a tab of the main screen would be. */
    static void showTab(Phone phone, Fragment tab) throws Exception {
        ((FragmentActivity) phone.top()).getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, tab).commitNow();
        phone.settle();
    }

    /** Taps the i-th child (from 0) of a shown view group, e.g. a spec value in the spec popup. */
    static void tapChild(Phone phone, String parent, int i) throws Exception {
        Phone.tap(((ViewGroup) phone.view(parent)).getChildAt(i));
        phone.settle();
    }

    /** The texts of the TextViews with this id name that are on screen (not on a pager's side pages), in view order. */
    static String texts(Phone phone, String id) {
        View root = phone.top().getWindow().getDecorView(); // a frame drawn, as on a phone: pagers end their scrolls
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        StringBuilder b = new StringBuilder();
        for (int n = 1; ; n++) {
            View v = phone.find(id + "#" + n, false);
            if (v == null) return b.toString();
            if (v.getGlobalVisibleRect(new Rect())) b.append(((TextView) v).getText()).append('|');
        }
    }
}
