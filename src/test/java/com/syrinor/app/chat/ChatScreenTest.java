package com.syrinor.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.ChatGroupAtListActivity;
import com.syrinor.app.ui.activity.ContextMenuActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.JJGiftAnimationAct;
import com.syrinor.app.ui.activity.SweetAnimaActivity;
import com.syrinor.app.ui.activity.TransactionDetailActivity;
import com.syrinor.app.ui.activity.jj.ImageGridActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** The chat screen: text, gifts, red packets, paid service, group mentions, message menu, calls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatScreenTest {
    private final Phone phone = new Phone();

    @Before
    public void login() throws Exception {
        Session.start(phone);
    }

    /** Opens the chat as a profile's "send message" does. */
    private void chatWith(String user) throws Exception {
        ChatActivity.showActivity((BaseActivity) phone.top(), user);
        phone.settle();
    }

    private void tapMenuItem(String name) throws Exception {
        phone.tap("iv_chat_more");
        ViewGroup menu = (ViewGroup) phone.view("ll_extend_menu");
        for (int i = 0; i < menu.getChildCount(); i++) if (((TextView) menu.getChildAt(i)).getText().toString().equals(name)) Phone.tap(menu.getChildAt(i));
        phone.settle();
    }

    private static GridView grid(View v) {
        if (v instanceof GridView) return (GridView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null && g.isShown()) return g;
        }
        return null;
    }

    @Test
    public void textAndEmojiChatWithPaidTime() throws Exception {
        chatWith("u2");
        assertEquals("江边客", phone.text("em_activity_chat_title"));
        phone.type("ease_et_sendmessage", "今天哪里爆护").tap("ease_iv_face");
        GridView emoji = grid(phone.view("input_menu"));
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        phone.settle();
        phone.tap("ease_btn_send");
        Spanned sent = (Spanned) ((TextView) phone.view("tv_chatcontent#1")).getText();
        assertTrue(sent.toString().startsWith("今天哪里爆护"));
        assertEquals(1, sent.getSpans(0, sent.length(), ImageSpan.class).length);
        assertEquals("", phone.text("ease_et_sendmessage"));
    }

    @Test
    public void giftIsSentOnlyOncePaidAndPlaysItsAnimation() throws Exception {
        chatWith("u2");
        phone.tap("iv_chat_gift").tap("jj_gift_name#2").tap("send_gift_ok");
        assertEquals("[鱼币余额不足]", phone.toasts().toString());
        assertEquals(null, phone.find("gift_img_show", false));
        Backend.markPaid("2");
        List<Activity> shown = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { shown.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        phone.tap("send_gift_ok");
        JJGiftAnimationAct animation = (JJGiftAnimationAct) shown.get(0);
        assertEquals("送你鱼竿", ((TextView) animation.findViewById(R.id.activity_gift_name)).getText().toString());
        assertEquals("X2元", ((TextView) animation.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(ChatActivity.class, phone.top().getClass());
        assertEquals("送你鱼竿", phone.text("tv_chatcontent#1"));
        assertEquals("18", SPUtils.getInstance().getString("coin")); // 20 less the gift's 2
    }

    @Test
    public void aGiftMessageWithoutItsPictureNumberPlaysItsAnimation() throws Exception {
        chatWith("u2");
        EMMessage gift = EMMessage.createTxtSendMessage("送你鱼竿", "u2");
        gift.setAttribute("em_is_jj_icon_expression", "em_is_jj_icon_expression"); // no icon_expression_id
        ((ChatActivity) phone.top()).onReceivedMessage(0, 1, gift);
        phone.settle(); // the animation opens and closes itself (was a NumberFormatException in its onCreate)
        assertEquals(ChatActivity.class, phone.top().getClass());
    }

    @Test
    public void redPacketOpensOnce() throws Exception {
        chatWith("u3");
        phone.tap("lucky_money_sure");
        assertEquals("2.5", phone.text("lucky_coin"));
        phone.tap("lucky_close_img").back();
        chatWith("u3");
        assertEquals(null, phone.find("lucky_money_sure", false));
        assertEquals("22.5", SPUtils.getInstance().getString("coin")); // the balance reloaded keeps the packet's 2.5
    }

    @Test
    public void serviceIsBoughtOnceItIsPaidAndItsOrderOpens() throws Exception {
        chatWith("u3");
        phone.back().type("ease_et_sendmessage", "想约你钓鱼").tap("ease_btn_send");
        assertEquals("陪钓一天", phone.text("dialog_service_adapter_title#2"));
        phone.tap("chat_buy_time_sure").tap("confirm_dialog_ok");
        assertEquals("[鱼币余额不足]", phone.toasts().toString());
        Backend.markPaid("11");
        phone.tap("ease_btn_send").tap("chat_buy_time_add").tap("chat_buy_time_sure").tap("confirm_dialog_ok");
        assertTrue(phone.text("tv_jj_flag_mess#1").startsWith("温馨提示：您已购买湖畔钓者的服务【钓点指导】60分钟"));
        assertEquals("1小时0分", phone.text("em_activity_chat_time")); // the bought time, so the chat goes on
        assertEquals("0", SPUtils.getInstance().getString("coin"));
        Session.tapLink(phone, (TextView) phone.view("tv_jj_flag_mess#1"), "订单详情");
        assertEquals(TransactionDetailActivity.class, phone.top().getClass());
        assertEquals(List.of("钓点指导", "陪钓一天"), List.of(phone.text("tran_item_tv_service_name#1"), phone.text("tran_item_tv_service_name#2")));
        assertEquals("服务时间:60分钟", phone.text("tran_item_tv_servicetime#1")); // twice the 30分钟 unit
        phone.tap("tran_item_tv_delete").tap("dialog_complete_ok"); // the finished 陪钓一天 order
        assertEquals(List.of("钓点指导"), List.of(phone.text("tran_item_tv_service_name#1")));
        assertEquals(null, phone.find("tran_item_tv_service_name#2", false));
    }

    @Test
    public void tooFewCoinsAsksToRecharge() throws Exception {
        chatWith("u3");
        phone.back().type("ease_et_sendmessage", "在吗").tap("ease_btn_send").tap("dialog_service_adapter_title#2").tap("chat_buy_time_add");
        assertEquals("服务时间:2天", phone.text("chat_buy_time_total_time"));
        phone.tap("chat_buy_time_sure").tap("confirm_dialog_ok");
        assertEquals("80", phone.text("dialogtool_recharge_chongzhi"));
    }

    @Test
    public void groupMentionPicksAMemberButNotYourself() throws Exception {
        ChatActivity.showActivity((BaseActivity) phone.top(), "g7", 2);
        phone.settle();
        phone.type("ease_et_sendmessage", "晚上出发 @");
        assertEquals(ChatGroupAtListActivity.class, phone.top().getClass());
        assertEquals(List.of("新手", "钓手"), List.of(phone.text("stv_fish_honor#1"), phone.text("stv_fish_honor#2"))); // each level's title
        phone.tap("tv_name#1");
        assertEquals("[不能艾特自己哦~]", phone.toasts().toString());
        phone.tap("tv_name#2");
        assertEquals("晚上出发 @江边客", phone.text("ease_et_sendmessage"));
        phone.tap("ease_btn_send");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g7").getLastMessage();
        assertEquals("[\"u2\"]", sent.getStringAttribute("em_at_list", ""));
        phone.back();
        chatWith("u2");
        assertTrue(phone.find("em_activity_chat_time", false) != null); // a person's chat after the group's keeps its time
    }

    @Test
    public void messageMenuDeletesAndRevokes() throws Exception {
        chatWith("u2");
        phone.type("ease_et_sendmessage", "第一条").tap("ease_btn_send").type("ease_et_sendmessage", "第二条").tap("ease_btn_send");
        Session.longPress(phone, phone.view("tv_chatcontent#1"));
        assertEquals(ContextMenuActivity.class, phone.top().getClass());
        phone.tap("tv_delete");
        assertEquals("第二条", phone.text("tv_chatcontent#1"));
        Session.longPress(phone, phone.view("tv_chatcontent#1"));
        phone.tap("tv_revoke");
        assertEquals("你撤回了一条消息", phone.text("tv_chatcontent#1"));
    }

    @Test
    public void callsAreUnavailableAndVideoPickerOpens() throws Exception {
        chatWith("u2");
        phone.step("allow");
        tapMenuItem("语音通话");
        assertEquals(ChatActivity.class, phone.top().getClass());
        assertTrue(phone.toasts().contains("暂不支持语音/视频通话"));
        tapMenuItem("视频");
        assertEquals(ImageGridActivity.class, phone.top().getClass());
    }

    @Test
    public void charmOverlayShowsItsCountAndOpensTheGiver() throws Exception {
        SweetAnimaActivity.comIn(phone.top(), "0", "2", "江边客送你爆护符", "2");
        phone.settle();
        assertEquals("江边客送你爆护符", phone.text("activity_sweet_tv1"));
        assertEquals("X2", phone.text("tv_baohu_num"));
        phone.tap("activity_sweet_tv2");
        assertEquals(FisherDetailActivity.class, phone.top().getClass());
        assertEquals("江边客", phone.text("tv_name")); // the giver, user 2
    }
}
