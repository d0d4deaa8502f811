package com.syrinor.app.teams;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.fragment.Tab5NewFragment;
import java.io.File;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stub.backend.Backend;

/** The teams area's tests: the backend stand-in with teams.json and its user logged in on the login screen. */
abstract class TeamCase {
    Phone phone;

    @Before
    public void login() throws Exception {
        Backend.start(new File("src/test/resources/backend/teams.json"));
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // the last test's screens stay registered
        phone = new Phone();
        phone.login("13800000011", "abc123");
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    Activity open(Class<? extends Activity> screen, int teamId) throws Exception {
        return phone.open(intent(screen).putExtra("team_id", teamId));
    }

    /** A fragment shown alone in FragmentContainerActivity, with these arguments, as its other openers do. */
    Activity host(Class<?> fragment, Bundle args) throws Exception {
        return phone.open(intent(FragmentContainerActivity.class).putExtra("type", fragment).putExtra("key", args));
    }

    /** My team page: the "战队" tab of tab 5's newer pager (Tab5NewFragment, which nothing in MainActivity hosts). */
    void myTeams() throws Exception {
        host(Tab5NewFragment.class, null);
        tab(1);
    }

    /** Taps tab n (from 0) of the shown tab strip. */
    void tab(int n) throws Exception {
        Phone.tap(((ViewGroup) ((ViewGroup) phone.view("tab_layout")).getChildAt(0)).getChildAt(n));
        phone.settle();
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

    /** Whether a TextView with this text is on screen. */
    boolean shows(String text) {
        return shows(phone.top().getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown() && v.getGlobalVisibleRect(new Rect())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
