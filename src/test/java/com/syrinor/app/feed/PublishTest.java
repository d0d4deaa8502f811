package com.syrinor.app.feed;

import static com.syrinor.app.feed.FeedTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.PublishFishObtainActivity;
import com.syrinor.app.ui.activity.PublishFishReportActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.PublishTopicActivity;
import com.syrinor.app.ui.activity.TempReportBoxActivity;
import com.syrinor.app.ui.fragment.PublishDynamicFragment;
import com.syrinor.app.ui.fragment.PublishRichDynamicFragment;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.Backend;

/** Publishing: rich post, fishing report (and its drafts), catch, ask post, the older simple page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishTest {

    private static Phone publishPage() throws Exception {
        Phone phone = FeedTest.phone(false);
        phone.open(MainActivity.class);
        phone.login("13800000009", "abc123").tap("iv_publish"); // logged in after the start: the located county stays for the post
        assertEquals(PublishRichDynamicActivity.class, phone.top().getClass());
        return phone;
    }

    /** The older simple publish page, hosted for a logged-in phone. */
    private static Phone simplePage() throws Exception {
        PublishDynamicFragment page = new PublishDynamicFragment();
        page.setArguments(new Bundle());
        return FeedTest.host(true, page);
    }

    /** The fishing-report page of the publish pager with its title, date and place filled in. */
    private static Phone reportPage() throws Exception {
        Phone phone = publishPage();
        ((TabLayout) phone.view("tab_layout")).getTabAt(1).select();
        phone.settle();
        phone.type("et_title", "东湖作钓");
        phone.type("et_location", "东湖");
        return phone;
    }

    /** Text and two gallery pictures: the post names the uploaded pictures with their proportions. */
    @Test
    public void richPostIsPublishedAndShownInTheCircle() throws Exception {
        Phone phone = publishPage();
        phone.tap("right_layout");
        assertEquals(Arrays.asList("内容不能为空"), phone.toasts());
        phone.type("rich_edit", "今天收获不错");
        phone.step("allow");
        phone.step("pick:static/img/cover.png");
        phone.step("pick:static/img/head.png");
        phone.tap("stv_send_local_pic");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("发布成功"), phone.toasts());
        JSONObject post = new JSONObject(new String(new URL(System.getProperty(Backend.PROPERTY) + "quan/?model=list").openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONArray("list").getJSONObject(0);
        String sent = post.getString("content");
        assertTrue(sent, sent.matches("今天收获不错<img src=\\d+\\.jpg scale=1\\.5><img src=\\d+\\.jpg scale=1\\.0>")); // the two pictures, 8x12 and 8x8
        assertEquals(2, post.getJSONArray("photolist").length()); // their keys, a picture slot each in the list
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap("tab_3");
        ((TabLayout) phone.view("tab_layout")).getTabAt(2).select(); // 同城最新: the newest in the phone's city first
        phone.settle();
        assertTrue(shows(phone, "今天收获不错"));
    }

    /** A draft picked in the drafts box is published once, and not the page the box was opened from. */
    @Test
    public void draftIsPublishedOnce() throws Exception {
        Phone phone = publishPage();
        phone.type("rich_edit", "草稿里的鱼获");
        phone.tap("stv_save_data");
        phone.type("rich_edit", "没存的字");
        phone.tap("stv_my_temp_box");
        phone.tap("tv_edit");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("已保存至草稿箱", "发布成功"), phone.toasts());
        phone.back();
        phone.tap("tab_3");
        ((TabLayout) phone.view("tab_layout")).getTabAt(2).select();
        phone.settle();
        assertTrue(shows(phone, "草稿里的鱼获") && !shows(phone, "没存的字"));
    }

    @Test
    public void visitorCannotOpenThePublishPage() throws Exception {
        Phone phone = FeedTest.phone(false);
        phone.open(MainActivity.class);
        phone.tap("iv_publish");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(shows(phone, "温馨提示"));
    }

    @Test
    public void fishingReportNeedsADateThenIsPublished() throws Exception {
        Phone phone = reportPage();
        phone.type("rich_edit#2", "早上六点开钓");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("作钓日期不能为空"), phone.toasts());
        phone.tap("stv_choose_time");
        phone.tap("tv_sure");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("报告已提交"), phone.toasts());
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** The gain and summary editors' text and pictures go out with the report, not only the base info. */
    @Test
    public void reportSendsItsGainAndSummary() throws Exception {
        Phone phone = reportPage();
        phone.tap("stv_choose_time").tap("tv_sure");
        phone.type("rich_edit#2", "早上六点开钓").type("rich_edit#3", "鲫鱼三条").type("rich_edit#4", "窝要打足");
        phone.step("allow");
        phone.step("pick:static/img/cover.png");
        phone.tap("stv_local_pic_gain");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("报告已提交"), phone.toasts());
        JSONArray info = newestPost().getJSONArray("ext_info");
        assertTrue(info.toString(), info.getJSONObject(10).getString("ext_value").matches("鲫鱼三条<img src=\\d+\\.jpg scale=1\\.5>"));
        assertEquals("窝要打足", info.getJSONObject(11).getString("ext_value"));
    }

    /** The same on the report screen opened on its own (as from the drafts box). */
    @Test
    public void reportScreenSendsItsGainAndSummary() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishFishReportActivity.class);
        phone.type("et_title", "东湖作钓").type("et_location", "东湖").tap("stv_choose_time").tap("tv_sure");
        phone.type("rich_edit#1", "早上六点开钓").type("rich_edit#2", "鲫鱼三条").type("rich_edit#3", "窝要打足");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("报告已提交"), phone.toasts());
        JSONArray info = newestPost().getJSONArray("ext_info");
        assertEquals("鲫鱼三条", info.getJSONObject(10).getString("ext_value"));
        assertEquals("窝要打足", info.getJSONObject(11).getString("ext_value"));
    }

    /** A report draft saved on the publish page keeps the gain section. */
    @Test
    public void savedReportDraftKeepsTheGain() throws Exception {
        Phone phone = reportPage();
        phone.type("rich_edit#3", "鲫鱼三条");
        phone.tap("stv_save_temp_box").tap("stv_entry_temp_box").tap("tv_edit");
        assertEquals("鲫鱼三条", phone.text("rich_edit#2"));
    }

    private static JSONObject newestPost() throws Exception {
        return new JSONObject(new String(new URL(System.getProperty(Backend.PROPERTY) + "quan/?model=list").openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void savedReportDraftOpensInTheReportScreen() throws Exception {
        Phone phone = reportPage();
        phone.tap("stv_save_temp_box");
        phone.tap("stv_entry_temp_box");
        assertEquals(TempReportBoxActivity.class, phone.top().getClass());
        assertEquals("东湖作钓", phone.text("tv_content"));
        phone.tap("tv_edit");
        assertEquals(PublishFishReportActivity.class, phone.top().getClass());
        assertEquals("东湖作钓", phone.text("et_title"));
    }

    @Test
    public void catchNeedsTackleThenIsPublished() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishFishObtainActivity.class);
        phone.tap("stv_choose_time");
        phone.tap("tv_sure");
        phone.type("et_location", "东湖钓场");
        phone.type("rich_edit", "鲫鱼十斤");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("装备/线组不能为空"), phone.toasts());
        phone.type("et_linegroup", "3.6米手竿");
        phone.type("et_bait", "蚯蚓");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("鱼获已发布"), phone.toasts());
        assertTrue(phone.top() == null || phone.top().isFinishing());
        phone.open(MainActivity.class);
        phone.step("route:ask:7"); // the new catch's page lists its line group under 线组
        phone.settle();
        assertTrue(shows(phone, "3.6米手竿") && shows(phone, "鲫鱼十斤"));
    }

    @Test
    public void askPostIsPublished() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishTopicActivity.class);
        phone.type("et_publish_topic_content", "东湖哪里好钓");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("发布成功"), phone.toasts());
    }

    /** An ask post left with a picture opens again from its draft, and its 发布 uploads the draft's file and posts it. */
    @Test
    public void askPostDraftWithAPictureIsPublished() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishTopicActivity.class);
        phone.type("et_publish_topic_content", "东湖哪里好钓");
        phone.step("allow");
        phone.step("pick:static/img/cover.png");
        phone.tap("ll_root").tap("tv_video_take_record"); // the page's picture picker
        phone.tap("left_layout"); // leaving saves the draft
        phone.open(PublishTopicActivity.class);
        phone.tap("right_layout");
        assertEquals(Arrays.asList("发布成功"), phone.toasts()); // was 照片上传失败: the restored draft's upload had no file
    }

    /** A logged-in phone whose backend's fields have places by the phone's position. */
    private static Phone placedPhone() throws Exception {
        Phone phone = FeedTest.phone(true);
        String data = new String(Files.readAllBytes(FeedTest.DATA.toPath()), StandardCharsets.UTF_8);
        File placed = new File("target/test-classes/backend/feed-placed.json"); // next to the static files
        Files.write(placed.toPath(), data.replace("\"adcode\": \"430102\"}", "\"adcode\": \"430102\", \"lat\": 28.197, \"lng\": 112.963}")
                .replace("\"adcode\": \"430202\"}", "\"adcode\": \"430202\", \"lat\": 27.83, \"lng\": 113.15}").getBytes(StandardCharsets.UTF_8)); // 湘江钓场 in 株洲, far from the phone
        Backend.start(placed);
        return phone;
    }

    /** The ask page's place picker on a placed phone. */
    private static Phone placePicker() throws Exception {
        Phone phone = placedPhone();
        phone.open(PublishTopicActivity.class);
        phone.tap("ll_location");
        return phone;
    }

    /** A place picked in the nearby list and confirmed shows on the ask page and is published with the post. */
    @Test
    public void askPostShowsThePickedPlace() throws Exception {
        Phone phone = placePicker();
        phone.tap("\"东湖钓场\"");
        phone.tap("right_tv");
        assertEquals(PublishTopicActivity.class, phone.top().getClass());
        assertEquals("东湖钓场", phone.text("tv_location"));
        phone.type("et_publish_topic_content", "东湖哪里好钓");
        phone.tap("right_layout");
        assertEquals("东湖钓场", newestPost().getString("location_address")); // sent, not the stored place
    }

    /** A place search that finds nothing lists none of the places the search before it found. */
    @Test
    public void placeSearchFindingNothingListsNoEarlierPlace() throws Exception {
        Phone phone = placePicker();
        phone.type("et_search", "东湖").tap("tv_search_sure");
        assertTrue(shows(phone, "东湖钓场"));
        phone.type("et_search", "水库").tap("tv_search_sure"); // 东湖水库: no such place
        assertFalse(shows(phone, "东湖钓场"));
    }

    /** A place search finds a place beyond the nearby list's 1 km. */
    @Test
    public void placeSearchFindsAPlaceFarFromThePhone() throws Exception {
        Phone phone = placePicker();
        phone.type("et_search", "湘江").tap("tv_search_sure");
        assertTrue(shows(phone, "湘江钓场"));
    }

    /** A PK ask post is for members only: the refusal leaves the page free, and without PK the post goes out. */
    @Test
    public void askPostRefusedForItsPkIsPublishedWithoutIt() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishTopicActivity.class);
        phone.type("et_publish_topic_content", "东湖哪里好钓");
        phone.tap("ib_pk").tap("right_layout");
        phone.tap("dialog_complete_cancel").tap("ib_pk").tap("right_layout");
        assertEquals(Arrays.asList("发布成功"), phone.toasts());
    }

    /** The same on the older simple publish page. */
    @Test
    public void simplePostRefusedForItsPkIsPublishedWithoutIt() throws Exception {
        Phone phone = simplePage();
        phone.type("et_publish_topic_content", "老地方又爆护了").tap("ib_pk");
        EventBus.getDefault().post(new KeyValueHolder(PublishRichDynamicActivity.PUBLISH_DYANMIC_COMMON));
        phone.settle();
        phone.tap("dialog_complete_cancel").tap("ib_pk");
        EventBus.getDefault().post(new KeyValueHolder(PublishRichDynamicActivity.PUBLISH_DYANMIC_COMMON));
        phone.settle();
        assertEquals(Arrays.asList("发布成功"), phone.toasts());
    }

    /** Picks a picture with the page's album button. */
    public static void pickAPicture(Phone phone, String albumButton) throws Exception {
        phone.step("allow");
        phone.step("pick:static/img/cover.png");
        phone.tap(albumButton);
    }

    /** Picks a picture with the page's album button, then publishes with the network gone. */
    public static void publishOfflineWithAPicture(Phone phone, String albumButton) throws Exception {
        pickAPicture(phone, albumButton);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        phone.tap("right_layout");
    }

    /** Offline, a report with a picture does not leave the loading dialog up (it takes every key). */
    @Test
    public void offlineReportWithAPictureFreesTheScreen() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishFishReportActivity.class);
        phone.type("et_title", "东湖作钓").type("et_location", "东湖").tap("stv_choose_time").tap("tv_sure");
        phone.type("rich_edit#1", "早上六点开钓");
        publishOfflineWithAPicture(phone, "stv_local_pic_gain");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The same on the publish pager's rich post page, */
    @Test
    public void offlineRichPostWithAPictureFreesThePage() throws Exception {
        Phone phone = publishPage();
        phone.type("rich_edit", "今天收获不错");
        publishOfflineWithAPicture(phone, "stv_send_local_pic");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** and on its fishing-report page. */
    @Test
    public void offlineReportPageWithAPictureFreesThePage() throws Exception {
        Phone phone = reportPage();
        phone.tap("stv_choose_time").tap("tv_sure");
        phone.type("rich_edit#2", "早上六点开钓");
        publishOfflineWithAPicture(phone, "stv_local_pic_gain");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Publishes while the pictures' compression waits (the publish pages compress under one lock, held here as a big
     * picture would hold it), turns the phone meanwhile (the screen is destroyed and made anew), then lets the
     * compression end: the crashes of the app's threads.
     */
    public static List<Throwable> crashesOfTurningWhileCompressing(Phone phone, Callable<?> publish) throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            Thread compressing = null;
            synchronized (PublishRichDynamicFragment.class) {
                publish.call();
                phone.top().recreate();
                phone.settle();
                for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getState() == Thread.State.BLOCKED && inApp(t)) compressing = t;
            }
            while (compressing != null && compressing.isAlive() && (compressing.getState() != Thread.State.WAITING || inApp(compressing))) Thread.sleep(10);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
        return crashes;
    }

    private static boolean inApp(Thread t) {
        return Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith("com.syrinor.app."));
    }

    /** Turning the phone while the rich post's picture compresses does not crash the app. */
    @Test
    public void richPostPageTurnedWhileCompressingDoesNotCrash() throws Exception {
        Phone phone = publishPage();
        phone.type("rich_edit", "今天收获不错");
        pickAPicture(phone, "stv_send_local_pic");
        assertEquals(Arrays.asList(), crashesOfTurningWhileCompressing(phone, () -> phone.tap("right_layout")));
    }

    /** The same on the report page, */
    @Test
    public void reportPageTurnedWhileCompressingDoesNotCrash() throws Exception {
        Phone phone = reportPage();
        phone.tap("stv_choose_time").tap("tv_sure");
        phone.type("rich_edit#2", "早上六点开钓");
        pickAPicture(phone, "stv_local_pic_gain");
        assertEquals(Arrays.asList(), crashesOfTurningWhileCompressing(phone, () -> phone.tap("right_layout")));
    }

    /** the report screen, */
    @Test
    public void reportScreenTurnedWhileCompressingDoesNotCrash() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(PublishFishReportActivity.class);
        phone.type("et_title", "东湖作钓").type("et_location", "东湖").tap("stv_choose_time").tap("tv_sure");
        phone.type("rich_edit#1", "早上六点开钓");
        pickAPicture(phone, "stv_local_pic_gain");
        assertEquals(Arrays.asList(), crashesOfTurningWhileCompressing(phone, () -> phone.tap("right_layout")));
    }

    /** and the simple page. */
    @Test
    public void simplePostPageTurnedWhileCompressingDoesNotCrash() throws Exception {
        Phone phone = simplePage();
        phone.type("et_publish_topic_content", "老地方又爆护了");
        Phone.tap(((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.view("recycle_picture")).getAdapter()).getFooterLayout().getChildAt(0)); // its add-picture cell
        phone.settle();
        pickAPicture(phone, "tv_video_take_record"); // the popup's album entry
        assertEquals(Arrays.asList(), crashesOfTurningWhileCompressing(phone, () -> {
            EventBus.getDefault().post(new KeyValueHolder(PublishRichDynamicActivity.PUBLISH_DYANMIC_COMMON));
            return null;
        }));
    }

    @Test
    public void simplePostPageRefusesEmptyContentThenPublishes() throws Exception {
        Phone phone = simplePage();
        EventBus.getDefault().post(new KeyValueHolder(PublishRichDynamicActivity.PUBLISH_DYANMIC_COMMON));
        phone.settle();
        assertEquals(Arrays.asList("内容不能为空"), phone.toasts());
        phone.type("et_publish_topic_content", "老地方又爆护了");
        EventBus.getDefault().post(new KeyValueHolder(PublishRichDynamicActivity.PUBLISH_DYANMIC_COMMON));
        phone.settle();
        assertEquals(Arrays.asList("发布成功"), phone.toasts());
    }
}
