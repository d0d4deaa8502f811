package com.syrinor.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.syrinor.app.ui.activity.MyFisherActivity;
import com.syrinor.app.ui.activity.team.TeamApplyListActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamMessageActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Team messages (nothing in the code opens this screen; a team notice would). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamMessageTest extends TeamCase {
    @Test
    public void acceptedInvitationIsAnApplication() throws Exception {
        phone.open(TeamMessageActivity.class);
        assertTrue(shows("岳麓路亚队邀请您加入战队"));
        phone.tap("stv_agree");
        assertEquals("您正在申请加入战队，申请通过后将贡献\n600经验值,作为战队初始经验值。", phone.text("tv_desc_1"));
        phone.tap("dialog_complete_cancel"); // 确认加入
        assertTrue(shows("岳麓路亚队邀请您加入战队") && shows("已同意"));
        assertTrue(shows("钓鱼小白申请加入洞庭钓鱼队"));
        phone.login("13800000031", "abc123"); // 岳麓路亚队's captain finds the application
        open(TeamApplyListActivity.class, 3);
        assertEquals("周队长", phone.text("tv_name#1"));
    }

    /** From my team's page (添加成员) a friend is invited; the invitation is among their messages. */
    @Test
    public void invitedFriendGetsTheInvitation() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_team_member");
        assertTrue(phone.top() instanceof MyFisherActivity);
        assertEquals("江边客", phone.text("tv_name#1")); // my friends: 江边客, 路亚小张
        phone.tap("rb_choose#1").tap("right_layout");
        phone.open(TeamMessageActivity.class);
        phone.tap("right_tv").tap("dialog_complete_ok"); // 清空: 周队长 clears his own messages only
        phone.login("13800000012", "abc123");
        phone.open(TeamMessageActivity.class);
        assertTrue(shows("洞庭钓鱼队邀请您加入战队"));
        assertFalse(shows("钓鱼小白申请加入洞庭钓鱼队")); // the notices of 周队长
    }

    /** Two friends invited at once: each answers his own invitation. */
    @Test
    public void eachInvitedFriendAnswersHisOwn() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_team_member");
        phone.tap("rb_choose#1").tap("rb_choose#2").tap("right_layout"); // 江边客, 路亚小张
        phone.login("13800000031", "abc123");
        phone.open(TeamMessageActivity.class);
        phone.tap("stv_agree").tap("dialog_complete_cancel");
        assertTrue(shows("已同意"));
        phone.login("13800000012", "abc123");
        phone.open(TeamMessageActivity.class);
        assertTrue(shows("洞庭钓鱼队邀请您加入战队"));
        assertFalse(shows("已同意"));
    }

    @Test
    public void messagesOpenWhatTheyAreAbout() throws Exception {
        phone.open(TeamMessageActivity.class);
        phone.tap("iv_lookinfo#1"); // 查看战队详情 of the invitation
        assertTrue(phone.top() instanceof TeamDetailActivity);
        assertEquals("岳麓路亚队", phone.text("tv_team_name"));
        phone.back().tap("ll_container#2");
        assertTrue(phone.top() instanceof TeamApplyListActivity);
        phone.back().tap("tv_new_team_member");
        assertTrue(phone.top() instanceof TeamApplyListActivity);
    }

    /** A load-more that finds no network ends at once; the next swipe to the end tries again. */
    @Test
    public void loadMoreTriesAgainAfterNoNetwork() throws Exception {
        phone.open(TeamMessageActivity.class);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        phone.toasts();
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int i = 0; i < 2; i++) {
            phone.step("swipe:ll_container#1"); // a finger up the short list, from its first row
            phone.settle();
        }
        shadowOf(cm).setActiveNetworkInfo(wifi);
        assertEquals(List.of("网络异常，请稍后再试", "网络异常，请稍后再试"), phone.toasts()); // each swipe's load-more
    }
}
