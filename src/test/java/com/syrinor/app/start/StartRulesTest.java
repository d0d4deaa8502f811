package com.syrinor.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.syrinor.app.Phone;
import com.syrinor.app.receiver.MyReceiver;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.SplashActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** What the start rests on: the cached splash ad, a missing init config, a push on a cold start, the unread badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() throws Exception {
        Backend.start(new File("src/test/resources/backend/start.json"));
    }

    private static Phone started(Phone phone) throws Exception {
        phone.launchApp();
        return phone.tap("stv_agree");
    }

    @Test
    public void nextLaunchShowsTheCachedAdUntilSkipped() throws Exception {
        Phone phone = started(new Phone()); // this launch's init config caches its ad
        phone.step("relaunch");
        phone.settle();
        assertEquals(SplashActivity.class, phone.top().getClass());
        assertTrue(phone.text("tv_time").matches("跳过 [1-5]"));
        phone.tap("tv_time");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void withoutInitConfigTheAppStillOpens() throws Exception {
        File none = File.createTempFile("backend", ".json");
        Files.write(none.toPath(), "{\"routes\": {}}".getBytes());
        Backend.start(none);
        assertEquals(MainActivity.class, started(new Phone()).top().getClass());
    }

    @Test
    public void pushOpenedOnAColdStartIsRouted() throws Exception {
        Phone phone = new Phone();
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.other";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other)); // the app is not running
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"infotype\": \"weather\", \"infoid\": \"0\"}"));
        phone.open(shadowOf(app).getNextStartedActivity());
        phone.tap("stv_agree");
        assertEquals(WeatherInfoActivity.class, phone.top().getClass());
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void pushOpenedWhileRunningOpensItsScreen() throws Exception {
        EMClient.getInstance().login("7", "", new EMCallBack() {
            @Override public void onSuccess() {}
            @Override public void onError(int code, String error) {}
        });
        try {
            new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                    .putExtra("cn.jpush.android.EXTRA", "{\"infotype\": \"angel\", \"infoid\": \"7\"}"));
            Intent detail = shadowOf(app).getNextStartedActivity(); // on top of MainActivity
            assertEquals(FisherDetailActivity.class.getName(), detail.getComponent().getClassName()); // the fisher the push names
            assertEquals("7", detail.getStringExtra("userId"));
        } finally {
            EMClient.getInstance().logout(false, null);
        }
    }

    @Test
    public void unreadMessageShowsTheBadgeAndVisitorsAreAskedToLogIn() throws Exception {
        Phone phone = started(new Phone());
        app.sendBroadcast(new Intent("UN_READ_MESSAGE"));
        phone.settle();
        assertTrue(phone.view("iv_msg_hint").isShown());
        phone.tap("iv_msg");
        assertEquals("登录", phone.text("dialog_complete_ok"));
        phone.tap("dialog_complete_ok");
        assertEquals(LoginForPhoneOneKeyActivity.class, phone.top().getClass());
    }
}
