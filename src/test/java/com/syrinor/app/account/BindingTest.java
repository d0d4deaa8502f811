package com.syrinor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.BindPhoneActivity;
import com.syrinor.app.ui.activity.SettingActivity;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Account binding, reached from Settings by the logged-in user: phone number and QQ/WeChat/Weibo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindingTest {
    private final Phone phone = new Phone();

    @Before
    public void loggedIn() throws Exception {
        Backend.start(new File("src/test/resources/backend/account.json"));
        phone.login("13800138000", "abc123");
    }

    @Test
    public void changeBoundPhone() throws Exception {
        phone.open(SettingActivity.class);
        phone.tap("rl_bind_phone");
        assertEquals("当前绑定手机号：13800138000", phone.text("personal_center_binding_phone_curr_number"));
        phone.type("personal_center_binding_phone_haoma", "13700137000").tap("personal_center_binding_phone_yanzhen");
        phone.type("personal_center_binding_phone_yanzhenma", "24681").tap("personal_center_binding_phone_yanzhen_queding");
        assertEquals(List.of("验证码错误"), phone.toasts()); // not the code sent
        phone.type("personal_center_binding_phone_yanzhenma", "0").tap("personal_center_binding_phone_yanzhen_queding");
        assertEquals(List.of("绑定成功"), phone.toasts());
        assertTrue(phone.top() instanceof SettingActivity);
        assertEquals("13700137000", SPUtils.getInstance().getString("phone"));
    }

    @Test
    public void bindingRefusesBadOrSameNumber() throws Exception {
        phone.open(BindingPhoneActivity.class);
        phone.type("personal_center_binding_phone_yanzhenma", "246810").type("personal_center_binding_phone_haoma", "1380013");
        phone.tap("personal_center_binding_phone_yanzhen_queding");
        assertEquals(List.of("请输入正确的手机号"), phone.toasts());
        phone.type("personal_center_binding_phone_haoma", "8000").tap("personal_center_binding_phone_yanzhen_queding");
        assertEquals(List.of("已绑定手机号"), phone.toasts());
        assertTrue(phone.top() instanceof BindingPhoneActivity);
    }

    @Test
    public void bindPhoneScreen() throws Exception {
        phone.open(BindPhoneActivity.class);
        assertEquals("当前绑定的手机号13800138000,若需要更换,请重新绑定!", phone.text("tv_desc"));
        phone.type("tet_phonenum", "13700137000").tap("bt_ok");
        assertEquals(List.of("验证码不能为空"), phone.toasts());
    }

    /** QQ is bound in the data file: unbinding asks first; WeChat can't be bound here (no WeChat app). */
    @Test
    public void thirdPartyBinding() throws Exception {
        phone.open(SettingActivity.class);
        phone.tap("rl_bind_third");
        assertEquals("解除QQ绑定", phone.text("activity_personalcente_binding_qq"));
        phone.tap("activity_personalcente_binding_qq").tap("dialogtool_unwrap_quding");
        assertEquals(List.of("解绑成功"), phone.toasts());
        assertEquals("绑定QQ登录", phone.text("activity_personalcente_binding_qq"));
        phone.login("13800138000", "abc123").open(SettingActivity.class);
        phone.tap("rl_bind_third"); // as the login answer's isqq has it
        assertEquals("绑定QQ登录", phone.text("activity_personalcente_binding_qq"));
        phone.tap("activity_personalcente_binding_weixin");
        assertEquals(List.of("授权失败"), phone.toasts());
        assertEquals("绑定微信登录", phone.text("activity_personalcente_binding_weixin"));
    }
}
