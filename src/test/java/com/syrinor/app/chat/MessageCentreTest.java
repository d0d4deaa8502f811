package com.syrinor.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.hyphenate.easeui.model.UnReadMessageBean;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.entity.db.HX.ConversationListFragment;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.ChatRoomActivity;
import com.syrinor.app.ui.activity.ConversationListActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.ui.activity.TransactionDetailActivity;
import com.syrinor.app.base.BaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The message centre: conversations and the system, dynamic and comment message lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCentreTest {
    private final Phone phone = new Phone();

    @Before
    public void login() throws Exception {
        Session.start(phone);
    }

    @Test
    public void messageButtonOpensConversationsServiceChatAndCheckIn() throws Exception {
        phone.tap("iv_msg");
        assertEquals(ConversationListActivity.class, phone.top().getClass());
        assertEquals("系统通知", phone.text("name#3"));
        phone.tap("name#4");
        assertEquals(ChatActivity.class, phone.top().getClass());
        phone.type("ease_et_sendmessage", "鱼竿有货吗").tap("ease_btn_send").back();
        assertEquals("客服", phone.text("name#4"));
        assertEquals("鱼竿有货吗", phone.text("message#4"));
        phone.tap("right_tv");
        assertEquals(Sign4EveryDayActivity.class, phone.top().getClass());
        assertEquals("50经验值", phone.text("tv_exp_value#1")); // the days' rewards, as dakadays has them
    }

    @Test
    public void unreadCountsStayWhenTheConversationsAreRecreated() throws Exception {
        UnReadMessageBean unread = new UnReadMessageBean();
        unread.setAsk(3);
        ActivityController<ConversationListActivity> screen = Robolectric.buildActivity(ConversationListActivity.class,
                new Intent(App.app, ConversationListActivity.class).putExtra("angel_msg", unread)).setup();
        screen.recreate(); // a turn of the phone: the shown list comes back through the saved state
        phone.settle();
        int lists = 0;
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (!(page instanceof ConversationListFragment)) continue;
            View row = ((ListView) page.getView().findViewById(R.id.list)).getChildAt(0);
            assertEquals("3", ((TextView) row.findViewById(R.id.unread_msg_number)).getText().toString());
            lists++;
        }
        assertTrue(lists > 0);
    }

    @Test
    public void sentChatIsListedAndLongPressDeletesIt() throws Exception {
        phone.tap("iv_msg");
        ChatActivity.showActivity((BaseActivity) phone.top(), "u2");
        phone.settle();
        phone.type("ease_et_sendmessage", "明早去东湖").tap("ease_btn_send").back();
        assertEquals("江边客", phone.text("name#5"));
        assertEquals("明早去东湖", phone.text("message#5"));
        Session.longPress(phone, phone.view("name#5"));
        phone.tap("tv_delete");
        ListView list = (ListView) phone.view("list");
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void systemNoticesOpenTheirTarget() throws Exception {
        phone.tap("iv_msg").tap("name#3");
        assertEquals("完善资料可获得经验", phone.text("sys_notice_content#2"));
        phone.tap("sys_notice_content#1");
        assertEquals(PersonInfoActivity.class, phone.top().getClass());
        phone.back().tap("sys_notice_content#3"); // order_view starts the chat, then the order over it
        assertEquals(TransactionDetailActivity.class, phone.top().getClass());
        assertEquals(ChatActivity.class, phone.back().top().getClass());
    }

    @Test
    public void dynamicMessagesOpenTheDetailOrTheAnswers() throws Exception {
        phone.tap("iv_msg").tap("name#1");
        assertEquals("赞了你的动态", phone.text("gc_adapter_state#1"));
        phone.tap("gc_adapter_name#1");
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
        assertEquals(null, phone.find("jj_circle_detail_head_detail", false)); // the id goes as "ASK_ID", read under a hidden key: no post
        phone.back().tap("gc_adapter_name#2");
        assertEquals(ChatRoomActivity.class, phone.top().getClass());
    }

    @Test
    public void commentMessagesOpenTheirPlace() throws Exception {
        phone.tap("iv_msg").tap("name#2");
        assertEquals("鱼多水好", phone.text("tv_desc#1"));
        phone.tap("tv_desc#1");
        assertEquals(FieldDetailActivity.class, phone.top().getClass());
        assertEquals("东湖钓场", phone.text("tv_shop_name"));
    }

    @Test
    public void clearingEmptiesEachMessageList() throws Exception {
        phone.tap("iv_msg").tap("name#1").tap("right_tv").tap("dialog_complete_ok");
        assertEquals(View.VISIBLE, phone.view("wait_help_no_data").getVisibility());
        phone.back().tap("name#2").tap("right_tv").tap("dialog_complete_ok");
        assertEquals(null, phone.find("tv_desc", false));
        phone.back().tap("name#3").tap("right_tv").tap("dialog_complete_ok");
        assertEquals(View.VISIBLE, phone.view("act_system_no_data").getVisibility());
        assertEquals(null, phone.find("sys_notice_content", false));
    }
}
