package com.syrinor.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.Phone;
import com.syrinor.app.feed.PublishTest;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.mall.MallAfterSalesOrderActivity;
import com.syrinor.app.ui.activity.mall.MallApplyAfterSalesActivity;
import com.syrinor.app.ui.activity.mall.MallExpressCompanyListActivity;
import com.syrinor.app.ui.activity.mall.MallFightDetailActivity;
import com.syrinor.app.ui.activity.mall.MallLogisticsActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderManageActivity;
import com.syrinor.app.ui.activity.mall.MallPayActivity;
import com.syrinor.app.ui.activity.mall.MallRefundDetailActivity;
import com.syrinor.app.ui.activity.mall.PublishMallOrderCommentActivity;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** After buying: my orders by status, order detail and its actions, delivery tracking, after-sales, comments, group buys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrdersTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Mall.start();
    }

    private void orderDetail(String orderId) throws Exception {
        Mall.open(phone, MallOrderDetailActivity.class, "ORDER_ID", orderId);
    }

    @Test
    public void ordersAreListedByStatus() throws Exception {
        Mall.open(phone, MallOrderManageActivity.class);
        assertEquals("订单编号: M101|订单编号: M102|订单编号: M103|", Mall.texts(phone, "tv_order_id"));
        phone.tap("tv_text#4");
        assertEquals("订单编号: M103|", Mall.texts(phone, "tv_order_id"));
        assertEquals("待收货|", Mall.texts(phone, "tv_order_statues"));
    }

    @Test
    public void unpaidOrderCanBePaidOrCancelled() throws Exception {
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        phone.tap("stv_pay");
        assertTrue(phone.top() instanceof MallPayActivity);
        assertEquals("¥168.0", phone.text("tv_price"));
        phone.back().tap("stv_cancel").tap("dialog_complete_ok");
        assertEquals("", Mall.texts(phone, "tv_order_id"));
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        assertEquals("", Mall.texts(phone, "tv_order_id"));
        phone.step("route:mall_view:1");
        phone.settle();
        assertEquals("已售319", phone.text("tv_already_buy")); // M101's rod is unsold
    }

    @Test
    public void detailShowsOrderAndConfirmsReceipt() throws Exception {
        orderDetail("103");
        assertEquals("卖家已发货", phone.text("tv_statues"));
        assertEquals("订单编号：M103", phone.text("tv_order_id"));
        assertEquals("野战蓝鲫 饵料", phone.text("tv_title"));
        phone.tap("tv_text#1").tap("dialog_complete_ok");
        assertEquals("收货成功", phone.toasts().get(0));
        assertEquals("交易完成", phone.text("tv_statues"));
        assertEquals("评价|", Mall.texts(phone, "tv_text")); // the line's buttons follow the order
        Mall.open(phone, MallOrderManageActivity.class, "position", 3);
        assertEquals("", Mall.texts(phone, "tv_order_id"));
    }

    @Test
    public void anotherUsersOrderIsNotOpened() throws Exception {
        Phone.saveLogin(ApiUrls.getInstance().getMobileLoginUrl(RuntimeEnvironment.getApplication(), Mall.NEWCOMER, "123456"));
        orderDetail("101"); // 钓友7's
        assertNull(phone.find("tv_order_id", false));
    }

    @Test
    public void deliveryIsTracked() throws Exception {
        orderDetail("103");
        phone.tap("tv_text#3");
        assertTrue(phone.top() instanceof MallLogisticsActivity);
        assertEquals("顺丰速运", phone.text("tv_exp_company"));
        assertEquals("[收货地址] 湖南省长沙市芙蓉区五一大道1号", phone.text("tv_address"));
        assertEquals("已揽收|到达长沙转运中心|", Mall.texts(phone, "tv_text"));
    }

    /** Turning the phone while the application's picture compresses does not crash the app. */
    @Test
    public void refundTurnedWhileCompressingDoesNotCrash() throws Exception {
        orderDetail("102");
        phone.tap("tv_text#1").tap("et_type").tap("ll_reback_all").tap("tv_commit"); // return and refund, with pictures
        Phone.tap(((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.view("recyclerView_pic")).getAdapter()).getFooterLayout().getChildAt(0)); // its add-picture cell
        phone.settle();
        PublishTest.pickAPicture(phone, "tv_photo_local");
        assertEquals(Arrays.asList(), PublishTest.crashesOfTurningWhileCompressing(phone, () -> phone.tap("tv_commit")));
    }

    @Test
    public void refundIsApplied() throws Exception {
        orderDetail("102");
        phone.tap("tv_text#1");
        assertTrue(phone.top() instanceof MallApplyAfterSalesActivity);
        phone.tap("tv_add");
        assertEquals("申请数量不能超过购买数量", phone.toasts().get(0));
        phone.tap("tv_commit");
        assertEquals("已成功申请售后", phone.toasts().get(0));
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("退款中|退款中|", Mall.texts(phone, "tv_statues")); // the order's state and its line's
        phone.tap("tv_text#1");
        assertEquals("退款申请中", phone.text("tv_statues")); // the application, in the line's 查看退款
        assertEquals("4张", phone.text("tv_return_baohufu_num")); // the charms M102's line used come back
        assertEquals("¥49.6", phone.text("tv_refund_money")); // and the money paid, not their ¥0.4
        phone.back();
        Mall.open(phone, MallOrderManageActivity.class, "position", 4);
        assertEquals("订单编号: M102|订单编号: M105|", Mall.texts(phone, "tv_order_id"));
    }

    @Test
    public void returnWaybillNeedsCompanyAndNumber() throws Exception {
        orderDetail("105");
        phone.tap("tv_text#1");
        assertTrue(phone.top() instanceof MallAfterSalesOrderActivity);
        assertEquals("R105", phone.text("tv_apply_id"));
        assertEquals("湖南省长沙市雨花区仓储路2号", phone.text("tv_address")); // the shop's return address
        phone.tap("stv_commit");
        assertEquals("请选择快递公司", phone.toasts().get(0));
        phone.tap("tv_choose_express");
        assertTrue(phone.top() instanceof MallExpressCompanyListActivity);
        phone.tap("tv_text#2").tap("stv_commit");
        assertEquals("中通快递", phone.text("tv_choose_express"));
        assertEquals("请填写运单编号", phone.toasts().get(0));
        phone.type("et_express_id", "ZT9001").tap("stv_commit");
        assertEquals("您已提交审核，请耐心等待审核结果", phone.toasts().get(0));
        phone.back().tap("tv_text#1"); // opened again: the waybill is kept with the application
        assertEquals("中通快递", phone.text("tv_choose_express"));
        assertEquals("ZT9001", phone.text("et_express_id"));
        assertEquals("退货中，等待商家收货", phone.text("tv_statues"));
    }

    @Test
    public void refusedRefundShowsOnTheOrder() throws Exception {
        Mall.edit("\"pay_status\":3,\"user_delivery_code\"", "\"pay_status\":1,\"user_delivery_code\""); // the seller refuses R105
        orderDetail("105");
        assertEquals("退款中|拒绝退款|", Mall.texts(phone, "tv_statues"));
    }

    @Test
    public void refundDetailShowsTheRequest() throws Exception {
        Mall.open(phone, MallRefundDetailActivity.class, "ORDER_ID", "105", "angel_id", "1051");
        assertEquals("退货中，请寄回商品", phone.text("tv_refund_statues"));
        assertEquals("退货并退款", phone.text("tv_refund_type"));
        assertEquals("M105", phone.text("tv_order_id"));
    }

    @Test
    public void receivedGoodsIsCommented() throws Exception {
        orderDetail("104");
        assertEquals(5, ((androidx.recyclerview.widget.RecyclerView) phone.view("recycler_view")).getChildCount()); // all five goods lines are laid out
        phone.tap("tv_text#1");
        assertTrue(phone.top() instanceof PublishMallOrderCommentActivity);
        assertEquals("飞鱼 碳素子线", phone.text("tv_title"));
        phone.type("et_content", "线很顺滑").tap("right_layout");
        assertEquals("评价成功", phone.toasts().get(0));
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        phone.tap("tv_text#1");
        assertTrue(phone.top() instanceof DynamicDetailActivity); // the review, not a blank form
        assertEquals("线很顺滑", phone.text("jj_circle_detail_head_detail"));
    }

    @Test
    public void commentWithPicturesButNoTextCanBeLeft() throws Exception {
        orderDetail("104");
        phone.tap("tv_text#1");
        phone.step("allow");
        phone.step("pick:static/m/g1.png");
        phone.tap("ll_root").tap("tv_video_take_record").tap("right_layout"); // a picture from the album, no text
        phone.back();
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
    }

    @Test
    public void reviewShowsItsComments() throws Exception {
        orderDetail("104");
        phone.tap("tv_text#2");
        assertEquals("线很结实", phone.text("jj_circle_detail_head_detail"));
        assertEquals("1", phone.text("jj_circle_detail_head_huida")); // 评论 counts its comments
        assertEquals("多少钱买的？", phone.text("circle_detail_answer_item_content#1"));
        assertNull(phone.find("circle_detail_answer_item_content#2", false)); // another review's comment stays there
        phone.tap("circle_detail_answer_item_content#1").type("ease_et_sendmessage", "一百二").tap("ease_btn_send"); // the reviewer answers
        assertEquals("2", phone.text("jj_circle_detail_head_huida")); // the reply is stored and counted
        assertEquals("钓友7:一百二", phone.text("circle_detail_pinglun_item_nametv#1")); // in the comment's thread
        assertNull(phone.find("circle_detail_answer_item_content#2", false));
    }

    @Test
    public void startedGroupBuyIsOnTheGoodsPage() throws Exception {
        phone.step("route:mall_view:2");
        phone.settle();
        phone.tap("stv_to_buy").tap("stv_sure").tap("tv_to_pay").back(); // 发起拼团
        assertTrue(phone.view("stv_fight_invite").isShown()); // the order's group, with places to fill
        phone.step("route:mall_view:2");
        phone.settle();
        assertEquals("2人在拼团，可直接参与", phone.text("tv_fight_join_hint"));
        ((androidx.recyclerview.widget.RecyclerView) phone.view("rv_fight_join")).scrollToPosition(1); // swiped to the user's new group
        phone.settle();
        assertEquals("钓友7", phone.text("tv_nick"));
        phone.tap("tv_nick");
        assertTrue(phone.top() instanceof MallFightDetailActivity);
        assertEquals("江海 2.1米路亚竿", phone.text("tv_title"));
        assertEquals("哎呀，还差2人拼团成功", phone.text("tv_fight_need_count"));
    }

    @Test
    public void cancelledLaunchLeavesTheGroupToItsMembers() throws Exception {
        Mall.edit("\"user_id\":9,\"userlist\":[{\"userid\":9}],\"order_ids\":[\"91\"]", "\"user_id\":7,\"order_ids\":[\"101\",\"91\"]",
                "\"order_no\":\"M101\",\"auth_token\"", "\"order_no\":\"M101\",\"buyer\":{\"userid\":7},\"auth_token\""); // user 7's M101 launched group 9
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        phone.tap("stv_cancel").tap("dialog_complete_ok");
        phone.step("route:mall_view:2");
        phone.settle();
        assertEquals("钓友9", phone.text("tv_nick")); // the group is listed under the member left
    }

    @Test
    public void joinedGroupBuyOrderShowsTheGroup() throws Exception {
        Mall.edit("\"limit_number\":3,\"joined\":1", "\"limit_number\":2,\"joined\":1"); // a two-person group
        phone.step("route:mall_view:2");
        phone.settle();
        phone.view("stv_fight_join").performClick(); // 去参团 on the group's row (its centre lies past the screen's edge)
        phone.settle();
        phone.tap("stv_sure").tap("tv_to_pay").back();
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        assertEquals("参与拼团，-¥20.0", phone.text("tv_discount"));
        phone.tap("stv_fight_detail");
        assertTrue(phone.top() instanceof MallFightDetailActivity);
        assertEquals("团员已满，开个新团吧", phone.text("tv_fight_need_count")); // the user joined and filled the group
        phone.step("route:mall_view:2");
        phone.settle();
        assertNull(phone.find("stv_fight_join", false)); // a full group is no longer offered
        Mall.open(phone, MallOrderManageActivity.class, "position", 1);
        phone.tap("stv_cancel#2").tap("dialog_complete_ok"); // 取消订单 of the join
        phone.step("route:mall_view:2");
        phone.settle();
        assertEquals("1人在拼团，可直接参与", phone.text("tv_fight_join_hint")); // the group has its place again
    }
}
