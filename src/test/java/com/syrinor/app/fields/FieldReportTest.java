package com.syrinor.app.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldInfoErrorOrClaimActivity;
import com.syrinor.app.ui.activity.FieldOrShopBossClaimActivity;
import com.syrinor.app.ui.activity.MapLocationPoiActivity;
import com.syrinor.app.ui.activity.MapLocationSearchActivity;
import com.syrinor.app.ui.activity.SelectAllowFishMethodActivity;
import com.syrinor.app.ui.activity.SelectFieldChargeActivity;
import com.syrinor.app.ui.activity.SelectFieldTypeActivity;
import com.syrinor.app.ui.activity.SelectFishCategoryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The field detail's error menu: claim, closed, wrong place, wrong info, duplicate, other; and the pickers of the info form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FieldReportTest {
    private Phone p;

    @Before
    public void errorMenu() throws Exception {
        p = Fields.loggedIn();
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("tv_report_error");
    }

    @Test
    public void closedDuplicateAndOtherReportsNeedTheirTextThenAreSent() throws Exception {
        p.tap("tv_text#2").tap("right_layout");
        assertEquals("[请输入关闭原因]", p.toasts().toString());
        p.type("et_content", "已经改成鱼塘养殖").tap("right_layout");
        assertTrue(p.top() instanceof FieldDetailActivity);
        p.tap("tv_report_error").tap("tv_text#5").tap("right_layout");
        assertEquals("[提交反馈成功, 请输入重复原因]", p.toasts().toString());
        p.type("et_content", "和东湖二号塘是同一个").tap("right_layout");
        p.tap("tv_report_error").tap("tv_text#6").type("et_content", "停车场太小").type("et_contact", "13900000000").tap("right_layout");
        assertEquals("[提交反馈成功, 提交反馈成功]", p.toasts().toString());
    }

    @Test
    public void wrongInfoFormAndItsTypeAndChargePickers() throws Exception {
        p.tap("tv_text#4");
        assertTrue(p.top() instanceof FieldInfoErrorOrClaimActivity);
        assertEquals("东湖钓场", p.text("et_name"));
        p.tap("ll_field_type");
        assertTrue(p.top() instanceof SelectFieldTypeActivity);
        p.tap("right_layout");
        assertEquals("[请选择钓场类型]", p.toasts().toString());
        p.tap("tv_content#2").tap("right_layout");
        assertEquals("野钓", p.text("et_field_type"));
        p.tap("ll_charge_type");
        assertTrue(p.top() instanceof SelectFieldChargeActivity);
        p.tap("tv_text#2").tap("right_layout");
        assertEquals("10元", p.text("et_charge_type"));
        p.tap("right_layout");
        assertEquals("[提交成功，等待审核]", p.toasts().toString());
    }

    @Test
    public void speciesAndMethodPickersReturnTheChoices() throws Exception {
        p.tap("tv_text#4").tap("ll_fish_category");
        assertTrue(p.top() instanceof SelectFishCategoryActivity);
        p.tap("tv_text#3").tap("right_layout");
        assertTrue(p.text("et_fish_category").contains("草鱼"));
        p.tap("ll_diaofa");
        assertTrue(p.top() instanceof SelectAllowFishMethodActivity);
        p.tap("right_layout");
        assertEquals("[请选择允许钓法]", p.toasts().toString());
        p.tap("tv_text#2").tap("right_layout");
        assertTrue(p.text("tv_diaofa").contains("台钓"));
    }

    @Test
    public void locationPickerFindsAPlaceByNameAndTheFieldIsReportedThere() throws Exception {
        p.tap("tv_text#3").tap("ll_container");
        assertTrue(p.top() instanceof MapLocationSearchActivity);
        p.type("et_search", "钓友").tap("tv_search_sure");
        assertEquals("钓友之家", p.text("tv_title"));
        p.tap("tv_title");
        assertTrue(p.top() instanceof MapLocationPoiActivity);
        assertEquals("湖南省长沙市岳麓区西山路2号", p.text("stv_address_result"));
        p.tap("right_layout");
        assertTrue(p.top() instanceof FieldDetailActivity);
    }

    @Test
    public void locationSearchWithoutAMatchShowsTheEmptyAnswer() throws Exception {
        p.tap("tv_text#3").tap("ll_container").type("et_search", "天安门").tap("tv_search_sure");
        assertEquals("天安门", p.text("tv_no_data"));
        assertEquals(null, p.find("tv_title", false));
    }

    @Test
    public void bossClaimNeedsAPhoto() throws Exception {
        p.tap("tv_text#1");
        assertTrue(p.top() instanceof FieldOrShopBossClaimActivity);
        assertEquals("钓场老板认领", p.text("title"));
        p.type("et_phone_num", "13800000009").tap("right_tv");
        assertTrue(p.top() instanceof FieldOrShopBossClaimActivity);
        p.step("allow");
        p.step("pick:static/img/head.png");
        p.tap("rl_add_pic").tap("tv_photo_local").tap("right_tv");
        assertTrue(p.toasts().contains("钓场认领提交成功"));
    }
}
