package com.syrinor.app.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.entity.MergeFieldDetailBean;
import com.syrinor.app.ui.activity.LaunchMergeOrderActivity;
import com.syrinor.app.ui.activity.MergeOrderBossManageActivity;
import com.syrinor.app.ui.activity.MergeOrderDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderFieldInfoActivity;
import com.syrinor.app.ui.activity.MergeOrderHomeTypeListActivity;
import com.syrinor.app.ui.activity.MergeOrderManageDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderPayActivity;
import com.syrinor.app.ui.activity.MergeOrderSuccessActivity;
import com.syrinor.app.ui.activity.MyMergeOrderJoinListActivity;
import com.syrinor.app.ui.activity.SystemMessageActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** An angler's group bookings: start one, join one (paid in coins or WeChat), the order page, my groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JoinTest extends MergeCase {
    @Before
    public void login() throws Exception {
        login(ANGLER);
    }

    @Test
    public void launchStartsAGroupOfTheChosenType() throws Exception {
        open(LaunchMergeOrderActivity.class, "fishid", 31);
        assertEquals("2099-06-01", phone.text("tv_fish_date"));
        phone.tap("iv_choose_date").step("swipe:wv_wheel"); // the wheel's later date
        phone.tap("commit");
        phone.tap("rb_discount#2").type("et_content", "带上抄网").tap("tv_launch_merge").tap("dialog_complete_ok");
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        assertEquals("清水湖钓场", phone.text("tv_field_name"));
        assertEquals("2099-06-02", phone.text("tv_fish_date"));
        assertEquals("5", phone.text("stv_tuan_num"));
        assertEquals("拼钓阿明", phone.text("tv_nick")); // I launched it
        open(MergeOrderFieldInfoActivity.class, "fishid", 31).findViewById(R.id.recyclerview).scrollBy(0, 2000);
        phone.settle();
        phone.tap("\"带上抄网\""); // the field's groups list it
        assertEquals("4", phone.text("tv_remain_pindan_num")); // its detail
        open(MergeOrderHomeTypeListActivity.class).findViewById(R.id.recycle_list).scrollBy(0, 2000);
        phone.settle();
        assertTrue(shows("发起人说:  带上抄网")); // the open groups of its field's city
        open(MyMergeOrderJoinListActivity.class);
        tab(1);
        assertEquals("拼钓阿明", seenText("tv_launch_name", 2)); // my groups' row
    }

    @Test
    public void launchPricesTheChosenType() throws Exception {
        open(LaunchMergeOrderActivity.class, "fishid", 31);
        phone.tap("rb_discount#2"); // 8折 of the field's 80
        assertEquals("64.00", phone.text("tv_need_fee"));
        assertTrue(phone.text("tv_price_dis#2").endsWith("80.0")); // the type's line, ending in the price it cuts
    }

    @Test
    public void launchNeedsALaterDateAndAType() throws Exception {
        open(LaunchMergeOrderActivity.class, "fishid", 32); // its only date has passed
        assertEquals("老板暂未发布", phone.text("tv_fish_date"));
        phone.tap("iv_choose_date").tap("tv_launch_merge");
        assertEquals(List.of("老板暂未发布拼团", "请选择拼团日期"), phone.toasts());
        phone.back();
        open(LaunchMergeOrderActivity.class, "fishid", 31);
        phone.tap("tv_launch_merge"); // no type chosen
        assertNull(phone.find("dialog_complete_ok", false));
    }

    /** The launcher may not leave while others are in (the page's rule 5); leaving alone ends the group. */
    @Test
    public void launcherLeavesOnlyAloneAndThatEndsTheGroup() throws Exception {
        open(LaunchMergeOrderActivity.class, "fishid", 31);
        phone.tap("rb_discount#1").tap("tv_launch_merge").tap("dialog_complete_ok");
        int pin = phone.top().getIntent().getIntExtra("PinId", 0);
        Backend.markPaid("" + pin);
        String joiner = JsonParser.parseString(get("pin/?model=pin_canyu&auth_token=tok-boss&pin_id=" + pin)).getAsJsonObject().get("orderid").getAsString();
        phone.tap("stv_apply_refund").tap("dialog_complete_ok");
        assertEquals(List.of("拼团发起人，如有其他人已参拼，则不可退拼"), phone.toasts());
        get("pin/?model=pin_quit&auth_token=tok-boss&orderid=" + joiner);
        phone.tap("stv_apply_refund").tap("dialog_complete_ok");
        assertEquals(List.of("已申请退拼，费用将原路退回"), phone.toasts());
        login(OWNER);
        open(MergeOrderBossManageActivity.class);
        tab(3); // 已结束
        assertEquals("已失效", seenText("stv_pin_status", 1));
    }

    @Test
    public void joiningIsBilledUntilPaid() throws Exception {
        open(MergeOrderDetailActivity.class, "PinId", 5);
        assertEquals("3", phone.text("tv_remain_pindan_num"));
        phone.tap("stv_join_pindan").tap("dialog_complete_ok");
        assertEquals(List.of("余额不足，请先充值"), phone.toasts());
        assertEquals(MergeOrderDetailActivity.class, phone.top().getClass());
        Backend.markPaid(null);
        phone.tap("stv_join_pindan").tap("dialog_complete_ok");
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        assertEquals("清水湖钓场", phone.text("tv_field_name"));
        assertEquals("2099-06-01", phone.text("tv_fish_date"));
        assertEquals(3, ((RecyclerView) phone.view("recyclerview")).getAdapter().getItemCount()); // its two members and me
        open(MergeOrderDetailActivity.class, "PinId", 5);
        assertEquals("2", phone.text("tv_remain_pindan_num"));
        assertEquals("查看我的拼团", phone.text("stv_join_pindan"));
        login(OWNER);
        open(MergeOrderManageDetailActivity.class, "PinId", 5);
        assertEquals("192", phone.text("tv_already_receive")); // the owner's takings count my join
    }

    @Test
    public void fullGroupTakesNoOneAndAJoinedOneShowsMyOrder() throws Exception {
        open(MergeOrderDetailActivity.class, "PinId", 6);
        phone.tap("stv_join_pindan");
        assertNull(phone.find("dialog_complete_ok", false));
        phone.back();
        open(MergeOrderDetailActivity.class, "PinId", 9); // ended on 2024-06-01, two places left
        phone.tap("stv_join_pindan").tap("dialog_complete_ok");
        assertEquals(List.of("拼团已结束"), phone.toasts());
        phone.back();
        open(MergeOrderDetailActivity.class, "PinId", 8);
        assertEquals("查看我的拼团", phone.text("stv_join_pindan"));
        phone.tap("stv_join_pindan");
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        assertTrue(shows("拼团成功"));
    }

    private Intent payFor(int pin) throws Exception { // as the group detail has the group
        MergeFieldDetailBean group = new Gson().fromJson(get("pin/?model=pin_view&pin_id=" + pin), MergeFieldDetailBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), MergeOrderPayActivity.class).putExtra("angel_class", group);
    }

    @Test
    public void payingInCoinsJoinsTheGroup() throws Exception {
        phone.open(payFor(5));
        assertEquals("余额100.0元", phone.text("tv_remain_money"));
        assertEquals("需支付费用: ¥64.0", phone.text("tv_need_pay"));
        Backend.markPaid("5");
        phone.tap("stv_pay").tap("dialog_complete_ok");
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        assertEquals("清水湖钓场", phone.text("tv_field_name"));
    }

    @Test
    public void weChatPaymentStaysUnpaid() throws Exception {
        phone.open(payFor(5));
        phone.tap("rl_weixin").tap("stv_pay");
        until(() -> phone.view("stv_pay").isEnabled()); // the prepay order is back, WeChat asked
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("WX_PAY_RESULT").putExtra("result", 0)); // WeChat's answer
        assertEquals(List.of("支付失败"), toastsSoon());
        assertEquals(MergeOrderPayActivity.class, phone.top().getClass());
    }

    @Test
    public void orderFromANoticeCanBeLeft() throws Exception {
        open(SystemMessageActivity.class); // the message centre's 系统通知
        phone.tap("sys_notice_content#1");
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        assertEquals("河边老李", phone.text("tv_nick"));
        phone.tap("stv_apply_refund").tap("dialog_complete_ok");
        assertEquals(List.of("已申请退拼，费用将原路退回"), phone.toasts());
        assertFalse(phone.view("stv_apply_refund").isEnabled());
        open(MergeOrderDetailActivity.class, "PinId", 7);
        assertNotEquals("查看我的拼团", phone.text("stv_join_pindan")); // a quit order is not mine any more
        assertEquals("2", phone.text("tv_remain_pindan_num")); // nor am I among its members
        assertEquals(1, ((RecyclerView) phone.view("recyclerview")).getAdapter().getItemCount());
        open(MergeOrderFieldInfoActivity.class, "fishid", 32); // the field's group rows count its members too
        assertEquals("还差2人拼成", phone.text("tv_pindan_num#1"));
    }

    @Test
    public void myGroupsAreListedByState() throws Exception {
        assertEquals(MyMergeOrderJoinListActivity.class, fromBanner(1).getClass());
        assertEquals("湖畔钓者", seenText("tv_launch_name", 2));
        tab(2);
        assertEquals("湖畔钓者", seenText("tv_launch_name", 1));
        Phone.tap(seen("tv_launch_name", 1));
        phone.settle();
        assertEquals(MergeOrderSuccessActivity.class, phone.top().getClass());
        phone.back().tap("stv_to_pindan");
        assertEquals(MergeOrderHomeTypeListActivity.class, phone.top().getClass());
        login(OWNER);
        open(MyMergeOrderJoinListActivity.class);
        assertTrue(shows("阿强")); // his order in 阿强's group 9, ended on 2024-06-01
        tab(1);
        assertFalse(shows("阿强")); // is not 拼团中 (its stored type said so)
    }

    @Test
    public void aJoinThatFillsMyGroupMovesItToFilled() throws Exception {
        Backend.markPaid("7");
        get("pin/?model=pin_canyu&pin_id=7&auth_token=tok-boss"); // another angler fills my group of 3
        fromBanner(1);
        tab(1);
        assertTrue(shows("暂无拼团信息")); // not grouping any more
        tab(2);
        assertEquals("河边老李", seenText("tv_launch_name", 1)); // 已拼成, above 湖畔钓者's
        Phone.tap(seen("tv_launch_name", 1));
        phone.settle();
        assertEquals(3, ((RecyclerView) phone.view("recyclerview")).getAdapter().getItemCount()); // my order's members: them too
        assertEquals("3", phone.text("stv_tuan_num_all")); // the filled group's layout, no 退拼
    }

    @Test
    public void leavingFromTheGroupingTab() throws Exception {
        fromBanner(1);
        tab(1);
        Phone.tap(seen("stv_apply_refund", 1));
        phone.settle();
        phone.tap("dialog_complete_ok");
        assertEquals(List.of("已申请退拼，费用将原路退回"), phone.toasts());
        assertTrue(shows("暂无拼团信息"));
    }
}
