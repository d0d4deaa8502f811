package com.syrinor.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.ui.activity.team.TeamCreatActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Creating a team from my team page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamCreateTest extends TeamCase {
    /** Creating spends 10000 of my points. The logo goes to the upload host first, then the team with its key. */
    @Test
    public void createdTeamJoinsMyTeams() throws Exception {
        myTeams();
        phone.tap("tv_create_team");
        assertTrue(phone.top() instanceof TeamCreatActivity);
        phone.step("allow");
        phone.step("pick:static/img/head.png");
        phone.tap("ll_logo").tap("tv_photo_take");
        phone.type("et_name", "星城钓鱼团").tap("fl_city").tap("android:button1");
        phone.type("et_declaration", "一起钓鱼").type("et_exper_value", "800");
        phone.tap("stv_create_team").tap("dialog_complete_ok");
        assertEquals(List.of("战队创建成功"), phone.toasts());
        assertEquals("星城钓鱼团", phone.text("tv_team_name#3"));
        assertEquals("一起钓鱼", phone.text("tv_declarate_content#3"));
        phone.tap("tv_create_team"); // the 10000 came from my 15000
        assertEquals(List.of("您的经验值不足10000"), phone.toasts());
        phone.tap("tv_team_name#3");
        assertEquals("星城钓鱼团", phone.text("tv_team_name"));
        assertEquals("800", phone.text("tv_join_condition"));
        assertEquals("周队长", phone.text("tv_name#1")); // its captain: the user who created it
        phone.tap("tv_bottom_contribute");
        assertEquals("10000分", phone.text("tv_score#1")); // the initial 10000 are his
        phone.back().tap("tv_team_growup").tap("tv_grow_detail");
        assertEquals(List.of("创建战队", "+10000"), List.of(phone.text("tv_exp_detail#1"), phone.text("tv_exp_value#1")));
    }

    @Test
    public void createChecksCityAndJoinPoints() throws Exception {
        phone.open(TeamCreatActivity.class);
        phone.type("et_name", "星城钓鱼团").tap("stv_create_team");
        assertEquals(List.of("请选择您所在的城市"), phone.toasts());
        phone.tap("fl_city").tap("android:button1").type("et_declaration", "一起钓鱼").tap("stv_create_team");
        assertEquals(List.of("请输入经验值"), phone.toasts());
        phone.type("et_exper_value", "300").tap("stv_create_team");
        assertEquals(List.of("经验值限在500~10000之间"), phone.toasts());
        assertTrue(phone.top() instanceof TeamCreatActivity);
    }
}
