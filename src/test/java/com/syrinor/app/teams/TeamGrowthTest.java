package com.syrinor.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.team.TeamContributeListActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamExpDetailActivity;
import com.syrinor.app.ui.activity.team.TeamPicManageActivity;
import com.syrinor.app.ui.activity.team.TeamReportActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My team's daily check-in, growth tasks and history, contribution ranking and photo album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamGrowthTest extends TeamCase {
    @Test
    public void checkInOnlyOncePerDay() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_bottom_report");
        assertTrue(phone.top() instanceof TeamReportActivity);
        assertEquals("战队报到成功，获得200经验值", phone.text("tv_hint"));
        assertEquals("已报到 (1/4)", phone.text("tv_already_report_num")); // 江边客's was on an earlier day
        assertEquals("周队长", phone.text("tv_name#1"));
        phone.tap("iv_close").back().tap("tv_bottom_report"); // the team page now knows I reported
        assertNull(phone.find("tv_hint", false));
        phone.back();
        open(TeamReportActivity.class, 1); // asked again: the backend refuses a second check-in
        assertNull(phone.find("tv_hint", false));
        assertEquals("已报到 (1/4)", phone.text("tv_already_report_num"));
        phone.back();
        open(TeamReportActivity.class, 4); // not my team: no check-in
        assertNull(phone.find("tv_hint", false));
        assertEquals("已报到 (0/1)", phone.text("tv_already_report_num"));
    }

    @Test
    public void checkInAtAnotherTeamIsNotListed() throws Exception {
        open(TeamReportActivity.class, 2); // 周队长 checks in at 湘江野钓团
        phone.login("13800000012", "abc123");
        open(TeamReportActivity.class, 1); // 江边客 at 洞庭钓鱼队, where 周队长 has not
        assertEquals("已报到 (1/4)", phone.text("tv_already_report_num"));
        assertEquals("未报到 (3)", phone.text("tv_unreported_num"));
    }

    @Test
    public void growthTasksLeadToCheckInAndAssist() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_team_growup");
        assertEquals("距营级还差14000经验值", phone.text("tv_exp_hint"));
        assertEquals("26000/39999", phone.text("tv_exp_percent"));
        assertTrue(shows("已获得：1600点经验值")); // 全员报到, from the history
        tapOnScreen("stv_tofinish");
        assertTrue(phone.top() instanceof TeamReportActivity);
        phone.tap("iv_close").back();
        tab(1); // 为队助力
        assertTrue(shows("已获得：0点经验值"));
        tapOnScreen("stv_tofinish");
        assertTrue(phone.top() instanceof TeamDetailActivity);
        Dialog assist = ShadowDialog.getLatestDialog(); // shown while the page is created, under it for this phone's window list
        assertTrue(assist.isShowing());
        assertEquals("请输入本次为战队助力的经验值", ((EditText) assist.findViewById(R.id.et_content)).getHint().toString());
    }

    @Test
    public void growthHistoryFromTheCheckIn() throws Exception {
        open(TeamReportActivity.class, 1);
        phone.tap("stv_look");
        assertTrue(phone.top() instanceof TeamExpDetailActivity);
        assertEquals("战队报到", phone.text("tv_exp_detail#1")); // the check-in's 200 are the team's
        assertEquals("+200", phone.text("tv_exp_value#1"));
        phone.back().back();
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_team_growup");
        assertEquals("26200/39999", phone.text("tv_exp_percent")); // 1 of 4 reported: no 全员报到
        phone.login("13800000031", "abc123"); // 岳麓路亚队's only member: all reported, 1*200*2 more
        open(TeamReportActivity.class, 3);
        phone.tap("stv_look");
        assertEquals(List.of("全员报到", "+400"), List.of(phone.text("tv_exp_detail#1"), phone.text("tv_exp_value#1")));
        phone.back().back();
        open(TeamDetailActivity.class, 3);
        phone.tap("tv_team_growup");
        assertEquals("9600", phone.text("tv_exp_percent").split("/")[0]);
        assertTrue(shows("已获得：400点经验值"));
    }

    @Test
    public void contributionsAreRanked() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("tv_bottom_contribute");
        assertEquals("贡献榜", phone.text("title"));
        assertEquals("周队长", phone.text("tv_name#1"));
        assertEquals("12000分", phone.text("tv_score#1"));
        assertEquals("4", phone.text("tv_level#1")); // ranks 1-3 show medals instead
    }

    @Test
    public void contributionListIsAnEmptyPage() throws Exception {
        phone.open(TeamContributeListActivity.class);
        assertTrue(phone.top() instanceof TeamContributeListActivity);
        assertFalse(phone.top().isFinishing());
    }

    /** A new photo goes to the upload host, then its key to the team. */
    @Test
    public void adminManagesTheAlbum() throws Exception {
        open(TeamDetailActivity.class, 1);
        phone.tap("ll_team_pic");
        assertTrue(phone.top() instanceof TeamPicManageActivity);
        assertEquals(2, photos());
        phone.tap("iv_delete#1");
        assertEquals(1, photos());
        open(TeamDetailActivity.class, 1); // the team page shows the album as it now is
        assertEquals(1, ((RecyclerView) phone.view("recycle_picture")).getAdapter().getItemCount());
        phone.tap("ll_team_pic");
        phone.step("allow");
        phone.step("pick:static/img/head.png");
        phone.tap("ll_add_photo").tap("tv_photo_take");
        assertEquals(2, photos());
        phone.back();
        open(TeamPicManageActivity.class, 1); // as the backend now has them
        assertEquals(2, photos());
    }

    private int photos() {
        int n = 0;
        while (phone.find("eiv_pic#" + (n + 1), false) != null) n++;
        return n;
    }
}
