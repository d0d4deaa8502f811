package com.syrinor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.LoginForPhoneActivity;
import com.syrinor.app.ui.activity.ModifyPasswordActivity;
import com.syrinor.app.ui.activity.SettingActivity;
import com.syrinor.app.ui.activity.jj.ResetPWDActivity;
import com.syrinor.app.utils.AppUtils2;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Passwords: forgotten (from the login form), changed (from Settings) and the local-only change screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PasswordTest {
    private final Phone phone = new Phone();

    @Before
    public void visitor() throws Exception {
        Backend.start(new File("src/test/resources/backend/account.json"));
    }

    /** SMS code, then a new password: the login screen closes and the new password logs in. */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        reset("13800138000");
        assertEquals(List.of("密码重置成功，请重新登录"), phone.toasts());
        assertNull(phone.top());
        phone.login("13800138000", "newpass1");
        assertEquals("tok-acc", AppUtils2.getAuthKey());
    }

    @Test
    public void unregisteredPhoneIsRefused() throws Exception {
        reset("13900139000");
        assertEquals(List.of("该手机号未注册"), phone.toasts());
    }

    /** From the login form: 忘记密码 for this phone, the SMS code, then the new password newpass1. */
    private void reset(String number) throws Exception {
        phone.open(LoginForPhoneActivity.class);
        phone.tap("tv_forgetpwd").type("et_find_phone", number).tap("tv_find_getcode");
        phone.type("et_find_code", "246810").tap("bt_find_next");
        phone.type("tiet_password", "newpass1").type("tiet_password_repeat", "newpass1").tap("bt_ok");
    }

    /** Typing adds to what a field holds, as on a keyboard. */
    @Test
    public void resetChecksPhoneAndPassword() throws Exception {
        phone.open(LoginForPhoneActivity.class);
        phone.tap("tv_forgetpwd").type("et_find_phone", "1380013").tap("tv_find_getcode");
        assertEquals(List.of("请输入正确的手机号"), phone.toasts());
        phone.type("et_find_phone", "8000").type("et_find_code", "246810").tap("bt_find_next");
        phone.type("tiet_password", "12345").type("tiet_password_repeat", "12345").tap("bt_ok");
        assertEquals(List.of("请设置不小于6位数的密码"), phone.toasts());
        phone.type("tiet_password", "6").type("tiet_password_repeat", "7").tap("bt_ok");
        assertEquals(List.of("请输入相同的密码"), phone.toasts());
        assertTrue(phone.top() instanceof ResetPWDActivity);
    }

    @Test
    public void passwordChangedFromSettings() throws Exception {
        phone.login("13800138000", "abc123");
        phone.open(SettingActivity.class);
        phone.tap("rl_modify_password");
        assertEquals("修改密码", phone.text("title"));
        phone.type("tiet_password", "newpass1").type("tiet_password_repeat", "newpass1").tap("bt_ok");
        assertEquals(List.of("密码修改成功"), phone.toasts());
        assertTrue(phone.top() instanceof SettingActivity);
        phone.login("13800138000", "newpass1");
        assertTrue(phone.top() instanceof SettingActivity); // the new password logs in
    }

    @Test
    public void modifyPasswordChecksLocally() throws Exception {
        phone.open(ModifyPasswordActivity.class);
        phone.type("tiet_password", "abc").type("tiet_password_repeat", "abcd").tap("bt_ok");
        assertEquals(List.of("请输入相同的密码"), phone.toasts());
        phone.type("tiet_password", "d").tap("bt_ok");
        assertEquals(List.of("验证"), phone.toasts());
    }
}
