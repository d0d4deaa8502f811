package com.syrinor.app.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.RechargeActivity;
import com.syrinor.app.ui.activity.award.AwardConfirmActivity;
import com.syrinor.app.ui.activity.award.AwardGoodsHomeActivity;
import com.syrinor.app.ui.activity.award.AwardMyLogActivity;
import com.syrinor.app.ui.activity.award.AwardOrderDetailActivity;
import com.syrinor.app.ui.activity.award.AwardWebGoodsDetailActivity;
import com.syrinor.app.ui.activity.award.MallVoucherListActivity;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallPayActivity;
import com.syrinor.app.utils.AppConstants;
import android.widget.FrameLayout;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stub.backend.Backend;

/** Award draws "鸿运当头" (B.10): home pages, round detail, buying, joining with charms or vouchers, records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AwardTest {
    private Phone phone;

    @After
    public void close() throws Exception {
        AwardData.close(phone);
    }

    private String home(String tab) throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "hongyun:0");
        if (tab != null) AwardData.tapText(phone, tab);
        return AwardData.screen(phone);
    }

    @Test
    public void homeShowsLuckyUsersAndRunningRoundsByCategory() throws Exception {
        String s = home(null);
        assertTrue(s, s.contains("第1055期\n钓友七 喜获鸿运，以10元购买到了价值199元的碳素鱼竿"));
        assertTrue(s, s.contains("第1051期") && !s.contains("第2054期") && !s.contains("第1053期"));
        AwardData.tapText(phone, "饵料");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("第1052期") && !s.contains("第1051期"));
    }

    @Test
    public void waitingAndWinnersTabsAndHourlyWelfarePage() throws Exception {
        String s = home("待揭晓");
        assertTrue(s, s.contains("第1053期\n预计05-02 20:00揭晓"));
        AwardData.tapText(phone, "已揭晓");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("期号：1055") && s.contains("以10元购买到了价值199元的碳素鱼竿"));
        AwardData.tapText(phone, "整点福利");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("钓友丙 喜获鸿运，以1元购买到了价值30元的浮漂") && s.contains("第2054期") && !s.contains("第1051期"));
    }

    @Test
    public void roundDetailShowsProgressAndJoinersAndARevealedOneSellsNoMore() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "hongyun:51");
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("期号：1051") && s.contains("4人已参与，满100人揭晓"));
        phone.view("scroll_view").scrollBy(0, 2000);
        phone.settle();
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("钓友七") && s.contains("钓友甲") && s.contains("钓友丙"));
        AwardData.route(phone, "hongyun:55");
        assertTrue(AwardData.screen(phone).contains("期号：1055"));
        assertEquals("已揭晓", phone.text("stv_buy"));
        assertFalse(phone.view("stv_buy").isEnabled());
    }

    @Test
    public void buyingGoesThroughOrderConfirmToPayment() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "hongyun:51");
        phone.tap("stv_buy").tap("tv_add").tap("tv_add").tap("stv_sure");
        assertTrue(phone.top() instanceof AwardConfirmActivity);
        assertTrue(AwardData.screen(phone).contains("共计3件 合计：30.0"));
        phone.tap("stv_to_pay");
        assertTrue(phone.top() instanceof MallPayActivity);
        assertEquals("HY73", phone.top().getIntent().getStringExtra("ORDER_NO"));
        assertEquals("¥30.0", phone.text("tv_price"));
        phone.tap("ll_coin").tap("stv_pay").tap("dialog_complete_ok");
        assertTrue(phone.toasts().contains("支付失败"));
        Backend.markPaid("HY73");
        phone.tap("stv_pay").tap("dialog_complete_ok").tap("bt_close"); // 查看订单: my records
        String s = AwardData.screen(phone);
        assertEquals(s, 2, s.split("第1051期", -1).length - 1); // an earlier one and this one
        phone.view("recycle_list").scrollBy(0, 2000);
        phone.settle();
        assertTrue(AwardData.screen(phone).contains("实付：\n¥30.0")); // what was paid for the 3
        AwardData.route(phone, "hongyun:51");
        phone.view("scroll_view").scrollBy(0, 2000);
        phone.settle();
        s = AwardData.screen(phone);
        assertTrue(s, phone.text("tv_join_log_hint").equals("参与记录(7/100)") && s.contains("钓友七\n长沙\nx3")); // the paid 3 joined (my earlier 1 too)
        assertTrue(s, s.contains("10000004\n") && s.contains("10000005\n10000006\n10000007\n")); // numbers after the 4 before
    }

    @Test
    public void activityZoneGoodsGoToTheCart() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "hongyun:58");
        phone.tap("stv_buy");
        assertTrue(phone.top() instanceof AwardGoodsHomeActivity);
        assertTrue(AwardData.screen(phone).contains("台钓竿 4.5米"));
        phone.tap("stv_join_cart").tap("stv_sure");
        assertTrue(phone.toasts().contains("成功加入购物车"));
        assertEquals("结算(1)", phone.text("stv_srue"));
        assertTrue(phone.text("tv_sum").contains("合计：¥120")); // the cart line's goods price
        phone.open(new Intent(RuntimeEnvironment.getApplication(), MallCartActivity.class)); // the mall's own cart
        assertFalse(AwardData.screen(phone).contains("台钓竿 4.5米"));
    }

    @Test
    public void zoneGoodsWithoutSkuGoToTheCartAtTheirOwnPrice() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "hongyun:58");
        phone.tap("stv_buy").tap("stv_join_cart").tap("stv_sure"); // 台钓竿's one SKU: ¥120
        phone.tap("stv_join_cart#4").tap("stv_sure"); // 饵料盆 has no SKU: ¥25
        assertEquals("结算(2)", phone.text("stv_srue"));
        assertTrue(phone.text("tv_sum").contains("合计：¥145"));
    }

    @Test
    public void goodsDetailShowsItsDescription() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "hongyun:51");
        AwardData.tapText(phone, "碳素鱼竿");
        assertTrue(phone.top() instanceof AwardWebGoodsDetailActivity);
        WebView web = (WebView) ((FrameLayout) phone.view("fl_container")).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("碳素鱼竿：3.6米，28调"));
    }

    @Test
    public void myRecordsAllAndWonOpenTheOrderDetail() throws Exception {
        home(null);
        phone.tap("tv_myaward_log");
        assertTrue(phone.top() instanceof AwardMyLogActivity);
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("第1055期") && s.contains("第1051期") && s.contains("参与满100人后揭晓") && !s.contains("第1053期")); // not another user's
        AwardData.tapText(phone, "鸿运当头");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("第1055期") && !s.contains("第1051期"));
        AwardData.tapText(phone, "第1055期");
        assertTrue(phone.top() instanceof AwardOrderDetailActivity);
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("恭喜您！鸿运当头！") && s.contains("10000023") && s.contains("湖南 长沙 东湖路1号"));
        phone.back();
        AwardData.tapText(phone, "查看发货进度");
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("碳素鱼竿") && s.contains("订单编号：HY81"));
        phone.open(new Intent(phone.top(), AwardOrderDetailActivity.class).putExtra(AppConstants.EXTRA_ID, 70));
        assertFalse(AwardData.screen(phone).contains("钓友乙")); // another user's record
    }

    @Test
    public void meTabLoadsTheUser() throws Exception {
        phone = AwardData.start(false);
        phone.toasts();
        phone.tap("tab_5");
        assertEquals(List.of(), phone.toasts()); // user/myinfo answered
    }

    @Test
    public void voucherReturnGoodsByCategory() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "mall_fanquan");
        assertTrue(phone.top() instanceof MallVoucherListActivity);
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("高返推荐") && s.contains("钓竿") && s.contains("高返钓箱"));
        phone.tap("tv_price"); // 价格: cheapest first
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("高返渔轮") && s.indexOf("高返渔轮") < s.indexOf("高返钓箱")); // 99 before 199
    }

    @Test
    public void joiningWithCharmsTakesThemAndJoins() throws Exception {
        phone = AwardData.start(true);
        AwardData.route(phone, "hongyun:59");
        phone.tap("stv_buy").tap("stv_exchange_baohufu");
        assertTrue(phone.toasts().contains("请输入爆护符兑换参与号码的个数"));
        phone.type("et_baohu_num", "2").tap("stv_exchange_baohufu");
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("您将用4张爆护符兑换2个参与号码，一旦确定，将不能修改!"));
        phone.tap("stv_sure");
        assertTrue(phone.toasts().contains("您的订单已提交，是否成功以最终派号为准")); // 4 of the user's 6
        phone.view("scroll_view").scrollBy(0, 2000);
        phone.settle();
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("参与记录(2/30)") && s.contains("钓友七\n长沙\nx2"));
        phone.tap("stv_buy");
        ((EditText) phone.view("et_baohu_num")).setText("2");
        phone.tap("stv_exchange_baohufu").tap("stv_sure");
        assertTrue(phone.toasts().contains("爆护符不足")); // 2 left
        phone.open(AwardMyLogActivity.class); // the charm join is one of my records
        phone.view("recycle_list").scrollBy(0, 2000);
        phone.settle();
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("第1059期") && s.contains("参与满30人后揭晓") && s.contains("实付：\n¥0.0"));
        AwardData.tapText(phone, "第1059期");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("10000001\n10000002\n"));
    }

    @Test
    public void moreCharmsThanLeftAreRefused() throws Exception {
        phone = AwardData.start(true);
        AwardData.route(phone, "hongyun:59");
        phone.tap("stv_buy").type("et_baohu_num", "4").tap("stv_exchange_baohufu");
        assertTrue(phone.toasts().contains("剩余爆护符已不足"));
    }

    @Test
    public void joiningWithVouchersOrCoinsTakesThemAndFillsTheRound() throws Exception {
        phone = AwardData.start(true);
        AwardData.route(phone, "hongyun:60");
        phone.tap("stv_voucher_exchange");
        phone.type("et_num", "99999999999"); // more digits than a count holds: the field keeps nine, capped at the round's 30
        assertEquals("30", phone.text("et_num"));
        ((EditText) phone.view("et_num")).setText("");
        phone.type("et_num", "3").tap("stv_exchange_voucher"); // 33 of 30 vouchers (11 each in this round)
        assertTrue(AwardData.screen(phone).contains("余额不足，请前往充值！"));
        phone.tap("dialog_complete_ok");
        assertTrue(phone.top() instanceof RechargeActivity);
        phone.back();
        phone.back(); // the popup
        phone.tap("stv_buy").tap("tv_buy_all").tap("stv_exchange_voucher"); // all 30 numbers for 330 of 500 coins
        assertTrue(phone.toasts().contains("您的订单已提交，是否成功以最终派号为准"));
        assertEquals("待揭晓", phone.text("stv_buy")); // full
        phone.open(AwardMyLogActivity.class);
        phone.view("recycle_list").scrollBy(0, 2000);
        phone.settle();
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("第1060期") && s.contains("抵用券：\n¥330.0"));
    }

}
