package com.syrinor.app.fisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.ChatRoomActivity;
import com.syrinor.app.ui.activity.FisherCategoryListActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.OrderManagerActivity;
import com.syrinor.app.ui.activity.TransactionDetailActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.ui.activity.TransactionServiceActivity;
import com.syrinor.app.ui.activity.XListViewActivity;
import com.syrinor.app.view.LoadListView;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Service orders (bought and sold, by status, with one user, the older manager), rating, evaluations and the request chat room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = Fishers.login(Fishers.start());
    }

    private List<String> shown(String id) {
        return Fishers.texts(Fishers.page(phone, "vp_tran"), id);
    }

    private void tapInPage(String id) throws Exception {
        Fishers.tap(phone, Fishers.page(phone, "vp_tran"), id, 0);
    }

    private void orders(boolean sell) throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TransactionManagerActivity.class).putExtra("sell", sell));
    }

    /** Bought orders: all of them, then the one awaiting a rating is rated, leaves that tab and shows the rating under 全部; its seller receives it, her 好评率 rises to 100 (sorted so). */
    @Test
    public void buyerRatesOrder() throws Exception {
        orders(false);
        assertEquals(List.of("交易完成", "服务结束"), shown("tran_item_tv_tran_state"));
        Fishers.tab(phone, "tl", 2);
        assertEquals(List.of("订单编号:5002"), shown("tran_item_tv_code"));
        tapInPage("tran_item_tv_yellow");
        assertTrue(phone.top() instanceof TransactionServiceActivity);
        phone.tap("tran_trasaction_haopin").type("tran_activity_et", "讲解很细").tap("right_layout");
        assertTrue(phone.top() instanceof TransactionManagerActivity);
        assertEquals(List.of(), shown("tran_item_tv_code"));
        assertEquals(View.VISIBLE, Fishers.views(Fishers.page(phone, "vp_tran"), "angel_no_data").get(0).getVisibility());
        Fishers.tab(phone, "tl", 0);
        assertEquals(List.of("讲解很细"), shown("tran_item_tv_wodepingjia"));
        phone.open(FisherCategoryListActivity.class);
        phone.tap("tv_distance").tap("filter_name#3"); // 好评率
        assertEquals(List.of("老李钓鱼", "台钓阿芳", "江边老王", "路亚小张"), Fishers.texts(phone.view("recycle_list"), "tv_name"));
        Fishers.loginAs("13800138004");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), XListViewActivity.class).putExtra("FROM", 38)); // 台钓阿芳's received evaluations
        assertEquals(List.of("讲解很细"), Fishers.texts(phone.view("activity_xlist_view"), "hot_angel_details_pingjia_content"));
    }

    /** The seller confirms a booking, then finishes the service: the order moves from 进行中 to 待收款. */
    @Test
    public void sellerConfirmsAndFinishes() throws Exception {
        orders(true);
        Fishers.tab(phone, "tl", 1);
        assertEquals(List.of("等待服务"), shown("tran_item_tv_tran_state"));
        tapInPage("tran_item_tv_yellow");
        assertEquals(List.of("正在服务"), shown("tran_item_tv_tran_state"));
        tapInPage("tran_item_tv_yellow");
        assertEquals(List.of(), shown("tran_item_tv_code"));
        Fishers.tab(phone, "tl", 2);
        assertEquals(List.of("等待对方确认付款"), shown("tran_item_tv_tran_state"));
    }

    /** A pull to refresh while the next page loads, and the list's end reached while a refresh loads: the load that is dropped leaves no spinner turning. */
    @Test
    public void overlappingLoadsCloseTheirSpinners() throws Exception {
        orders(false);
        LoadListView list = (LoadListView) Fishers.views(Fishers.page(phone, "vp_tran"), "tran_lv").get(0);
        PtrFrameLayout pull = (PtrFrameLayout) Fishers.views(Fishers.page(phone, "vp_tran"), "angel_fagment_pf").get(0);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE); // the list's end reached: the next page loads
        pull.autoRefresh();
        phone.settle();
        assertFalse(pull.isRefreshing());
        pull.autoRefresh();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        phone.settle();
        assertEquals(View.GONE, list.getFooter().getVisibility());
    }

    /** Refusing a refund needs a reason; with one the order shows the refusal and its reason. */
    @Test
    public void refundRefusalNeedsReason() throws Exception {
        orders(true);
        Fishers.tab(phone, "tl", 3);
        assertEquals(List.of("没钓到鱼"), shown("tran_item_tv_tuikuanliyou"));
        tapInPage("tran_item_tv_black_right");
        assertEquals("拒绝退款", phone.text("title"));
        phone.tap("right_layout");
        assertEquals(List.of("内容不能为空"), phone.toasts());
        phone.type("tran_activity_et", "已按约定提供服务").tap("right_layout");
        assertEquals(List.of("拒绝退款"), shown("tran_item_tv_tran_state"));
        assertEquals(List.of("已按约定提供服务"), shown("tran_item_tv_jujueliyou"));
    }

    /** A confirmed refund gives the buyer back the price (台钓阿芳: 30 + 50), a confirmed payment gives it to the seller (江边老王: 0 + 100). */
    @Test
    public void refundAndPaymentMoveCoins() throws Exception {
        orders(true);
        Fishers.tab(phone, "tl", 3);
        tapInPage("tran_item_tv_yellow");
        phone.tap("dialog_complete_ok").tap("tran_tv_goumai");
        Fishers.tab(phone, "tl", 1);
        tapInPage("tran_item_tv_yellow");
        phone.tap("dialog_complete_ok");
        assertEquals(List.of("80", "100"), List.of(coins("13800138004"), coins("13800138002")));
    }

    private static String coins(String phone) throws Exception {
        Fishers.loginAs(phone);
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("coin");
    }

    /** Only an order's buyer or seller deletes it: 江边老王 may not delete 5002 (老李钓鱼 bought it from 台钓阿芳), 老李钓鱼 may; and only in a state that side's screen offers it. */
    @Test
    public void onlyItsSidesDeleteAnOrder() throws Exception {
        orders(false);
        Fishers.loginAs("13800138002");
        tapInPage("tran_item_tv_delete");
        phone.tap("dialog_complete_ok");
        assertEquals(List.of("refused"), phone.toasts());
        Fishers.login(phone);
        tapInPage("tran_item_tv_delete");
        phone.tap("dialog_complete_ok");
        assertEquals(List.of("订单编号:5001"), shown("tran_item_tv_code"));
        orders(true);
        Fishers.tab(phone, "tl", 3);
        tapInPage("tran_item_tv_yellow");
        phone.tap("dialog_complete_ok"); // 5004 refunded: only its seller's screen offers 删除
        Fishers.tab(phone, "tl", 0);
        Fishers.loginAs("13800138004");
        tapInPage("tran_item_tv_delete");
        phone.tap("dialog_complete_ok");
        assertEquals(List.of("refused"), phone.toasts());
    }

    /** Only 老李钓鱼, their seller, confirms 5003's booking and refuses 5004's refund: 台钓阿芳 (5004's buyer) is refused both, nothing changes. */
    @Test
    public void onlyTheSellerActsOnASoldOrder() throws Exception {
        orders(true);
        Fishers.tab(phone, "tl", 3);
        Fishers.loginAs("13800138004");
        tapInPage("tran_item_tv_black_right");
        phone.type("tran_activity_et", "不同意").tap("right_layout");
        assertEquals(List.of("提交失败refused"), phone.toasts());
        Fishers.login(phone.back());
        orders(true);
        Fishers.tab(phone, "tl", 1);
        Fishers.loginAs("13800138004");
        tapInPage("tran_item_tv_yellow");
        assertEquals(List.of("refused"), phone.toasts());
        Fishers.login(phone);
        orders(true);
        assertEquals(List.of("对方申请退款", "等待服务"), shown("tran_item_tv_tran_state"));
    }

    /** Another user's orders are their own, each showing the other side: 台钓阿芳 bought 5005 and 5004 and sold 5002 (to 老李钓鱼). */
    @Test
    public void ordersAreTheLoggedInUsers() throws Exception {
        Fishers.loginAs("13800138004");
        orders(false);
        assertEquals(List.of("订单编号:5005", "订单编号:5004"), shown("tran_item_tv_code"));
        assertEquals(List.of("江边老王", "老李钓鱼"), shown("tran_item_tv_name_company_pro"));
        phone.tap("tran_tv_chushou");
        assertEquals(List.of("订单编号:5002"), shown("tran_item_tv_code"));
        assertEquals(List.of("老李钓鱼"), shown("tran_item_tv_name_company_pro"));
    }

    /** The orders with one user, bought and sold. */
    @Test
    public void ordersWithOneUser() throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class).putExtra("userId", "7004"));
        assertEquals(List.of("对方申请退款", "交易完成"), Fishers.texts(phone.view("lv_train_detail"), "tran_item_tv_tran_state"));
    }

    /** The older order manager: bought orders, then sold ones. */
    @Test
    public void olderOrderManager() throws Exception {
        phone.open(OrderManagerActivity.class);
        assertEquals(List.of("订单编号:5002", "订单编号:5001"), Fishers.texts(Fishers.page(phone, "viewpager_manager"), "tv_order_code"));
        phone.tap("tv_my_sale");
        assertEquals(List.of("订单编号:5004", "订单编号:5003"), Fishers.texts(Fishers.page(phone, "viewpager_manager#2"), "tv_order_code"));
    }

    /** Received evaluations, as the system message opens them: those of the logged-in user only. */
    @Test
    public void receivedEvaluations() throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), XListViewActivity.class).putExtra("FROM", 38).putExtra("TITLE", "收到的评价"));
        assertEquals("收到的评价", phone.text("title"));
        assertEquals(List.of("耐心专业，推荐", "准时到场"), Fishers.texts(phone.view("activity_xlist_view"), "hot_angel_details_pingjia_content"));
    }

    /** A request and its answer as the message centre opens them; a follow-up question is added and kept in that answer's thread; a new answer counts in its author's 帮助. */
    @Test
    public void requestChatRoom() throws Exception {
        Intent thread = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class).putExtra("PROBLEM_ID", 81)
                .putExtra("ANSWER_USER_ID", 7002).putExtra("ANSWER_NICK_NAME", "江边老王").putExtra("SUBTITLE", "回答了你的问题");
        phone.open(thread);
        assertEquals("江边老王的帮助", phone.text("title"));
        assertEquals(List.of("早上路亚翘嘴，傍晚台钓鲫鱼"), Fishers.texts(phone.view("chat_room_list"), "iv_left_txt_chatcontent"));
        phone.type("ease_et_sendmessage", "傍晚用什么饵").tap("ease_btn_send");
        assertEquals(List.of("湘江现在钓什么鱼好？", "傍晚用什么饵"), Fishers.texts(phone.view("chat_room_list"), "iv_right_txt_chatcontent"));
        phone.back().open(thread);
        assertEquals(List.of("湘江现在钓什么鱼好？", "傍晚用什么饵"), Fishers.texts(phone.view("chat_room_list"), "iv_right_txt_chatcontent"));
        phone.back().open(thread.putExtra("ANSWER_USER_ID", 7003));
        assertEquals(List.of("湘江现在钓什么鱼好？"), Fishers.texts(phone.view("chat_room_list"), "iv_right_txt_chatcontent"));
        Fishers.loginAs("13800138004"); // 台钓阿芳 answers it: her profile's 帮助 counts the request
        phone.back().open(thread.putExtra("ANSWER_USER_ID", 7004));
        phone.type("ease_et_sendmessage", "早上用颗粒").tap("ease_btn_send");
        phone.back().open(new Intent(RuntimeEnvironment.getApplication(), FisherDetailActivity.class).putExtra("userId", "7004"));
        assertEquals("1", phone.text("tv_help_num"));
    }
}
