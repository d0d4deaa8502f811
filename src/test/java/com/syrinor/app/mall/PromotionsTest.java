package com.syrinor.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.CutPriceListActivity;
import com.syrinor.app.ui.activity.MyVoucherActivity;
import com.syrinor.app.ui.activity.mall.CutPriceDeatailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderConfirmActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallPayActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.ui.activity.mall.VoucherCreditDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cut price and vouchers: starting and buying a cut, exchanging goods with vouchers, my vouchers and their credits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromotionsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Mall.start();
    }

    @Test
    public void cutPriceIsStartedWithTheChosenAddress() throws Exception {
        phone.step("route:mall_kan");
        phone.settle();
        assertTrue(phone.top() instanceof CutPriceListActivity);
        assertEquals("飞鱼 碳素子线|江海 5.4米台钓竿|飞鱼 碳素子线|", Mall.texts(phone, "tv_title"));
        assertEquals("继续砍价|超低价购买|超低价购买|", Mall.texts(phone, "stv_buy")); // my cut, then the goods on offer
        phone.tap("stv_buy#2");
        assertEquals("张三", phone.text("tv_name"));
        phone.tap("ll_choose_address").tap("tv_name#2");
        phone.tap("tv_to_cut_price");
        assertTrue(phone.top() instanceof CutPriceDeatailActivity);
        assertEquals("江海 5.4米台钓竿", phone.text("tv_goods_title"));
        assertEquals("159.6元立即购买", phone.text("tv_buy")); // the first cut is a tenth of what can be cut
        phone.tap("tv_buy").tap("dialog_complete_ok").back();
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("李四", phone.text("tv_receive_name")); // the address chosen for the cut
    }

    @Test
    public void cutGoodsIsBoughtAtTheCutPrice() throws Exception {
        phone.step("route:mall_kan_view:1");
        phone.settle();
        assertEquals("12元立即购买", phone.text("tv_buy"));
        phone.tap("tv_buy");
        if (phone.find("dialog_complete_ok", false) != null) phone.tap("dialog_complete_ok");
        assertTrue(phone.top() instanceof MallPayActivity);
        assertEquals("¥12.0", phone.text("tv_price"));
        phone.back();
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("<img>飞鱼 碳素子线", phone.text("tv_title")); // the cut-price tag
        assertEquals("¥18.0", phone.text("tv_goods_sum_price"));
        assertEquals("砍价成功，-¥6.0", phone.text("tv_discount"));
        phone.step("route:mall_kan_view:1");
        phone.settle();
        assertEquals("已购买", phone.text("tv_buy")); // the cut is bought, not offered again
        phone.step("route:mall_view:4");
        phone.settle();
        assertEquals("已售641", phone.text("tv_already_buy")); // the line bought at the cut price counts as sold
        phone.step("route:mall_kan");
        phone.settle();
        assertEquals("已有13人超低价购买|已有12人超低价购买|已有13人超低价购买|", Mall.texts(phone, "tv_already_buy_num")); // my bought cut, then the goods: 12 before, and this purchase
    }

    @Test
    public void goodsAreExchangedWithVouchers() throws Exception {
        phone.step("route:mall_quan_goods");
        phone.settle();
        assertTrue(phone.top() instanceof VoucherAwardHomeActivity);
        assertEquals("加厚鱼护 2米|", Mall.texts(phone, "tv_title"));
        assertEquals("抵用券兑换", phone.text("stv_buy"));
        phone.tap("tv_title").tap("stv_to_buy").tap("stv_sure");
        assertTrue(phone.top() instanceof MallOrderConfirmActivity);
        assertEquals("确定兑换", phone.text("tv_to_pay"));
        phone.tap("tv_to_pay").tap("dialog_complete_ok");
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("加厚鱼护 2米", phone.text("tv_title"));
        assertEquals("已使用30.0元抵用券，-¥60.0", phone.text("tv_discount"));
        phone.back().tap("stv_to_buy").tap("stv_sure").tap("tv_to_pay").tap("dialog_complete_ok");
        assertEquals("抵用券余额不足", phone.toasts().get(0)); // 7 of 37 left
        Mall.open(phone, MyVoucherActivity.class);
        assertEquals("7.0元", phone.text("tv_remain_voucher"));
        assertEquals("兑换 加厚鱼护 2米|兑换 加厚鱼护|订单M104返抵用券|", Mall.texts(phone, "tv_exp_detail"));
    }

    @Test
    public void myVouchersShowBalanceLogAndCredits() throws Exception {
        Mall.open(phone, MyVoucherActivity.class);
        assertEquals("37.0元", phone.text("tv_remain_voucher"));
        assertEquals("兑换 加厚鱼护|订单M104返抵用券|", Mall.texts(phone, "tv_exp_detail"));
        phone.tap("tv_wait_credit");
        assertTrue(phone.top() instanceof VoucherCreditDetailActivity);
        assertEquals("野战蓝鲫 饵料|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_text#1");
        assertEquals("飞鱼 碳素子线|", Mall.texts(phone, "tv_title"));
    }
}
