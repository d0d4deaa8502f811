package com.syrinor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.LoginForPhoneActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.LoginForWXActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.utils.AppUtils2;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Sign-in: the visitor's way to one-key login, phone login, WeChat login screen, and the login form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    private final Phone phone = new Phone();

    @Before
    public void visitor() throws Exception {
        Backend.start(new File("src/test/resources/backend/account.json"));
    }

    /** A visitor's login-only action opens one-key login; with no phone permission (no SIM here) it says so, each time asked. */
    @Test
    public void visitorGetsOneKeyLogin() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("iv_task").tap("dialog_complete_ok");
        assertTrue(phone.top() instanceof LoginForPhoneOneKeyActivity);
        assertTrue(phone.toasts().contains("无电话读取权限，不能使用一键登录"));
        phone.tap("stv_phone_login_one_key");
        assertEquals(List.of("无电话读取权限，不能使用一键登录"), phone.toasts());
    }

    /** The fallback from one-key login: phone and password log the user in, both login screens close. */
    @Test
    public void phoneLoginSavesTheUser() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("iv_task").tap("dialog_complete_cancel").tap("tv_phone_login_other");
        phone.type("log_phonenumber", "13800138000").type("log_pwd", "abc123").tap("tv_wx_hint").tap("bt_login");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("tok-acc", AppUtils2.getAuthKey());
        assertEquals("老李钓鱼", SPUtils.getInstance().getString("nickname"));
        assertEquals("3", SPUtils.getInstance().getString("level")); // the level table's row holding his 860 points
        phone.tap("tab_5").tap("iv_edit_info"); // 编辑资料 reads the saved good-at list
        assertEquals("野钓", phone.text("tv_good_field"));
        phone.tap("rl_nick").type("et_content", "2").tap("bt_ok"); // one field sent, the others sent empty
        phone.login("13800138000", "abc123");
        assertEquals("老李钓鱼2", SPUtils.getInstance().getString("nickname"));
        assertEquals("1985-06-01", SPUtils.getInstance().getString("birthday")); // kept, as is the city
        assertEquals("长沙", SPUtils.getInstance().getString("cityname"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        phone.login("13800138000", "wrong1");
        String toast = phone.toasts().get(0);
        assertEquals("登录失败手机号或密码错误", toast);
        assertTrue(phone.top() instanceof LoginForPhoneActivity);
        assertEquals("", AppUtils2.getAuthKey());
    }

    @Test
    public void loginFormRefusesMissingInput() throws Exception {
        phone.open(LoginForPhoneActivity.class);
        phone.tap("bt_login");
        assertEquals(List.of("请勾选同意并阅读《乐钓用户协议》和《用户隐私政策》"), phone.toasts());
        phone.tap("tv_wx_hint").tap("bt_login");
        assertEquals(List.of("手机号不能为空"), phone.toasts());
        phone.type("log_phonenumber", "13800138000").tap("bt_login");
        assertEquals(List.of("密码不能为空"), phone.toasts());
        phone.tap("login_weixin");
        assertEquals(List.of("授权失败"), phone.toasts()); // the sign-in stand-in: no WeChat app
        assertEquals("", AppUtils2.getAuthKey());
    }

    @Test
    public void weChatLoginScreen() throws Exception {
        phone.open(LoginForWXActivity.class);
        phone.tap("rl_login_wx");
        assertEquals(List.of("授权失败"), phone.toasts());
        phone.tap("login_phone");
        assertTrue(phone.top() instanceof LoginForPhoneActivity);
        phone.back();
        assertEquals(null, phone.top());
    }
}
