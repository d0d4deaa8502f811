package com.syrinor.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.team.TeamApplyListActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamMemberListActivity;
import com.syrinor.app.ui.activity.team.TeamReportActivity;
import com.syrinor.app.ui.fragment.TeamMemberListFragment;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Members and join applications of my team (I am its admin). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamMembersTest extends TeamCase {
    @Test
    public void adminPromotesAndRemovesMembers() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("ll_team_member");
        assertTrue(phone.top() instanceof TeamMemberListActivity);
        membersTab();
        assertEquals("周队长", seen("tv_name", 1));
        assertEquals("撤销副队长", seen("stv_set_manager", 1)); // 江边客 is the deputy
        tapSeen("stv_set_manager", 2);
        assertEquals("撤销副队长", seen("stv_set_manager", 2));
        tapSeen("stv_remove", 3);
        assertFalse(shows("老李"));
        tapSeen("stv_set_manager", 1); // 江边客 is a deputy no more
        phone.back().tap("ll_team_member"); // reopened, the list reads what was stored
        membersTab();
        assertEquals("设为副队长", seen("stv_set_manager", 1));
        assertEquals("撤销副队长", seen("stv_set_manager", 2));
        assertFalse(shows("老李"));
        open(TeamDetailActivity.class, 1); // the team page counts and lists the members as they are now
        assertEquals("3/5", phone.text("tv_member_num"));
        assertEquals("湖畔钓者", phone.text("tv_name#2"));
    }

    /** Tab 1, the members beside the applications, with the pager's scroll run to its end (Robolectric draws no frames). */
    private void membersTab() throws Exception {
        tab(1);
        View pager = phone.view("viewpager");
        for (int i = 0; i < 60; i++, shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))) pager.computeScroll();
        phone.settle();
    }

    /** The n-th view with this id name on screen (the pager keeps the neighbouring tab's page too). */
    private TextView onScreen(String id, int n) {
        for (int i = 1; ; i++) {
            TextView v = (TextView) phone.view(id + "#" + i);
            if (v.getGlobalVisibleRect(new Rect()) && --n == 0) return v;
        }
    }

    private String seen(String id, int n) {
        return onScreen(id, n).getText().toString();
    }

    private void tapSeen(String id, int n) throws Exception {
        Phone.tap(onScreen(id, n));
        phone.settle();
    }

    @Test
    public void adminSeesTheApplicationsTab() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("ll_team_member");
        assertTrue(shows("钓鱼小白")); // a pending application, on the first tab
    }

    /** A page built for the captain (key 2) does not let the deputy remove anyone: the server asks who sends it. */
    @Test
    public void onlyTheCaptainRemovesMembers() throws Exception {
        phone.login("13800000012", "abc123");
        Bundle args = new Bundle();
        args.putInt("team_id", 1);
        args.putInt("position", 1);
        args.putInt("key", 2);
        host(TeamMemberListFragment.class, args);
        phone.tap("stv_remove#3");
        assertEquals(List.of("您不是该战队队长"), phone.toasts());
        open(TeamMemberListActivity.class, 1);
        assertTrue(shows("老李"));
    }

    /** The members-or-applications page as its host builds it (position 0: applications, key: my role). */
    @Test
    public void approvedApplicationJoinsTheMembers() throws Exception {
        Bundle args = new Bundle();
        args.putInt("team_id", 1);
        args.putInt("position", 0);
        args.putInt("key", 2);
        host(TeamMemberListFragment.class, args);
        assertEquals("钓鱼小白", phone.text("tv_name#1"));
        assertEquals("通过", phone.text("stv_remove#1"));
        phone.tap("stv_remove#1"); // 100 points, short of the 500 he would contribute
        assertEquals(List.of("该钓友的经验值不足"), phone.toasts());
        phone.tap("stv_remove#2"); // 野钓阿强: 800
        assertTrue(shows("已通过"));
        phone.tap("stv_remove#2"); // 夜猫子: 2000, but the team is full (5/5)
        assertEquals(List.of("战队人数已满"), phone.toasts());
        open(TeamMemberListActivity.class, 1);
        assertTrue(shows("野钓阿强") && !shows("钓鱼小白"));
        open(TeamDetailActivity.class, 1);
        assertEquals("5/5", phone.text("tv_member_num"));
        open(TeamReportActivity.class, 1); // my check-in: I reported today, the new member has not
        assertEquals("未报到 (4)", phone.text("tv_unreported_num"));
    }

    @Test
    public void applicationIsRefusedWithAReason() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.step("route:team_join_list:1");
        phone.settle();
        assertTrue(phone.top() instanceof TeamApplyListActivity);
        assertEquals("已拒绝", phone.text("tv_statues#1")); // an earlier refusal, with its reason
        assertEquals("拒绝原因: 经验值不足", phone.text("tv_refuse_reason#1"));
        phone.tap("stv_set_manager#2").type("et_content", "钓".repeat(51)).tap("bt_ok");
        assertEquals(List.of("拒绝原因限50个字以内"), phone.toasts());
        phone.back().tap("stv_set_manager#2").type("et_content", "人数已满").tap("bt_ok");
        assertEquals("拒绝原因: 人数已满", phone.text("tv_refuse_reason#1")); // 野钓阿强, above the earlier one
    }
}
