package com.syrinor.app.feed;

import static com.syrinor.app.feed.FeedTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.syrinor.app.Phone;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.DynamicDetailAdmireListActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.circle.AngellShareReportActivity;
import com.syrinor.app.ui.activity.circle.HBGZActivity;
import com.syrinor.app.ui.activity.circle.JYQRedPacketActivity;
import com.syrinor.app.ui.activity.jj.YouYingYangACT;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Post detail and the screens it opens: comments, votes, red packet and its rules, rewards, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTest {

    /** Post 1 (by another user) opened through its route link, as a push or web link does. */
    /** Post askId's page, opened from the main screen as a pushed link does. */
    private static Phone post(int askId, boolean login) throws Exception {
        Phone phone = FeedTest.phone(login);
        phone.open(MainActivity.class);
        phone.step("route:ask:" + askId);
        phone.settle();
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
        return phone;
    }

    @Test
    public void detailShowsPostAndComments() throws Exception {
        Phone phone = post(1, false);
        assertTrue(shows(phone, "东湖今天爆护") && shows(phone, "恭喜爆护！") && shows(phone, "用的什么饵？"));
        assertEquals("13", phone.text("jj_circle_detail_head_click")); // its 12 views and this one
    }

    @Test
    public void sentCommentAppears() throws Exception {
        Phone phone = post(1, true);
        phone.type("ease_et_sendmessage", "nice");
        phone.tap("ease_btn_send");
        assertTrue(shows(phone, "nice"));
        assertEquals("", phone.text("ease_et_sendmessage"));
        assertEquals("3", phone.text("jj_circle_detail_head_huida"));
    }

    /** A reply, and a reply to it, show under the comment they answer. */
    @Test
    public void repliesJoinTheirComment() throws Exception {
        Phone phone = post(1, true).tap("\"用的什么饵？\"").type("ease_et_sendmessage", "谢谢").tap("ease_btn_send");
        assertEquals("钓友九:谢谢", phone.text("circle_detail_pinglun_item_nametv"));
        phone.tap("circle_detail_pinglun_item_nametv").type("ease_et_sendmessage", "不客气").tap("ease_btn_send");
        assertEquals("钓友九回复钓友九:不客气", phone.text("circle_detail_pinglun_item_nametv#2"));
    }

    @Test
    public void favouriteIsKeptForTheUser() throws Exception {
        Phone phone = post(1, true).tap("iv_love_attend");
        assertEquals(Arrays.asList("收藏成功"), phone.toasts());
        phone.back().step("route:ask:1");
        phone.settle();
        phone.tap("iv_love_attend"); // the reopened post shows it as my favourite
        assertEquals(Arrays.asList("取消收藏成功"), phone.toasts());
    }

    @Test
    public void visitorCommentAsksForLoginAndSendsNothing() throws Exception {
        Phone phone = post(1, false);
        phone.type("ease_et_sendmessage", "nice");
        phone.tap("ease_btn_send");
        assertTrue(shows(phone, "温馨提示"));
        phone.back();
        assertEquals("用的什么饵？", phone.text("circle_detail_answer_item_content#1"));
    }

    @Test
    public void voteAddsTheUserToTheAgreeList() throws Exception {
        Phone phone = post(1, true);
        assertEquals("2", phone.text("jj_circle_hongbao_yy_tv"));
        assertEquals("2人", phone.text("jj_circle_hongbao_righttv1")); // the first red packet's tier counts the votes
        phone.tap("jj_circle_hongbao_yy_llcontain");
        assertEquals("3", phone.text("jj_circle_hongbao_yy_tv"));
        assertTrue(phone.view("jj_circle_hongbao_yy_tv").isEnabled());
        phone.open(new Intent(RuntimeEnvironment.getApplication(), YouYingYangACT.class).putExtra("ask_id", 1));
        assertTrue(shows(phone, "赞同爆护的人") && shows(phone, "小鱼儿") && shows(phone, "钓友九"));
    }

    @Test
    public void votedPostOpensItsVoters() throws Exception {
        Phone phone = post(2, true);
        phone.tap("jj_circle_hongbao_yy_llcontain");
        assertEquals(YouYingYangACT.class, phone.top().getClass());
        assertTrue(shows(phone, "钓友九"));
    }

    @Test
    public void redPacketShowsWhoGotAShare() throws Exception {
        Phone phone = post(1, true);
        phone.tap("jj_circle_hongbao_right1");
        assertEquals(JYQRedPacketActivity.class, phone.top().getClass());
        assertEquals("0.8元", phone.text("tv_coin")); // 钓友九's own share (小鱼儿 got 1.5)
        assertTrue(shows(phone, "小鱼儿") && shows(phone, "钓友九"));
        phone.back();
        phone.tap("hongbaoguize");
        assertEquals(HBGZActivity.class, phone.top().getClass());
    }

    @Test
    public void rewardCountOpensTheRewardList() throws Exception {
        Phone phone = post(1, true);
        assertEquals("3", phone.text("detail_head_admire_num")); // the charms of the two admirers (X2, X1)
        phone.tap("stv_admire").tap("stv_add_num").tap("bt_give"); // 2 of my 3 to the post (act 1)
        assertEquals("5", phone.text("detail_head_admire_num"));
        assertTrue(get("baohufu/?model=info&auth_token=tok-7").contains("\"balance\":\"2\"")); // its author holds them
        phone.tap("detail_head_admire_num");
        assertEquals(DynamicDetailAdmireListActivity.class, phone.top().getClass());
        assertTrue(shows(phone, "湖边客") && shows(phone, "X2张") && shows(phone, "钓友九"));
    }

    /** The author's 一键送符 (no receiver named) gives each commenter the charms; their comments show it. */
    @Test
    public void oneKeyGiftGoesToTheCommenters() throws Exception {
        Phone phone = post(2, true);
        phone.type("ease_et_sendmessage", "加油").tap("ease_btn_send"); // 钓友九 comments on 小鱼儿's post
        ApiUrls.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), Phone.saveLogin("user/?model=mobilelogin&phone=13800000009")
                .put("userid", "8").put("auth_token", "tok-8")); // now as 小鱼儿, the post's author
        phone.step("route:ask:2");
        phone.settle();
        android.view.ViewGroup content = phone.top().findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick(); // the author's 一键送符 button
        phone.settle();
        phone.tap("bt_give");
        assertEquals(Arrays.asList("一键送符成功"), phone.toasts());
        assertTrue(shows(phone, "收到爆护符"));
        assertTrue(get("baohufu/?model=info&auth_token=tok-feed").contains("\"balance\":\"4\"")); // 3 and 1
    }

    /** Deleting my comment takes its replies with it: the post's count drops by both. */
    @Test
    public void deletedCommentTakesItsRepliesOffTheCount() throws Exception {
        Phone phone = post(1, true).type("ease_et_sendmessage", "nice").tap("ease_btn_send");
        get("quan/?model=addcomment&auth_token=tok-8&ask_id=1&comm_id=3&content=ok"); // 小鱼儿 replies to it
        phone.view("circle_detail_answer_item_content#1").performLongClick();
        phone.settle();
        phone.tap("dialog_circle_long_click_delete");
        assertEquals("2", phone.text("jj_circle_detail_head_huida"));
    }

    private static String get(String path) throws Exception {
        return new String(new java.net.URL(System.getProperty(stub.backend.Backend.PROPERTY) + path).openStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void reportNeedsAReasonThenSends() throws Exception {
        Phone phone = post(1, true);
        phone.tap("iv_more");
        phone.tap("tv_text#2");
        assertEquals(AngellShareReportActivity.class, phone.top().getClass());
        phone.tap("right_layout");
        assertEquals(Arrays.asList("请选择举报内容"), phone.toasts());
        phone.tap("angel_report_adapter_yuanyin#2");
        phone.tap("right_layout");
        assertEquals(Arrays.asList("提交成功"), phone.toasts());
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
    }

    /** A video post whose cover address has no style suffix opens its page. */
    @Test
    public void videoPostWithAPlainCoverOpens() throws Exception {
        Phone phone = FeedTest.phone(false);
        String data = new String(Files.readAllBytes(FeedTest.DATA.toPath()), StandardCharsets.UTF_8);
        File plain = new File("target/test-classes/backend/feed-plain-cover.json"); // next to the static files
        Files.write(plain.toPath(), data.replace("img/cover.png@!w400", "img/cover.png").getBytes(StandardCharsets.UTF_8));
        Backend.start(plain);
        phone.open(MainActivity.class);
        phone.step("route:ask:5");
        phone.settle();
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
        assertTrue(shows(phone, "路亚翘嘴实拍"));
    }
}
