package com.syrinor.app.fisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.DashiListActivity;
import com.syrinor.app.ui.activity.FisherCategoryListActivity;
import com.syrinor.app.ui.activity.MeetOffLineActivity;
import com.syrinor.app.ui.activity.MeetOffLineSuccesActivity;
import com.syrinor.app.ui.activity.MyServiceActivity;
import com.syrinor.app.ui.activity.PublishServiceActivity;
import com.syrinor.app.ui.activity.ServiceCategoryActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Paid services: my services, publishing, categories, and booking a fisher's offline service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = Fishers.login(Fishers.start());
    }

    private List<String> titles() {
        return Fishers.texts(phone.view("activity_personalcente_my_services_list"), "personal_cente_myservices_adapter_title");
    }

    /** My own page's service link opens my services: one is set as the home service, then another instead, one is deleted. */
    @Test
    public void myServicesTopAndDelete() throws Exception {
        phone.open(DashiListActivity.class);
        phone.step("route:angel:7001");
        phone.settle();
        phone.tap("tv_service_arrow");
        assertTrue(phone.top() instanceof MyServiceActivity);
        assertEquals(List.of("台钓入门", "线上答疑"), titles());
        phone.tap("personal_shoye#2");
        assertEquals("首页", phone.text("personal_shoye#2"));
        assertEquals("设为首页", phone.text("personal_shoye#1"));
        assertEquals("线上答疑", headline()); // the home service heads his row on the masters list
        phone.tap("personal_shoye#1");
        phone.open(MyServiceActivity.class); // one home service: reopened, the first one only
        assertEquals(List.of("首页", "设为首页"), List.of(phone.text("personal_shoye#1"), phone.text("personal_shoye#2")));
        phone.tap("personal_cente_myservices_adapter_delete#1").tap("dialog_complete_ok");
        assertEquals(List.of("删除成功"), phone.toasts());
        assertEquals(List.of("线上答疑"), titles());
        assertEquals("线上答疑", headline()); // the home one deleted, his first service
    }

    /** 老李's row on a fishers list (the category list), as the list's rows show their services. */
    private String headline() throws Exception {
        phone.open(FisherCategoryListActivity.class);
        String title = Fishers.texts(phone.view("recycle_list"), "tv_title").get(0);
        phone.back();
        return title;
    }

    /** Publishing from my services checks the time and the way, then the new service is listed, on his profile and in his chat's buy panel; another user's services are their own. */
    @Test
    public void publishService() throws Exception {
        phone.open(MyServiceActivity.class);
        phone.tap("activity_services_add");
        assertTrue(phone.top() instanceof PublishServiceActivity);
        phone.type("et_title", "夜钓技巧").type("et_content", "灯光和饵料").type("et_price", "30").tap("right_layout");
        assertEquals(List.of("请填写服务时间"), phone.toasts());
        phone.type("et_time", "2").tap("right_layout");
        assertEquals(List.of("请选择服务方式"), phone.toasts());
        phone.tap("stv_online").tap("right_layout");
        assertEquals(List.of("发布服务成功"), phone.toasts());
        assertTrue(phone.top() instanceof MyServiceActivity);
        assertEquals(List.of("台钓入门", "线上答疑", "夜钓技巧"), titles());
        Fishers.loginAs("13800138004");
        phone.open(MyServiceActivity.class);
        assertEquals(List.of("黑坑陪钓"), titles());
        phone.open(new Intent(RuntimeEnvironment.getApplication(), com.syrinor.app.ui.activity.FisherDetailActivity.class).putExtra("userId", "7001"));
        assertEquals(List.of("台钓入门", "线上答疑", "夜钓技巧"), Fishers.texts(phone.view("scroll_view"), "tv_angeldetail_service_title")); // on his profile
        ((androidx.core.widget.NestedScrollView) phone.view("scroll_view")).scrollBy(0, 400);
        phone.settle();
        phone.tap("tv_angeldetail_service_buynow#3"); // and in his chat's buy panel
        assertEquals(List.of("台钓入门", "线上答疑", "夜钓技巧"), Fishers.texts(phone.view("chat_buy_time_listView"), "dialog_service_adapter_title"));
    }

    /** The category page lists the start-up configuration's fisher categories; a choice opens the publish form. */
    @Test
    public void categoryOpensPublish() throws Exception {
        phone.launchApp();
        phone.tap("stv_agree");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ServiceCategoryActivity.class).putExtra("key", "FisherDetailActivity"));
        assertEquals(List.of("台钓", "路亚", "矶钓"), Fishers.texts(phone.view("recycle_list"), "tv_text"));
        phone.tap("tv_text#2").tap("right_layout");
        assertTrue(phone.top() instanceof PublishServiceActivity);
        assertEquals("路亚", phone.top().getIntent().getStringExtra("category"));
    }

    /** An online service opens the chat with the fisher (user name) and its buy panel, the tapped service chosen; buying gives the chat its time, whose timing, once started, runs on in the reopened chat. */
    @Test
    public void onlineServiceBuysChatTime() throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), com.syrinor.app.ui.activity.FisherDetailActivity.class).putExtra("userId", "7002"));
        ((androidx.core.widget.NestedScrollView) phone.view("scroll_view")).scrollBy(0, 400); // a swipe up shows the online service
        phone.settle();
        phone.tap("tv_angeldetail_service_buynow#2");
        assertEquals("angler7002", phone.top().getIntent().getStringExtra("userId"));
        assertEquals(List.of("路亚教学", "线上答疑"), Fishers.texts(phone.view("chat_buy_time_listView"), "dialog_service_adapter_title"));
        phone.tap("dialog_service_adapter_title#1"); // the offline service: its unit has a number to count
        assertEquals("服务时间:1天", phone.text("chat_buy_time_total_time"));
        phone.tap("dialog_service_adapter_title#2");
        assertEquals("服务时间:30分钟", phone.text("chat_buy_time_total_time"));
        phone.tap("chat_buy_time_sure").tap("confirm_dialog_ok");
        assertEquals("30分钟", phone.text("em_activity_chat_time"));
        assertEquals(List.of(), phone.toasts());
        ((com.syrinor.app.ui.activity.ChatActivity) phone.top()).messageStartServerTime(); // as the fisher's reply starts it
        phone.back().tap("tv_angeldetail_service_buynow#2");
        assertEquals("29分钟", phone.text("em_activity_chat_time"));
    }

    /** Booking an offline service: date and place are required; the booking pays from the coins (too few refuse it) and lists the order of the booked service, which its fisher lists as sold, with the buyer, and counts on her profile. */
    @Test
    public void bookingCreatesOrder() throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), com.syrinor.app.ui.activity.FisherDetailActivity.class).putExtra("userId", "7004"));
        phone.tap("tv_angeldetail_service_buynow#1");
        assertTrue(phone.top() instanceof MeetOffLineActivity);
        assertEquals("黑坑陪钓", phone.text("activity_meet_offline_service_title"));
        phone.tap("activity_meet_offline_commite").tap("confirm_dialog_ok");
        assertEquals(List.of("请设置您预约的日期"), phone.toasts());
        phone.tap("activity_meet_offline_date_value").tap("android:button1").tap("android:button1");
        phone.tap("activity_meet_offline_commite").tap("confirm_dialog_ok");
        assertEquals(List.of("请设置您约见的地点"), phone.toasts());
        phone.type("activity_meet_offline_addre_value", "湘江大桥下").tap("activity_meet_offline_commite").tap("confirm_dialog_ok");
        assertTrue(phone.top() instanceof MeetOffLineSuccesActivity);
        assertEquals("台钓阿芳", phone.text("act_meet_offline_succes_name"));
        assertEquals("湘江大桥下", phone.text("act_meet_offline_succes_addre_value"));
        assertEquals("40", SPUtils.getInstance().getString("coin").replaceAll("\\.0+$", ""));
        phone.tap("act_meet_offline_succes_dingdan");
        assertTrue(phone.top() instanceof TransactionManagerActivity);
        android.view.View page = Fishers.page(phone, "vp_tran");
        Fishers.scrollToTop(phone, page, "tran_lv");
        assertEquals("等待服务", Fishers.texts(page, "tran_item_tv_tran_state").get(0));
        assertEquals("黑坑陪钓", Fishers.texts(page, "tran_item_tv_service_name").get(0));
        assertEquals("合计:¥80", Fishers.texts(page, "tran_item_tv_countmoney").get(0));
        assertEquals("服务时间:1天", Fishers.texts(page, "tran_item_tv_servicetime").get(0));
        assertTrue(Fishers.texts(page, "tran_item_tv_name_company_pro").get(0).startsWith("台钓阿芳"));
        Fishers.loginAs("13800138004");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TransactionManagerActivity.class).putExtra("sell", true));
        page = Fishers.page(phone, "vp_tran"); // 台钓阿芳 sold it: her 出售 list shows it with its buyer
        assertEquals(List.of("订单编号:5006", "订单编号:5002"), Fishers.texts(page, "tran_item_tv_code"));
        assertEquals(List.of("老李钓鱼", "老李钓鱼"), Fishers.texts(page, "tran_item_tv_name_company_pro"));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), com.syrinor.app.ui.activity.FisherDetailActivity.class).putExtra("userId", "7004"));
        assertEquals("2", phone.text("tv_my_friend_num")); // her profile's 订单 counts both
        phone.open(new Intent(RuntimeEnvironment.getApplication(), com.syrinor.app.ui.activity.FisherDetailActivity.class).putExtra("userId", "7002"));
        phone.tap("tv_angeldetail_service_buynow#1").tap("activity_meet_offline_date_value").tap("android:button1").tap("android:button1");
        phone.type("activity_meet_offline_addre_value", "洞庭湖").tap("activity_meet_offline_commite").tap("confirm_dialog_ok");
        assertEquals(List.of("鱼币余额不足"), phone.toasts()); // her 30 coins don't pay his 100: no order
        assertTrue(phone.top() instanceof MeetOffLineActivity);
    }
}
