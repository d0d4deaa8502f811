package com.syrinor.app.feed;

import static com.syrinor.app.feed.FeedTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.AllTopicActivity;
import com.syrinor.app.ui.activity.CreateTopicActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.SelectTopicActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.circle.SearchSmallCircleActivity;
import com.syrinor.app.ui.activity.circle.SmallCircleAllActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Topics: detail, all topics, followed topics, search, create, pick one when publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicTest {

    private static Phone allTopics(boolean login) throws Exception {
        Phone phone = FeedTest.phone(login);
        phone.open(MainActivity.class);
        phone.tap("tab_3");
        phone.tap("ll_container#3");
        assertEquals(AllTopicActivity.class, phone.top().getClass());
        return phone;
    }

    @Test
    public void topicPageShowsItsPostsAndFollows() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(MainActivity.class);
        phone.step("route:quan:1");
        phone.settle();
        assertEquals(TopicDetailActivity.class, phone.top().getClass());
        assertTrue(shows(phone, "#路亚#") && shows(phone, "东湖今天爆护"));
        assertFalse(shows(phone, "西山水库空军了"));
        assertEquals("1人", phone.text("tv_people_join")); // 参与: the topic's posts, counted
        assertEquals("301人", phone.text("tv_people_read")); // its 300 views and this one
        assertEquals("老钓手", phone.text("tv_name")); // its creator, as users has him
        phone.tap("iv_more");
        phone.tap("tv_attend");
        assertEquals(Arrays.asList("关注成功"), phone.toasts());
        phone.tap("iv_more");
        assertEquals("取消关注该话题", phone.text("tv_attend"));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), SmallCircleAllActivity.class).putExtra("infotype", 2)); // as 我关注的 opens it
        assertTrue(shows(phone, "#路亚#") && shows(phone, "#台钓#"));
    }

    /** Scrolled till the topic's head is gone, the page offers its way back to the top. */
    @Test
    public void scrolledTopicPageShowsTheToTopButton() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(MainActivity.class);
        phone.step("route:quan:1");
        phone.settle();
        phone.step("swipe:recycle_list");
        assertNotNull(phone.find("iv_to_top", false));
    }

    @Test
    public void allTopicsListEveryTopic() throws Exception {
        Phone phone = allTopics(false);
        assertTrue(shows(phone, "#路亚#") && shows(phone, "#台钓#") && shows(phone, "#夜钓#"));
    }

    @Test
    public void followedTopicsListOnlyThose() throws Exception {
        Phone phone = allTopics(true);
        phone.tap("rl_attend_container");
        assertEquals(SmallCircleAllActivity.class, phone.top().getClass());
        assertTrue(shows(phone, "#台钓#") && shows(phone, "已关注"));
        assertFalse(shows(phone, "#路亚#"));
    }

    @Test
    public void searchFindsTopicsAndKeepsHistory() throws Exception {
        Phone phone = allTopics(false);
        phone.tap("ll_circle_search");
        assertEquals(SearchSmallCircleActivity.class, phone.top().getClass());
        phone.type("find_angel_edit", "夜");
        phone.tap("find_angel_find_sure");
        assertTrue(shows(phone, "#夜钓#"));
        assertFalse(shows(phone, "#路亚#"));
        phone.back();
        phone.tap("ll_circle_search");
        assertEquals("夜", phone.text("angel_name"));
    }

    @Test
    public void createTopicChecksItsFieldsThenSends() throws Exception {
        Phone phone = allTopics(true);
        phone.tap("rl_attend_container");
        phone.tap("right_tv");
        assertEquals(CreateTopicActivity.class, phone.top().getClass());
        phone.tap("bt_circle_create");
        phone.type("et_title", "夜钓鲫鱼");
        phone.type("et_desc", "太短了");
        phone.tap("bt_circle_create");
        assertEquals(Arrays.asList("标题不能为空", "描述内容要求在15~70字之间"), phone.toasts());
        phone.type("et_desc", "，夜里钓鲫鱼用什么饵料效果最好");
        phone.tap("bt_circle_create");
        assertEquals(Arrays.asList("提交成功，等待审核"), phone.toasts());
        assertEquals(SmallCircleAllActivity.class, phone.top().getClass());
    }

    @Test
    public void pickedTopicComesBackToThePublishPage() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(MainActivity.class);
        phone.tap("iv_publish");
        assertEquals(PublishRichDynamicActivity.class, phone.top().getClass());
        phone.tap("rl_sync_topic");
        assertEquals(SelectTopicActivity.class, phone.top().getClass());
        phone.tap("tv_text#3");
        phone.tap("bt_commit");
        assertEquals(PublishRichDynamicActivity.class, phone.top().getClass());
        assertEquals("#夜钓#", phone.text("tv_sync_topic"));
        phone.type("rich_edit", "夜里鲫鱼连竿");
        phone.tap("right_layout");
        phone.tap("tab_3");
        ((TabLayout) phone.view("tab_layout")).getTabAt(2).select(); // 同城最新
        phone.settle();
        assertTrue(shows(phone, "#夜钓#夜里鲫鱼连竿")); // the post's topic, named from topics
    }

    /** Reopened with the picked topic and confirmed untouched, the topic stays. */
    @Test
    public void pickedTopicStaysWhenConfirmedAgain() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(MainActivity.class);
        phone.tap("iv_publish").tap("rl_sync_topic").tap("tv_text#3").tap("bt_commit");
        phone.tap("rl_sync_topic").tap("bt_commit");
        assertEquals(PublishRichDynamicActivity.class, phone.top().getClass());
        assertEquals("#夜钓#", phone.text("tv_sync_topic"));
    }
}
