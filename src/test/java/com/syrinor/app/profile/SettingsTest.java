package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.Checkable;
import com.syrinor.app.ui.activity.AboutMeActivity;
import com.syrinor.app.ui.activity.BlackListActivity;
import com.syrinor.app.ui.activity.FeedBackActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.SettingActivity;
import com.syrinor.app.utils.AppUtils2;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest extends ProfileCase {
    @Test
    public void logoutClearsTheSession() throws Exception {
        open(SettingActivity.class);
        phone.tap("bt_login_out").tap("dialogtool_logout_tuichu");
        assertTrue(AppUtils2.isAuthKeyEmpty());
        assertEquals(LoginForPhoneOneKeyActivity.class, phone.top().getClass());
    }

    @Test
    public void closingTheAppClosesTheMainScreenToo() throws Exception {
        open(MainActivity.class);
        phone.tap("tab_5").tap("left_layout").tap("bt_login_out").tap("dialogtool_logout_guanbi"); // 关闭应用
        assertNull(phone.top());
    }

    @Test
    public void cacheIsCleared() throws Exception {
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp");
        Files.write(pic.toPath(), new byte[2048]);
        open(SettingActivity.class);
        assertEquals("2.0KB", phone.text("tv_clear_cache"));
        phone.tap("rl_clear_cache");
        assertEquals("0.0Byte", phone.text("tv_clear_cache"));
        until(() -> !pic.exists());
        assertFalse(pic.exists());
    }

    @Test
    public void takingOrdersIsSwitchedOff() throws Exception {
        open(SettingActivity.class);
        phone.tap("rl_take_order");
        assertFalse(((Checkable) phone.view("sc_take_order")).isChecked());
        assertTrue(get("user/?model=myinfo&auth_token=tok7").contains("\"is_service\":\"0\""));
    }

    @Test
    public void blacklistedUserIsRemoved() throws Exception {
        open(SettingActivity.class);
        phone.tap("rl_blacklist");
        assertEquals(BlackListActivity.class, phone.top().getClass());
        assertEquals("广告号A", phone.text("tv_name#1"));
        phone.tap("stv_remove#1");
        assertEquals("[操作成功]", toastsSoon().toString());
        assertEquals("骚扰者B", phone.text("tv_name#1"));
        assertEquals(null, phone.find("tv_name#2", false));
    }

    @Test
    public void feedbackIsSentAndEmptyIsRefused() throws Exception {
        open(SettingActivity.class);
        phone.tap("rl_idea_back");
        assertEquals(FeedBackActivity.class, phone.top().getClass());
        phone.tap("activity_personal_center_feedback_fasong");
        assertEquals("[请输入反馈内容]", phone.toasts().toString());
        phone.type("activity_personal_center_feedback_edit", "希望增加夜钓地图").tap("activity_personal_center_feedback_fasong");
        until(() -> shows("老钓手：希望增加夜钓地图"));
        assertTrue(shows("老钓手：希望增加夜钓地图"));
        assertEquals("1分钟内", phone.text("tv_show_time_1#1")); // sent just now
        assertTrue(shows("示例官方：已收到，谢谢建议"));
    }

    @Test
    public void updateCheckFindsNoNewerVersion() throws Exception {
        open(AboutMeActivity.class);
        assertEquals("版本号: 4.0.2", phone.text("about_id"));
        phone.tap("about_6");
        assertEquals("[已是最新版本]", toastsSoon().toString());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 40001; // an older build is installed
        installed.versionName = "4.0.1";
        open(AboutMeActivity.class);
        phone.tap("about_6");
        until(() -> phone.find("android:message", false) != null);
        assertTrue(phone.text("android:message").startsWith("版本：4.0.2\n大小：32M"));
    }
}
