package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.syrinor.app.ui.activity.MyWalletActivity;
import com.syrinor.app.ui.activity.RechargeActivity;
import com.syrinor.app.ui.activity.VipRechargeCenterActivity;
import com.syrinor.app.ui.activity.WithdrawalsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends ProfileCase {
    @Test
    public void walletShowsBalanceAndRecords() throws Exception {
        open(MyWalletActivity.class);
        assertEquals("120.0", phone.text("tv_coin"));
        assertEquals("支付钓费", phone.text("tv_desc#1"));
        assertEquals("发布钓点奖励", phone.text("tv_desc#2"));
        assertEquals("15.0 钓费支出", phone.text("tv_shopping_income") + " " + phone.text("tv_pay_statue")); // the 支付钓费 records
    }

    /** What the WeChat SDK's pay screen reports back to the app. */
    static void weChatSays(int result) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("WX_PAY_RESULT").putExtra("result", result));
    }

    @Test
    public void weChatRechargeStaysUnpaidUntilPaid() throws Exception {
        open(MyWalletActivity.class);
        phone.tap("stv_recharge").tap("personalcente_recharge_wushiyuan").tap("activity_personalcente_recharge_tenxun")
                .tap("activity_personalcenter_play");
        weChatSays(0);
        assertEquals("[订单未支付]", toastsSoon().toString());
        assertEquals("¥120.0", phone.text("personalcente_recharge_total"));
        phone.tap("activity_personalcenter_play"); // a new order (the unpaid one was dropped); paid this time
        Backend.markPaid(null);
        weChatSays(0);
        until(() -> phone.text("personalcente_recharge_total").equals("¥170"));
        assertEquals("¥170", phone.text("personalcente_recharge_total")); // the balance with the paid 50
        phone.tap("stv_close"); // back in the wallet, which lists it
        assertEquals("充值 +50.0", phone.text("tv_desc#1") + " " + phone.text("tv_coin#2"));
    }

    @Test
    public void withdrawalIsSubmitted() throws Exception {
        open(MyWalletActivity.class);
        phone.tap("stv_withdraw");
        assertEquals("80.0", phone.text("tv_can_withdraw_coin"));
        phone.tap("ll_zhifubao").type("et_withdraw_amount", "30").type("et_zhifubao_name", "张三")
                .type("et_zhifubao_account", "zs@example.com").tap("stv_withdraw");
        assertTrue(get("user/?model=getcoinlist&auth_token=tok7").contains("\"alipay_email\":\"zs@example.com\""));
        phone.tap("stv_close"); // the wallet reloads its ledger: the withdrawal's row has a title and a date
        assertEquals("提现到支付宝", phone.text("tv_desc#1"));
        assertTrue(phone.text("tv_time#1").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("90.0", phone.text("tv_coin")); // the balance less the 30 drawn; 50 left to draw
        phone.tap("stv_withdraw");
        assertEquals("50.0", phone.text("tv_can_withdraw_coin"));
        phone.tap("ll_zhifubao");
        assertEquals("张三 zs@example.com", phone.text("et_zhifubao_name") + " " + phone.text("et_zhifubao_account")); // the last Alipay account
    }

    @Test
    public void coinsSpentAreListedAndNoLongerWithdrawable() throws Exception {
        open(VipRechargeCenterActivity.class);
        phone.tap("tv_vip_time#2"); // 3个月 for 80 of the 120 coins, of which 80 could be drawn
        Backend.markPaid("90");
        phone.tap("bt_pay").tap("dialog_complete_ok");
        open(MyWalletActivity.class);
        assertEquals("开通VIP会员 -80", phone.text("tv_desc#1") + " " + phone.text("tv_coin#2"));
        phone.tap("stv_withdraw");
        assertEquals("40.0", phone.text("tv_can_withdraw_coin"));
    }

    @Test
    public void withdrawalRules() throws Exception {
        open(WithdrawalsActivity.class);
        phone.type("et_withdraw_amount", "30").tap("stv_withdraw");
        assertEquals("[请选择提现方式]", phone.toasts().toString());
        phone.tap("ll_zhifubao").type("et_zhifubao_name", "张三").type("et_zhifubao_account", "zs@example.com");
        phone.type("et_withdraw_amount", "0").tap("stv_withdraw"); // "300": more than the 80 that can be drawn
        assertEquals("[可提现余额不足]", phone.toasts().toString());
        assertEquals(2, get("user/?model=getcoinlist&auth_token=tok7").split("\"orderid\"").length - 1);
    }

    /** An Alipay recharge is an order to pay (the SDK fails here, no Alipay app): it is no ledger record. */
    @Test
    public void alipayRechargeLeavesTheLedger() throws Exception {
        open(RechargeActivity.class);
        phone.tap("personalcente_recharge_wushiyuan").tap("activity_personalcente_recharge_taobao").tap("activity_personalcenter_play");
        assertEquals("[支付失败]", toastsSoon().toString());
        assertEquals(2, get("user/?model=getcoinlist&auth_token=tok7").split("\"orderid\"").length - 1);
    }

    @Test
    public void rechargeBelowOneIsRefused() throws Exception {
        open(RechargeActivity.class);
        phone.type("personalcente_recharge_chongzhi", "0.5").tap("activity_personalcente_recharge_tenxun").tap("activity_personalcenter_play");
        assertEquals("[最低充值1元]", phone.toasts().toString());
    }
}
