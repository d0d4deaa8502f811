package com.syrinor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.LoginForPhoneActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.jj.DetailInfoRegistActivity;
import com.syrinor.app.utils.AppUtils2;
import java.io.File;
import java.net.URL;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Registration: phone and SMS code on the login screen's second page, then the profile step. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {
    private final Phone phone = new Phone();

    @Before
    public void visitor() throws Exception {
        Backend.start(new File("src/test/resources/backend/account.json"));
    }

    @Test
    public void registerFormLeadsToProfile() throws Exception {
        phone.open(LoginForPhoneActivity.class);
        phone.tap("login_tl").tap("tv_wx_hint#2"); // the tab strip's middle is the 注册 tab
        phone.type("et_tegiste_number", "13900139000").tap("stv_getcode");
        phone.type("et_sms_number", "246810").type("et_registe_pwd", "secret9").tap("bt_registe");
        assertTrue(phone.top() instanceof DetailInfoRegistActivity);
        assertEquals("13900139000", phone.top().getIntent().getStringExtra("phone"));
    }

    @Test
    public void registerFormChecksCodeAndPassword() throws Exception {
        phone.open(LoginForPhoneActivity.class);
        phone.tap("login_tl").tap("tv_wx_hint#2").type("et_tegiste_number", "13800138000").tap("stv_getcode");
        assertEquals(List.of("该手机号已注册"), phone.toasts());
        phone.tap("bt_registe");
        assertEquals(List.of("验证码为空,请先获取验证码"), phone.toasts());
        phone.type("et_sms_number", "246810").type("et_registe_pwd", "12345").tap("bt_registe");
        assertEquals(List.of("请设置不小于6位数的密码"), phone.toasts());
        assertTrue(phone.top() instanceof LoginForPhoneActivity);
    }

    /** Avatar from the camera (allowed, then the camera and the cropper give the picked picture), name, birthday and city: the new user is logged in. */
    @Test
    public void profileStepRegistersTheUser() throws Exception {
        phone.open(profileStep());
        phone.step("allow");
        phone.step("pick:static/img/head.png");
        phone.tap("activity_detail_info_regist_headimg").tap("tv_photo_take");
        assertTrue(phone.toasts().contains("头像上传成功"));
        phone.type("activity_detail_info_regist_name", "小王").tap("activity_detail_info_regist_birthday").tap("dialogtool_time_select_sure");
        phone.tap("activity_detail_info_regist_city").tap("android:button1").tap("activity_detail_info_regist_regist");
        assertNull(phone.top());
        assertTrue(!AppUtils2.getAuthKey().isEmpty());
        assertEquals("小王", SPUtils.getInstance().getString("nickname"));
        assertEquals("1990-01-01", SPUtils.getInstance().getString("birthday"));
        assertEquals("13900139000", SPUtils.getInstance().getString("phone"));
        assertEquals("7002", SPUtils.getInstance().getString("userId")); // a new id, above the file's users
        assertEquals("angler7002", SPUtils.getInstance().getString("username")); // its own chat name, from that id
        assertEquals("无名钓客", SPUtils.getInstance().getString(com.syrinor.app.utils.AppConstants.PREF_HONOR)); // the honor of his 0 points' level
        phone.open(PersonInfoActivity.class); // 编辑资料 reads the new user's (empty) good-at list
        assertEquals("小王", phone.text("tv_nick"));
        assertEquals("北京", phone.text("tv_city")); // the picked city's name (the picker's first), from the ids the form sent
    }

    @Test
    public void profileStepNeedsAnAvatar() throws Exception {
        phone.open(profileStep());
        phone.type("activity_detail_info_regist_name", "小王").tap("activity_detail_info_regist_regist");
        assertEquals(List.of("请上传头像"), phone.toasts());
        assertEquals("", AppUtils2.getAuthKey());
    }

    private static Intent profileStep() throws Exception { // as the registration form opens it, once it asked for the SMS code
        new URL(ApiUrls.getInstance().getMobileVerifyUrl(RuntimeEnvironment.getApplication(), "13900139000", "reg")).openStream().close();
        return new Intent(RuntimeEnvironment.getApplication(), DetailInfoRegistActivity.class)
                .putExtra("phone", "13900139000").putExtra("pwd", "secret9").putExtra("verifycode", "246810");
    }
}
