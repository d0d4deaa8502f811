package com.syrinor.app.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.activity.auction.AuctionFightLogActivity;
import com.syrinor.app.ui.activity.auction.MyAuctionActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stub.backend.Backend;

/** Auctions "超值捡漏" (B.9): centre, detail with bid and pay, bid records, my auctions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuctionTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = AwardData.start(false);
    }

    @After
    public void close() throws Exception {
        AwardData.close(phone);
    }

    @Test
    public void centreShowsDealsRunningAndFinishedAuctions() throws Exception {
        AwardData.route(phone, "mall_paimai:0");
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("钓友七刚刚以59元成功捡漏价值199元的碳素鱼竿") || s.contains("钓友乙刚刚以19元成功捡漏价值88元的钓箱")); // the finished auctions' winners roll
        assertTrue(s, s.contains("碳素台钓竿") && s.contains("夜光浮漂") && !s.contains("钓箱\n"));
        AwardData.tapText(phone, "成功捡漏");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("碳素鱼竿") && s.contains("钓箱") && s.contains("已支付，查看订单"));
        AwardData.tapText(phone, "已支付，查看订单");
        assertTrue(phone.find("tv_order_id", false) == null); // 钓友乙's order is not mine to open: none shown
        Phone.saveLogin("user/?model=mobilelogin&phone=13800000020"); // its buyer
        AwardData.route(phone, "mall_paimai:0");
        AwardData.tapText(phone, "成功捡漏");
        AwardData.tapText(phone, "已支付，查看订单");
        assertEquals("订单编号：M21", phone.text("tv_order_id")); // the paid auction's order
    }

    @Test
    public void bidIsSentAndHeadsTheBidRecords() throws Exception {
        AwardData.route(phone, "mall_paimai:1");
        assertTrue(phone.top() instanceof AuctionDetailActivity);
        phone.tap("stv_to_buy").tap("iv_add");
        assertEquals("45", phone.text("et_bid_price"));
        phone.tap("stv_show_price");
        assertTrue(phone.toasts().contains("出价成功"));
        phone.view("scroll_view").scrollBy(0, 2000);
        phone.settle();
        String s = AwardData.screen(phone);
        assertTrue(s, s.matches("(?s).*钓友七\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n¥45\n领先.*")); // the bidder, bidding now
        phone.tap("tv_fight_log_num");
        assertTrue(phone.top() instanceof AuctionFightLogActivity);
        s = AwardData.screen(phone);
        assertTrue(s, s.indexOf("钓友七") < s.indexOf("钓友甲") && s.indexOf("钓友甲") < s.indexOf("钓友丙") && s.contains("出局"));
        AwardData.route(phone, "mall_paimai:1");
        phone.tap("stv_to_buy").tap("iv_add");
        assertEquals("55", phone.text("et_bid_price")); // the bid is the auction's price now
        phone.tap("stv_show_price");
        assertEquals("出价记录(4次/3人)", phone.text("tv_fight_log_num")); // counted from the bids: a second bid of mine, no new bidder
        AwardData.route(phone, "mall_paimai:2");
        phone.tap("stv_to_buy").tap("stv_show_price"); // the first bid on 夜光浮漂 (等待参与, 5 needed)
        AwardData.route(phone, "mall_paimai:0");
        assertTrue(AwardData.screen(phone).contains("钓友七已参与")); // its state follows its bidders: 1 of 5
        phone.tap("right_tv");
        assertTrue(AwardData.screen(phone).contains("碳素台钓竿")); // my running auctions: the ones I bid on
    }

    @Test
    public void bidBelowMinimumOrAfterTheEndIsRefused() throws Exception {
        AwardData.route(phone, "mall_paimai:1");
        phone.tap("stv_to_buy");
        ((EditText) phone.view("et_bid_price")).setText("");
        phone.type("et_bid_price", "38").tap("stv_show_price");
        assertTrue(phone.toasts().contains("出价不能低于40元"));
        assertTrue(phone.find("et_bid_price", false) != null);
        AwardData.route(phone, "mall_paimai:4");
        assertEquals("已结束", phone.text("stv_to_buy"));
        phone.tap("stv_to_buy");
        assertTrue(phone.find("et_bid_price", false) == null);
    }

    @Test
    public void winnerPaysOnceThePaymentGoesThrough() throws Exception {
        AwardData.route(phone, "mall_paimai:3");
        phone.tap("stv_to_buy").tap("stv_pay").tap("tv_pay");
        assertTrue(AwardData.screen(phone).contains("余额不足，请前往充值！"));
        phone.tap("dialog_complete_cancel");
        Backend.markPaid("3");
        phone.tap("tv_pay");
        assertTrue(phone.toasts().contains("支付成功"));
        assertEquals("已支付", phone.text("stv_to_buy")); // the reloaded detail knows it is paid
        AwardData.route(phone, "mall_paimai:0");
        phone.tap("right_tv");
        AwardData.tapText(phone, "成功捡漏");
        AwardData.tapText(phone, "已支付，查看订单");
        assertEquals("碳素鱼竿", phone.text("tv_title")); // the order made from the auction
        assertEquals("订单编号：M82", phone.text("tv_order_id"));
    }

    @Test
    public void myAuctionsRunningAndWon() throws Exception {
        AwardData.route(phone, "mall_paimai:0");
        phone.tap("right_tv");
        assertTrue(phone.top() instanceof MyAuctionActivity);
        String running = AwardData.screen(phone);
        assertFalse(running, running.contains("碳素台钓竿") || running.contains("碳素鱼竿")); // no bid of mine yet; the finished one I won is not running
        AwardData.tapText(phone, "成功捡漏");
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("碳素鱼竿") && s.contains("立即支付"));
        assertFalse(s, s.contains("钓箱"));
    }
}
