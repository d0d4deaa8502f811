package com.syrinor.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.TeamBannerListActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.ui.activity.team.TeamRankListActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Team lists: my team page, the masters tab's ranking, the team lists screen, the ranking screen, the post's team picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamListsTest extends TeamCase {
    @Test
    public void myTeamPageListsJoinedAndFollowedTeams() throws Exception {
        myTeams();
        assertEquals("洞庭钓鱼队", phone.text("tv_team_name#1"));
        assertEquals("湘江野钓团", phone.text("tv_team_name#2"));
        assertEquals("橘子洲夜钓队", phone.text("tv_team_name#3")); // followed
        assertEquals("设为主战队", phone.text("stv_label_main_team#1"));
        phone.tap("stv_label_main_team#1");
        assertEquals("主战队", phone.text("stv_main_tag#1")); // 湘江野钓团's, the one main team
        assertEquals("设为主战队", phone.text("stv_label_main_team#1")); // 洞庭钓鱼队 is main no more
        phone.login("13800000011", "abc123");
        phone.open(MainActivity.class);
        phone.tap("iv_publish");
        assertEquals("湘江野钓团", phone.text("tv_sync_team")); // a post goes to the main team
        open(TeamDetailActivity.class, 2);
        phone.tap("iv_more").tap("tv_text#2"); // quit: no main team
        phone.login("13800000011", "abc123");
        phone.open(MainActivity.class);
        phone.tap("iv_publish");
        assertNull(phone.find("tv_sync_team", false));
    }

    @Test
    public void mastersTabRanksTeamsAndFollows() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("tab_2");
        tab(2); // 大师排行: the anglers' points as their users records hold them
        assertTrue(shows("9000分") && shows("15000分"));
        tab(3); // 战队排行
        assertEquals("洞庭钓鱼队", phone.text("tv_team_name#1"));
        ((View) phone.view("tv_team_name#1").getParent().getParent().getParent().getParent()).scrollBy(0, 500); // the list, from under the cart button
        phone.settle();
        assertEquals("岳麓路亚队", phone.text("tv_team_name#3"));
        phone.tap("stv_label_main_team#3");
        assertEquals(List.of("已成功关注该战队"), phone.toasts());
        assertEquals("已关注", phone.text("stv_label_main_team#3"));
    }

    @Test
    public void teamListsRankAllAndShowNewTeams() throws Exception {
        myTeams();
        phone.step("route:team_main");
        phone.settle();
        assertTrue(phone.top() instanceof TeamBannerListActivity);
        RecyclerView list = (RecyclerView) phone.view("recycle_list");
        assertEquals(6, list.getAdapter().getItemCount()); // banner, a page of 4 teams, load-more row
        list.scrollToPosition(5);
        phone.settle();
        assertEquals(7, list.getAdapter().getItemCount()); // page 2: the fifth team
        tab(1); // 最新战队
        assertTrue(shows("株洲钓友会") && shows("橘子洲夜钓队")); // the newest first, followed or not
        assertFalse(shows("洞庭钓鱼队"));
    }

    @Test
    public void rankingScreenTogglesFollow() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("rl_exp_contain");
        assertTrue(phone.top() instanceof TeamRankListActivity);
        phone.tap("stv_label_main_team#3");
        assertEquals("取消关注", phone.text("stv_label_main_team#3"));
        phone.tap("stv_label_main_team#3");
        assertEquals("+关注", phone.text("stv_label_main_team#3"));
    }

    @Test
    public void postIsLinkedToAPickedTeam() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("iv_publish").tap("sc_syn_team");
        assertTrue(phone.top() instanceof TeamDynamicConnectListActivity);
        phone.tap("tv_team_name#2");
        assertTrue(phone.top() instanceof PublishRichDynamicActivity);
        assertEquals("湘江野钓团", phone.text("tv_sync_team"));
        assertTrue(phone.toasts().isEmpty()); // the report page beside it has its weather (no "暂无获取到天气数据")
    }
}
