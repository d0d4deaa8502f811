package com.syrinor.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.MyVoucherActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderManageActivity;
import com.syrinor.app.ui.activity.mall.MallPayActivity;
import com.syrinor.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Buying: order confirmation, the address rule, submitting, and the cashier's coin, Alipay and WeChat payments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayTest {
    private Phone phone;

    /** Buy now on the red rod: the order confirmation. */
    private void confirm(String user) throws Exception {
        if (user != null) phone = Mall.start(user);
        phone.step("route:mall_view:1");
        phone.settle();
        phone.tap("stv_to_buy");
        Mall.tapChild(phone, "flow_layout", 0);
        phone.tap("stv_sure");
    }

    /** WeChat answers the pay request: its result comes back through WXPayEntryActivity. */
    private void weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = phone.top().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", args.token); // what WeChat's own sender adds
        resp.toBundle(args.bundle);
        MMessageActV2.send(phone.top(), args);
        phone.settle();
        Thread.sleep(1200); // the cashier checks the order a second after the result
        phone.settle();
    }

    @Test
    public void confirmationShowsAddressGoodsAndTotal() throws Exception {
        confirm(Mall.ANGLER);
        assertEquals("张三", phone.text("tv_receive_name"));
        assertEquals("江海 5.4米台钓竿", phone.text("tv_title"));
        assertEquals("¥168.0", phone.text("tv_goods_sum_price"));
        assertTrue(phone.text("tv_sum_price").startsWith("共1件，合计¥"));
    }

    @Test
    public void submittingWithoutAddressIsRefused() throws Exception {
        confirm(Mall.NEWCOMER);
        phone.tap("tv_to_pay");
        assertEquals("请选择收货地址", phone.toasts().get(0));
        phone.tap("ll_address").tap("right_layout").type("et_name", "王五").tap("stv_commit");
        assertEquals("请填写手机号码", phone.toasts().get(0));
    }

    @Test
    public void chosenAddressIsUsedForTheOrder() throws Exception {
        confirm(Mall.ANGLER);
        phone.tap("ll_address").tap("tv_name#2");
        assertEquals("李四", phone.text("tv_receive_name"));
        phone.tap("tv_to_pay");
        assertTrue(phone.top() instanceof MallPayActivity);
        assertEquals("¥167.9", phone.text("tv_price")); // the user's one charm used (¥0.1; a pool of one leaves the same however often the rows are drawn), free delivery from ¥99
        phone.back();
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("订单编号：M106", phone.text("tv_order_id"));
        assertEquals("江海 5.4米台钓竿", phone.text("tv_title"));
        assertEquals("¥168.0", phone.text("tv_goods_sum_price"));
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        assertEquals("订单编号: M101|订单编号: M106|", Mall.texts(phone, "tv_order_id"));
        phone.step("route:mall_view:1");
        phone.settle();
        assertEquals("已售321", phone.text("tv_already_buy")); // the ordered rod counts as sold
        phone.tap("stv_to_buy");
        Mall.tapChild(phone, "flow_layout", 0);
        phone.type("et_num", "5").tap("stv_sure");
        assertTrue(phone.toasts().contains("购买数量不能超过库存数：4")); // 5 red ones less the one ordered
        Phone.saveLogin("user/?model=myinfo&auth_token=tok-7"); // the me tab's reload of the charm balance
        phone.back().tap("stv_to_buy").tap("stv_sure");
        assertEquals("共1件，合计¥168.0", phone.text("tv_sum_price")); // M106 spent the user's one charm
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        phone.tap("stv_cancel#2").tap("dialog_complete_ok"); // M106 cancelled: its rod is unsold and back in stock
        phone.step("route:mall_view:1");
        phone.settle();
        assertEquals("已售320", phone.text("tv_already_buy"));
        phone.tap("stv_to_buy");
        Mall.tapChild(phone, "flow_layout", 0);
        phone.type("et_num", "6").tap("stv_sure");
        assertTrue(phone.toasts().contains("购买数量不能超过库存数：5"));
        Phone.saveLogin("user/?model=myinfo&auth_token=tok-7");
        phone.back().tap("stv_to_buy").tap("stv_sure");
        assertEquals("共1件，合计¥167.9", phone.text("tv_sum_price")); // the cancel gave it back
    }

    @Test
    public void discountCardTakesItsShareAndIsSpent() throws Exception {
        phone = Mall.start(Mall.ANGLER);
        Mall.edit("\"deduct_1\":0,\"deduct_txt\":\"\",\"is_referral\":false,\"rank\"", "\"deduct_1\":10,\"deduct_txt\":\"\",\"is_referral\":false,\"rank\""); // the rod: 10% off with a card
        confirm(null);
        assertEquals("已使用", phone.text("tv_vip_card_num")); // card VC001
        phone.tap("tv_to_pay");
        assertEquals("¥151.11", phone.text("tv_price")); // 168 less the charm's 0.1, less 10% of the rest
        confirm(null);
        assertEquals("0张可用", phone.text("tv_vip_card_num")); // the order spent it
    }

    @Test
    public void honourDiscountIsInTheOrder() throws Exception {
        phone = Mall.start(Mall.ANGLER);
        Mall.edit("\"enable_deduct\":0,\"favorite\":0,\"goods_no\":\"G001\"", "\"enable_deduct\":1,\"favorite\":0,\"goods_no\":\"G001\""); // the rod takes the honour rate (honour 1: 0.05, the share taken off)
        confirm(null);
        assertEquals("共1件，合计¥159.5", phone.text("tv_sum_price"));
        phone.tap("tv_to_pay");
        assertEquals("¥159.5", phone.text("tv_price")); // 168 less the charm's 0.1, less 0.05 of the rest (8.40)
        phone.back();
        assertEquals("已使用1张爆护符，-¥0.10", phone.text("tv_discount")); // the order detail's 优惠, at init/config's ¥0.1 a charm
    }

    @Test
    public void charmOnlyOrderShowsItsCharmLine() throws Exception {
        confirm(Mall.ANGLER);
        phone.tap("tv_vip_card_num").tap("stv_not_use_card"); // no card: the charm is the order's only discount
        phone.tap("tv_to_pay").back();
        assertEquals("已使用1张爆护符，-¥0.10", phone.text("tv_discount"));
    }

    /** On the confirmation, the voucher row's popup: the amount typed, confirmed, then 提交订单. */
    private void payWithVouchers(String amount) throws Exception {
        phone.tap("tv_voucher").type("et_num", amount).tap("stv_sure").tap("tv_to_pay");
    }

    @Test
    public void vouchersOfAnOrderAreTakenOffItAndFromTheBalanceUntilItIsCancelled() throws Exception {
        confirm(Mall.ANGLER);
        payWithVouchers("5"); // init/config's cap for orders from ¥100
        assertEquals("¥162.9", phone.text("tv_price")); // 168 less the charm's 0.1 and the vouchers' 5
        Mall.open(phone, MyVoucherActivity.class);
        assertEquals("32.0元", phone.text("tv_remain_voucher"));
        assertTrue(Mall.texts(phone, "tv_exp_detail").startsWith("订单M106使用抵用券|"));
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        phone.tap("stv_cancel#2").tap("dialog_complete_ok"); // M106 cancelled
        Mall.open(phone, MyVoucherActivity.class);
        assertEquals("37.0元", phone.text("tv_remain_voucher"));
        assertTrue(Mall.texts(phone, "tv_exp_detail").startsWith("订单M106取消退回抵用券|订单M106使用抵用券|"));
    }

    @Test
    public void vouchersAboveTheBalanceRefuseTheOrder() throws Exception {
        phone = Mall.start(Mall.ANGLER);
        phone.step("route:mall_quan_goods");
        phone.settle();
        phone.tap("tv_title").tap("stv_to_buy").tap("stv_sure").tap("tv_to_pay").tap("dialog_complete_ok"); // 30 of 37 exchanged: the app still holds 37
        phone.step("route:mall_view:1");
        phone.settle();
        phone.tap("stv_to_buy");
        Mall.tapChild(phone, "flow_layout", 0);
        phone.tap("tv_add").tap("stv_sure"); // two rods: init/config's cap of 12 from ¥200
        payWithVouchers("8");
        assertTrue(phone.toasts().contains("抵用券余额不足"));
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        assertEquals("订单编号: M101|", Mall.texts(phone, "tv_order_id"));
    }

    @Test
    public void addressIsEditedAndSaved() throws Exception {
        confirm(Mall.ANGLER);
        phone.tap("ll_address").tap("tv_edit_address#2").type("et_name", "丰").tap("sc_default_address").tap("stv_commit");
        assertEquals("成功修改收货地址", phone.toasts().get(0));
        assertEquals("张三|李四丰|", Mall.texts(phone, "tv_name"));
        phone.back().back().tap("stv_to_buy").tap("stv_sure"); // the colour stays picked
        assertEquals("李四丰", phone.text("tv_receive_name")); // the edited address, now the only default
    }

    @Test
    public void coinPaymentTakesTheOrderFromTheBalance() throws Exception {
        confirm(Mall.ANGLER);
        phone.tap("tv_to_pay").tap("ll_coin").tap("stv_pay").tap("dialog_complete_ok");
        assertEquals("支付成功", phone.text("tv_title"));
        phone.tap("bt_close");
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("申请退款|", Mall.texts(phone, "tv_text")); // the paid order's line
        Mall.open(phone, MallOrderManageActivity.class, "position", 2);
        assertEquals("订单编号: M102|订单编号: M106|", Mall.texts(phone, "tv_order_id"));
        Phone.saveLogin("user/?model=myinfo&auth_token=tok-7");
        Mall.open(phone, MallPayActivity.class, "coin", 168f, "ORDER_NO", "M101", "ORDER_ID", "101");
        assertEquals("余额:  332.1元", phone.text("tv_coin")); // 500 less M106's ¥167.9
        Mall.edit("\"coin\":\"500.00\"", "\"coin\":\"100.00\""); // the backend's balance is short of M101's ¥168
        phone.tap("ll_coin").tap("stv_pay").tap("dialog_complete_ok");
        assertEquals("余额不足，请充值", phone.toasts().get(0));
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        assertEquals("订单编号: M101|", Mall.texts(phone, "tv_order_id"));
    }

    @Test
    public void coinPaymentNeedsEnoughBalance() throws Exception {
        confirm(Mall.NEWCOMER);
        Mall.open(phone, MallPayActivity.class, "coin", 168f, "ORDER_NO", "M101", "ORDER_ID", "101");
        phone.tap("ll_coin").tap("stv_pay");
        assertTrue(phone.toasts().get(0).contains("余额不足"));
    }

    @Test
    public void alipayWithoutAlipayFails() throws Exception {
        confirm(Mall.ANGLER);
        phone.tap("tv_to_pay").tap("stv_pay");
        assertEquals("支付失败", phone.toasts().get(0));
        assertEquals("确认支付", phone.text("stv_pay"));
    }

    @Test
    public void weChatResultIsCheckedWithTheBackend() throws Exception {
        confirm(Mall.ANGLER);
        phone.tap("tv_to_pay").tap("ll_wx").tap("stv_pay");
        weChatAnswers(-2);
        assertEquals("[]", phone.toasts().toString());
        phone.tap("stv_pay");
        weChatAnswers(0);
        assertEquals("支付失败", phone.toasts().get(0));
        Backend.markPaid(null);
        phone.tap("stv_pay");
        weChatAnswers(0);
        assertEquals("支付成功", phone.text("tv_title"));
    }
}
