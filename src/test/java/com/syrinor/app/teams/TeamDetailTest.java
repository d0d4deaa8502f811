package com.syrinor.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamExpDetailActivity;
import com.syrinor.app.ui.activity.team.TeamRankListActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A team's page: what it shows, join, follow, quit, assist, the admin's edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamDetailTest extends TeamCase {
    @Test
    public void myTeamOpensWithItsMembersAndNotice() throws Exception {
        myTeams();
        phone.tap("tv_team_name#1");
        assertTrue(phone.top() instanceof TeamDetailActivity);
        assertEquals("洞庭钓鱼队", phone.text("tv_team_name"));
        assertEquals("以钓会友，团结拼搏", phone.text("tv_declarate"));
        assertEquals("周六东湖集合", phone.text("tv_inner_notice"));
        assertEquals("4/5", phone.text("tv_member_num"));
        assertEquals("江边客", phone.text("tv_name#2")); // the core members
        View member = phone.view("tv_name#2");
        member.requestRectangleOnScreen(new Rect(0, 0, member.getWidth(), member.getHeight()), true); // scrolled to
        phone.settle();
        phone.tap("tv_name#2");
        assertTrue(phone.top() instanceof FisherDetailActivity);
        assertEquals("江边客", phone.text("tv_name")); // the member's profile, from users
        assertEquals("长沙", phone.text("tv_location"));
        phone.open(TeamRankListActivity.class);
        assertEquals(List.of("洞庭钓鱼队", "321"), List.of(phone.text("tv_team_name#1"), phone.text("tv_view_num#1"))); // my view counted (320 before)
        open(TeamDetailActivity.class, 4); // a team I'm not in, twice
        open(TeamDetailActivity.class, 4);
        phone.login("13800000012", "abc123");
        open(TeamDetailActivity.class, 4);
        assertEquals(1, ((RecyclerView) phone.view("recycle_visitor")).getAdapter().getItemCount()); // its visitors: me, once
    }

    @Test
    public void groupChatIsTitledWithTheTeamsName() throws Exception {
        phone.open(MainActivity.class); // it loads the IM switch
        phone.step("route:team_view:1");
        phone.settle();
        phone.toasts();
        phone.tap("tv_bottom_chat_group");
        assertTrue(phone.top() instanceof ChatActivity);
        assertEquals("洞庭钓鱼队", phone.text("em_activity_chat_title"));
        assertEquals(List.of(), phone.toasts()); // user/getcoin and chat/startchat answered
    }

    @Test
    public void joiningIsAskedOnceOnly() throws Exception {
        phone.open(TeamRankListActivity.class);
        phone.step("route:team_view:3");
        phone.settle();
        phone.tap("tv_bottom_apply_join").tap("dialog_complete_ok");
        assertEquals(List.of("申请已提交，请等待队长审核"), phone.toasts());
        phone.tap("tv_bottom_apply_join").tap("dialog_complete_ok");
        assertEquals(List.of("您已申请加入该战队，请等待审核"), phone.toasts());
        phone.login("13800000031", "abc123"); // 岳麓路亚队's captain sees the application, not 洞庭钓鱼队's
        open(TeamDetailActivity.class, 3);
        phone.step("route:team_join_list:3");
        phone.settle();
        assertEquals("周队长", phone.text("tv_name#1"));
        assertFalse(shows("钓鱼小白"));
        phone.tap("stv_remove#1"); // 通过
        open(TeamDetailActivity.class, 3);
        assertEquals("9600", phone.text("fisher_detail_exp_value")); // 9000 and his 600 join points
        phone.login("13800000011", "abc123");
        open(TeamDetailActivity.class, 3);
        phone.tap("iv_more").tap("tv_text#2");
        assertEquals(List.of("成功退出战队"), phone.toasts()); // his record kept his token, not the captain's
    }

    @Test
    public void followedTeamJoinsMyFollowedList() throws Exception {
        open(TeamDetailActivity.class, 3);
        phone.tap("tv_bottom_attend");
        assertEquals(List.of("成功关注该战队!"), phone.toasts());
        myTeams();
        assertTrue(shows("岳麓路亚队"));
        phone.login("13800000012", "abc123"); // another member of 洞庭钓鱼队 follows no team
        myTeams();
        assertTrue(shows("洞庭钓鱼队") && !shows("岳麓路亚队") && !shows("橘子洲夜钓队"));
    }

    @Test
    public void quittingRemovesTheTeamFromMyList() throws Exception {
        myTeams();
        phone.tap("tv_team_name#2");
        assertEquals("湘江野钓团", phone.text("tv_team_name"));
        phone.tap("iv_more").tap("tv_text#2"); // a member's menu: share, quit
        assertEquals(List.of("成功退出战队"), phone.toasts());
        myTeams();
        assertFalse(shows("湘江野钓团"));
        assertTrue(shows("洞庭钓鱼队"));
        phone.open(TeamRankListActivity.class);
        assertEquals("1/20", phone.text("tv_team_num#2")); // 湘江野钓团 counts me no more
    }

    @Test
    public void assistMovesMyPointsToTheTeamsGrowth() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_bottom_help").type("et_content", "300").tap("bt_ok");
        assertEquals(List.of("助力成功"), phone.toasts());
        phone.tap("tv_bottom_help").type("et_content", "14800").tap("bt_ok"); // 14700 of my 15000 points are left
        assertEquals(List.of("您的经验值不足"), phone.toasts());
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_team_growup");
        assertEquals("26300/39999", phone.text("tv_exp_percent"));
        tab(1); // 为队助力: my 300
        assertTrue(shows("已获得：300点经验值"));
        phone.tap("tv_grow_detail");
        assertTrue(phone.top() instanceof TeamExpDetailActivity);
        assertEquals("为战队助力", phone.text("tv_exp_detail#1"));
        assertEquals("+300", phone.text("tv_exp_value#1"));
        open(TeamDetailActivity.class, 2); // 湘江野钓团 (18000, 排级) reaches 连级
        phone.tap("tv_bottom_help").type("et_content", "2000").tap("bt_ok");
        open(TeamDetailActivity.class, 2);
        assertTrue(phone.text("tv_team_grade").contains("连级"));
        open(TeamDetailActivity.class, 4); // a team I'm not in
        phone.tap("tv_bottom_help").type("et_content", "100").tap("bt_ok");
        assertEquals(List.of("助力成功", "您不是该战队成员"), phone.toasts()); // 湘江野钓团 took my 2000
    }

    @Test
    public void adminEditsTheDeclarationWithinFiftyCharacters() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("iv_declarate_modify").type("et_content", "钓".repeat(42)).tap("bt_ok");
        assertEquals(List.of("宣言限在50个字以内"), phone.toasts());
        phone.back();
        phone.tap("iv_declarate_modify").type("et_content", "！").tap("bt_ok");
        assertEquals(List.of("修改成功"), phone.toasts());
        assertEquals("以钓会友，团结拼搏！", phone.text("tv_declarate"));
        open(TeamDetailActivity.class, 1);
        assertEquals("以钓会友，团结拼搏！", phone.text("tv_declarate")); // stored
    }
}
