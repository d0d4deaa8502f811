package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.ReferralCenterActivity;
import com.syrinor.app.ui.activity.VipCenterActivity;
import com.syrinor.app.ui.activity.VipRechargeCenterActivity;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;
import com.syrinor.app.ui.activity.WorkSpanApplyActivity;
import com.syrinor.app.ui.activity.WorkSpanCenterActivity;
import com.syrinor.app.ui.fragment.Tab5NewCenterFragment;
import com.syrinor.app.utils.AppConstants;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest extends ProfileCase {
    @Test
    public void vipCentreShowsTheMemberAndOffersPackages() throws Exception {
        open(VipCenterActivity.class);
        assertEquals("老钓手", phone.text("tv_name"));
        assertEquals("开通会员，享受更多特权", phone.text("tv_vip_info"));
        phone.tap("stv_vip_pay");
        assertEquals(VipRechargeCenterActivity.class, phone.top().getClass());
    }

    @Test
    public void workVipCentreLeadsToPackages() throws Exception {
        open(VipWorkCenterActivity.class);
        assertEquals("开通", phone.text("stv_buyvip"));
        phone.tap("ll_vip_container");
        assertEquals(VipRechargeCenterActivity.class, phone.top().getClass());
    }

    @Test
    public void vipPurchaseIsUnpaidUntilPaid() throws Exception {
        open(VipWorkCenterActivity.class);
        phone.step("route:user_vip");
        phone.settle();
        assertEquals("3个月", phone.text("tv_vip_time#2"));
        phone.tap("bt_pay").tap("dialog_complete_ok");
        assertEquals("[402,支付未完成]", phone.toasts().toString());
        assertEquals("0", SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP));
        Backend.markPaid(null);
        phone.tap("bt_pay").tap("dialog_complete_ok");
        assertEquals("1", SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP));
        assertEquals("90.00", SPUtils.getInstance().getString("coin"));
        open(VipCenterActivity.class); // the stand-in now answers the member as a VIP, charged for the month
        assertEquals("续费", phone.text("stv_vip_pay"));
        assertTrue(get("user/?model=getcoin&auth_token=tok7").contains("\"coin\":90,"));
        open(VipWorkCenterActivity.class); // a month from today
        assertEquals(java.time.LocalDate.now().plusDays(30) + "到期", phone.text("tv_vip_hint"));
        phone.step("route:user_vip"); // renewing while a member adds the month to the running one
        phone.settle();
        phone.tap("bt_pay").tap("dialog_complete_ok");
        open(VipWorkCenterActivity.class);
        assertEquals(java.time.LocalDate.now().plusDays(60) + "到期", phone.text("tv_vip_hint"));
    }

    @Test
    public void agentApplyNeedsMembershipAndPayment() throws Exception {
        open(VipWorkCenterActivity.class);
        phone.step("route:user_svip");
        phone.settle();
        phone.tap("stv_apply");
        assertEquals("您当前还不是会员，请前往开通哦~", phone.text("tv_desc_1"));
        phone.tap("dialog_complete_ok");
        Backend.markPaid("30"); // the month's VIP is paid
        phone.tap("bt_pay").tap("dialog_complete_ok").back();
        assertEquals(WorkSpanApplyActivity.class, phone.top().getClass());
        phone.tap("stv_apply");
        assertEquals("[开通成功, 支付未完成]", phone.toasts().toString());
        Backend.markPaid("180"); // half a year's agent card, once paid, makes the member an agent for its price
        phone.tap("stv_apply");
        String me = get("user/?model=getcoin&auth_token=tok7");
        assertTrue(me, me.contains("\"is_svip\":1,") && me.contains("\"coin\":30,"));
    }

    @Test
    public void agentApplyWithoutPricesStaysOpen() throws Exception {
        SPUtils.getInstance().put(AppConstants.PREF_IS_VIP, "1"); // a member
        File data = File.createTempFile("profile", ".json"); // a stand-in that has no price list to give
        Files.writeString(data.toPath(), Files.readString(DATA.toPath()).replace("\"svip/pricelist\"", "\"svip/none\""));
        Backend.start(data);
        open(WorkSpanApplyActivity.class);
        phone.tap("stv_apply");
        assertEquals(WorkSpanApplyActivity.class, phone.top().getClass());
    }

    @Test
    public void agentCentresShowTheirPages() throws Exception {
        phone.open(intent(FragmentContainerActivity.class).putExtra("type", Tab5NewCenterFragment.class));
        phone.tap("stv_referral"); // shown: the user has a referral record
        assertEquals(ReferralCenterActivity.class, phone.top().getClass());
        assertEquals("2025-06-30到期", phone.text("tv_end_time")); // that record's
        open(WorkSpanCenterActivity.class);
        assertEquals(WorkSpanCenterActivity.class, phone.top().getClass());
    }
}
