package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.ui.activity.ExpDetailActivity;
import com.syrinor.app.ui.activity.FisherGradeShowActivity;
import com.syrinor.app.ui.activity.FisherHonorShowActivity;
import com.syrinor.app.ui.activity.MyBaohufuActivity;
import com.syrinor.app.ui.activity.MyGrowthActivity;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.ui.activity.TaskGuideActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GrowthTest extends ProfileCase {
    @Test
    public void growthShowsLevelAndMainTasks() throws Exception {
        open(MyGrowthActivity.class);
        assertEquals("距离Lv3级还差80经验值", phone.text("tv_exp_hint"));
        assertEquals("420/499", phone.text("tv_exp_percent"));
        assertEquals("全国排名第 2 位", phone.text("tv_rank")); // behind 渔夫老王's 900 points
        assertTrue(shows("添加、完善钓场并经核准"));
        assertTrue(shows("已获得：5000点经验值"));
    }

    @Test
    public void dailyTasksLeadToTheCheckIn() throws Exception {
        open(MyGrowthActivity.class);
        tab(2);
        assertTrue(shows("打卡"));
        assertTrue(shows("已获得：150点经验值"));
        tapOnScreen("stv_tofinish");
        assertEquals(Sign4EveryDayActivity.class, phone.top().getClass());
    }

    @Test
    public void dailyCheckInIsClaimedOnce() throws Exception {
        open(MyGrowthActivity.class);
        phone.step("route:daka");
        phone.settle();
        phone.tap("stv_sign");
        assertEquals("成功领取50经验值", phone.text("tv_value")); // the 1st day's again: the 6 days in a row ended 2024-04-11
        checkInAfter(6); // as if they ended yesterday
        assertEquals("成功领取300经验值", phone.text("tv_value")); // the 7th day's reward, after 6 days in a row
        assertTrue(get("user/?model=daka&auth_token=tok7").contains("今日已打卡")); // not twice a day
        phone.tap("stv_look"); // the XP history lists it first
        assertEquals("每日打卡 +300", phone.text("tv_exp_detail#1") + " " + phone.text("tv_exp_value#1"));
        phone.back();
        assertEquals("今日已领取", phone.text("stv_sign"));
        assertFalse(phone.view("stv_sign").isEnabled());
        phone.back();
        tab(2);
        assertTrue(shows("已获得：450点经验值")); // the 打卡 task's 150 and today's 300
        open(MyGrowthActivity.class); // 720 points: the level whose range holds them
        assertEquals("Lv3 720/999", phone.text("stv_lv_grade") + " " + phone.text("tv_exp_percent"));
        open(MyBaohufuActivity.class);
        assertEquals("4张", phone.text("tv_my_baohufu")); // 3 and the 7th day's charm
    }

    @Test
    public void aStreakPastTheWeekStartsItsRewardsAgain() throws Exception {
        checkInAfter(7);
        assertEquals("成功领取50经验值", phone.text("tv_value")); // 第一天's, as the page's 7-day week shows
        assertEquals("已连续打卡 8 天", phone.text("tv_sign_day"));
    }

    /** Claims today's check-in after a streak of days ending yesterday. */
    private void checkInAfter(int days) throws Exception {
        String data = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        File moved = new File("target/test-classes/backend/profile-daka.json"); // next to the static files
        Files.write(moved.toPath(), data.replace("\"day\": 6, \"date\": \"2024-04-11\"", "\"day\": " + days + ", \"date\": \"" + LocalDate.now().minusDays(1) + "\"").getBytes(StandardCharsets.UTF_8));
        Backend.start(moved);
        open(MyGrowthActivity.class);
        phone.step("route:daka");
        phone.settle();
        assertEquals("领取今日奖励", phone.text("stv_sign"));
        phone.tap("stv_sign");
    }

    @Test
    public void gradePageLeadsToGuideAndHistory() throws Exception {
        open(FisherGradeShowActivity.class);
        phone.tap("tv_grade_log");
        assertEquals(ExpDetailActivity.class, phone.top().getClass());
        phone.back().tap("tv_grade_guide");
        assertEquals(TaskGuideActivity.class, phone.top().getClass());
    }

    @Test
    public void guideShowsLevelAndTaskGroups() throws Exception {
        open(TaskGuideActivity.class);
        assertEquals("Lv2", phone.text("stv_lv_grade"));
        assertEquals("一、添加、完善钓场并经核准", phone.text("tv_title#1"));
        phone.tap("stv_newbie");
        assertEquals("一、注册", phone.text("tv_title#1"));
    }

    @Test
    public void levelRulesPage() throws Exception {
        open(FisherHonorShowActivity.class);
        assertEquals("等级机制", phone.text("title"));
    }

    @Test
    public void xpHistoryLoadsPageTwo() throws Exception {
        open(ExpDetailActivity.class);
        RecyclerView list = (RecyclerView) phone.view("simple_recycle");
        assertEquals("发布动态", phone.text("tv_exp_detail#1")); // newest first
        list.scrollToPosition(10);
        phone.settle();
        until(() -> list.getAdapter().getItemCount() >= 13);
        assertEquals(13, list.getAdapter().getItemCount()); // 12 records and the load-more row
    }
}
