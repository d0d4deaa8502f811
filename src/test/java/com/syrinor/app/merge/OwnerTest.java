package com.syrinor.app.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.syrinor.app.ui.activity.MergeOrderBossManageActivity;
import com.syrinor.app.ui.activity.MergeOrderManageDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderSuccessActivity;
import com.syrinor.app.ui.activity.MyMergePublishManageActivity;
import com.syrinor.app.ui.activity.ScanMergeQRCodeActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A field owner's group booking: the group types he publishes, his field's groups, confirming a member's arrival. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OwnerTest extends MergeCase {
    @Before
    public void login() throws Exception {
        login(OWNER);
    }

    @Test
    public void refusedTypeCanBeDeleted() throws Exception {
        assertEquals(MyMergePublishManageActivity.class, fromBanner(3).getClass());
        assertEquals("审核失败", phone.text("tv_merge_statues#2"));
        assertEquals("日期已过，请重新选择", phone.text("tv_failed_reason#1"));
        phone.tap("stv_delete#1");
        assertEquals(List.of("删除成功"), phone.toasts());
        assertEquals("审核通过", phone.text("tv_merge_statues#1"));
        assertEquals(null, phone.find("tv_merge_statues#2", false));
    }

    @Test
    public void fieldsGroupsAreListedByState() throws Exception {
        assertEquals(MergeOrderBossManageActivity.class, fromBanner(2).getClass());
        assertEquals("发  起  人: 野钓王", seenText("tv_launch_peopel", 2));
        assertFalse(shows("河边老李")); // his group is on 白沙河钓场, which he does not run
        tab(2);
        assertEquals("发  起  人: 野钓王", seenText("tv_launch_peopel", 1));
        assertEquals("已拼成", seenText("stv_pin_status", 1));
    }

    @Test
    public void groupDetailShowsMembersAndTakings() throws Exception {
        open(MergeOrderManageDetailActivity.class, "PinId", 5); // as a group row opens it
        assertEquals("320", phone.text("tv_should_receive"));
        assertEquals("小鲫鱼", phone.text("tv_nick#2"));
        assertEquals("2099-06-01 06:00-18:00", phone.text("tv_fish_date"));
    }

    @Test
    public void scannedMemberCodeConfirmsArrival() throws Exception {
        open(ScanMergeQRCodeActivity.class);
        phone.tap("fl_scan_qrcode");
        Activity capture = phone.top(); // the scanner reads the member's code
        capture.setResult(Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "{\"syrinor\":{\"type\":\"pin\",\"value\":\"PT5102\"}}"));
        capture.finish();
        phone.settle();
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        assertEquals("清水湖钓场", phone.text("tv_field_name"));
        assertTrue(get("pin/?model=my_list&auth_token=tok-8202").contains("\"zd_status\":1")); // still the member's order
    }

    @Test
    public void emptyOrOtherFieldsCodeIsRefused() throws Exception {
        open(ScanMergeQRCodeActivity.class);
        phone.tap("stv_sure");
        assertEquals(List.of("请输入确认码"), phone.toasts());
        phone.type("et_code", "PT7001").tap("stv_sure"); // a 白沙河钓场 member's, not a code of his field
        assertEquals("拼团确认码错误", phone.text("tv_content"));
        assertFalse(get("pin/?model=my_view&orderid=PT7001").contains("\"zd_status\":1"));
        assertEquals(ScanMergeQRCodeActivity.class, phone.top().getClass());
    }
}
