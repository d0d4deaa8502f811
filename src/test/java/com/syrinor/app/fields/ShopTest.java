package com.syrinor.app.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.AddFishShopActivity;
import com.syrinor.app.ui.activity.AllFishShopActivity;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.DetailAllCommentActivity;
import com.syrinor.app.ui.activity.DetailAllDynamicActivity;
import com.syrinor.app.ui.activity.DetailAllReportListActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailManagePicActivity;
import com.syrinor.app.ui.activity.FishShopInfoErrorOrClaimActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MyShopCommentActivity;
import com.syrinor.app.ui.fragment.Tab1NewYujuShopFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Tackle shops, and the all-comments/posts/reports pages that fields and shops share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {
    private Phone p;

    @Before
    public void user() throws Exception {
        p = Fields.loggedIn();
    }

    @Test
    public void shopLinkShowsTheShopFollowAndCommentsTabAndAReplyJoinsItsComment() throws Exception {
        p.open(MainActivity.class);
        p.step("route:yujudian_view:1");
        p.settle();
        assertTrue(p.top() instanceof FishShopDetailActivity);
        assertEquals("渔乐渔具店", p.text("tv_shop_name"));
        assertEquals("鱼竿,鱼线,饵料", p.text("et_main_sale"));
        assertEquals("东湖老板", p.text("tv_nick")); // its publisher, named from users
        assertTrue(Fields.texts(p, "tv_act").contains("周六放鱼,")); // the nearby 东湖钓场's promotion
        p.tap("iv_love_attend");
        assertTrue(Fields.get("yujudian/?model=favorites_del&yujudian_id=1&auth_token=tok-angler").contains("\"errcode\":200"));
        p.tap("tv_comment");
        assertEquals("渔具齐全", p.text("tv_content#1"));
        Fields.tapScrolled(p, "tv_content#1");
        p.type("ease_et_sendmessage", "有鱼竿吗").tap("ease_btn_send");
        assertEquals("老钓回复阿强:有鱼竿吗", p.text("circle_detail_pinglun_item_nametv")); // a reply under 渔具齐全
        assertEquals(2, Fields.count(p, "tv_content"));
    }

    @Test
    public void contactingAnotherOwnersShopOpensAChatTitledWithHisName() throws Exception {
        p.open(MainActivity.class); // it loads the IM switch
        p.step("route:yujudian_view:3");
        p.settle();
        p.toasts();
        p.tap("rl_contact_boss");
        assertTrue(p.top() instanceof ChatActivity);
        assertEquals("东湖老板", p.text("em_activity_chat_title"));
        assertEquals("[]", p.toasts().toString()); // user/getcoin and chat/startchat answered
    }

    @Test
    public void ownerAddsAndDeletesAPromotionRenamesTheShopAndManagesPictures() throws Exception {
        Fields.open(p, FishShopDetailActivity.class, "shopid", 2);
        p.tap("iv_modify_introduce").type("et_content", "新开").tap("bt_ok");
        assertEquals("老店新开", p.text("tv_introduce"));
        p.tap("tv_act");
        Fields.tapScrolled(p, "ll_add_root");
        p.type("et_title", "周末特价").type("et_content", "鱼竿全场七折").tap("bt_commit");
        assertEquals("[修改成功, 请选择活动类型]", p.toasts().toString());
        p.tap("stv_label#1").tap("bt_commit");
        assertTrue(Fields.get("yujudian/?model=view&yujudian_id=2").contains("周末特价"));
        Fields.tapScrolled(p, "iv_delete#1");
        p.tap("tv_sure");
        assertEquals("[添加成功, 删除成功]", p.toasts().toString());
        Fields.open(p, FishShopDetailActivity.class, "shopid", 2);
        p.tap("iv_modify_shop_name").type("et_content", "二店").tap("bt_ok");
        assertTrue(Fields.get("yujudian/?model=list").contains("\"name\":\"钓友之家二店\""));
        p.tap("stv_manager_pic");
        assertTrue(p.top() instanceof FishShopDetailManagePicActivity);
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) p.view("recycle_picture")).getAdapter().getItemCount() - 1);
        p.step("allow");
        p.step("pick:static/img/cover.png");
        p.tap("ll_root").tap("tv_photo_local");
        assertTrue(Fields.get("yujudian/?model=view&yujudian_id=2").matches(".*\"album\":\\[\"\\d+1\\.jpg\"].*"));
        p.tap("iv_goods_del");
        assertTrue(Fields.get("yujudian/?model=view&yujudian_id=2").contains("\"album\":[]")); // was no route: the picture stayed
    }

    @Test
    public void picturesPickedWithoutNetworkLeaveTheScreenFreeAndAreAddedOnceItIsBack() throws Exception {
        Fields.open(p, FishShopDetailManagePicActivity.class, "shopid", 2);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        p.step("allow");
        p.step("pick:static/img/cover.png");
        p.tap("ll_root").tap("tv_photo_local"); // was a crash: the absent upload list was read
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        p.step("pick:static/img/cover.png");
        p.tap("ll_root").tap("tv_photo_local");
        assertTrue(Fields.get("yujudian/?model=view&yujudian_id=2").matches(".*\"album\":\\[\"\\d+1\\.jpg\"].*"));
    }

    @Test
    public void aPhotoTakenForTheShopsPicturesIsAdded() throws Exception {
        Fields.open(p, FishShopDetailManagePicActivity.class, "shopid", 2);
        p.step("allow");
        p.step("pick:static/img/cover.png");
        p.tap("ll_root").tap("tv_photo_take"); // the camera writes through the app's FileProvider
        assertTrue(Fields.get("yujudian/?model=view&yujudian_id=2").matches(".*\"album\":\\[\"\\d+\\.jpg\"].*"));
    }

    @Test
    public void aCommentWhoseUploadFindsNoNetworkFreesTheScreenAndIsSentLater() throws Exception {
        Fields.open(p, FishShopDetailActivity.class, "shopid", 1);
        p.tap("rl_write_comment").type("et_content", "店不错").tap("ratingbar");
        p.step("allow");
        p.step("pick:static/img/cover.png");
        p.tap("ll_root").tap("tv_photo_local");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        p.tap("right_layout");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // was left showing, and it takes no back key
        shadowOf(cm).setActiveNetworkInfo(wifi);
        Phone.tap(p.view("right_layout"));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!ShadowDialog.getLatestDialog().isShowing() && !looper.isIdle()) looper.runOneTask(); // the submit's click
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getName().startsWith(MyShopCommentActivity.class.getName())) t.join(); // the picture compressed
        shadowOf(cm).setActiveNetworkInfo(null); // the network drops before the upload
        p.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        p.tap("right_layout");
        assertTrue(Fields.get("yujudian/?model=re_list&yujudian_id=1").contains("店不错"));
    }

    @Test
    public void commentNeedsTextThenIsListedAndTheErrorMenuOpensTheInfoForm() throws Exception {
        Fields.open(p, FishShopDetailActivity.class, "shopid", 1);
        p.tap("rl_write_comment");
        assertTrue(p.top() instanceof MyShopCommentActivity);
        p.tap("right_layout");
        assertTrue(p.top() instanceof MyShopCommentActivity);
        p.type("et_content", "店不错").tap("ratingbar").tap("right_layout");
        assertTrue(Fields.get("yujudian/?model=re_list&yujudian_id=1").contains("店不错"));
        assertTrue(p.top() instanceof FishShopDetailActivity);
        assertTrue(Fields.get("yujudian/?model=view&yujudian_id=1").contains("\"score\":3.7,")); // was 4.5: the average of 5, 4 and the tap's 2
        p.tap("rl_shop_error").tap("tv_text#4");
        assertTrue(p.top() instanceof FishShopInfoErrorOrClaimActivity);
        assertEquals("渔乐渔具店", p.text("et_name"));
    }

    @Test
    public void shopListsSearchAndPublishingChecksThePhone() throws Exception {
        Fields.open(p, AllFishShopActivity.class);
        assertEquals(3, Fields.count(p, "tv_res_name"));
        assertEquals("鱼竿八折", p.text("tv_act")); // the nearest shop's promotions (was a stored empty list)
        p.type("et_content", "钓友").tap("tv_serach");
        assertEquals(1, Fields.count(p, "tv_res_name"));
        p.tap("tv_res_name");
        assertTrue(p.top() instanceof FishShopDetailActivity);
        p.open(MainActivity.class);
        ((MainActivity) p.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new Tab1NewYujuShopFragment()).commitNow();
        p.settle();
        assertEquals("渔乐渔具店", p.text("tv_res_name#1"));
        assertEquals("钓友之家", p.text("tv_res_name#2"));
        Fields.open(p, AddFishShopActivity.class);
        p.type("et_name", "南湖渔具").tap("cb_boss").tap("right_layout");
        assertEquals("[请填写联系方式]", p.toasts().toString());
        p.type("et_phonenum", "13900000001").type("et_introduce", "饵料齐全");
        p.step("allow");
        for (String f : new String[] {"g1", "g2", "g3"}) p.step("pick:static/m/" + f + ".png");
        p.tap("ll_root").tap("tv_photo_local").tap("right_layout");
        Fields.open(p, AllFishShopActivity.class);
        p.type("et_content", "南湖").tap("tv_serach").tap("tv_res_name");
        assertEquals("南湖渔具", p.text("tv_shop_name")); // the shop added opens with what was sent
        assertEquals("13900000001", p.text("tv_phone_num"));
        assertEquals("已认领", p.text("stv_is_claim")); // published by its owner (was 未认领: a stored flag)
    }

    @Test
    public void aShopSubmittedWithoutNetworkIsPublishedOnceItIsBack() throws Exception {
        Fields.open(p, AddFishShopActivity.class);
        p.type("et_name", "南湖渔具").type("et_phonenum", "13900000001").type("et_introduce", "饵料齐全");
        p.step("allow");
        for (String f : new String[] {"g1", "g2", "g3"}) p.step("pick:static/m/" + f + ".png");
        p.tap("ll_root").tap("tv_photo_local");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        p.tap("right_layout"); // was a crash: the absent upload list was read
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        p.tap("right_layout");
        assertTrue(Fields.get("yujudian/?model=list").contains("\"name\":\"南湖渔具\""));
    }

    @Test
    public void shopSearchKeepsTheTypedKeywordAsItIs() throws Exception {
        Fields.open(p, AllFishShopActivity.class);
        p.type("et_content", "2号渔具");
        assertEquals("2号渔具", p.text("et_content")); // was "2": reformatted as a phone number
    }

    @Test
    public void allCommentsReplyAndAllPostsAndReports() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("rl_comment");
        Fields.tapScrolled(p, "tv_content#1");
        assertTrue(p.top() instanceof DetailAllCommentActivity);
        assertEquals("欢迎再来", p.text("circle_detail_pinglun_item_nametv").replaceAll(".*:", ""));
        p.type("ease_et_sendmessage", "谢谢分享").tap("ease_btn_send");
        assertEquals("老钓回复阿强:谢谢分享", p.text("circle_detail_pinglun_item_nametv#2")); // a reply under 鱼口很好, not a comment of its own
        Fields.tapScrolled(p, "tv_content#1");
        p.type("ease_et_sendmessage", "下次再来").tap("ease_btn_send"); // the sent text is gone from the input
        assertEquals("老钓回复小明:下次再来", p.text("circle_detail_pinglun_item_nametv#2")); // 老板热情's reply
        assertEquals(2, Fields.count(p, "tv_content"));
        p.tap("circle_detail_pinglun_item_nametv#1").type("ease_et_sendmessage", "几点开门").tap("ease_btn_send");
        assertEquals("老钓回复东湖老板", p.text("circle_detail_pinglun_item_nametv#3").replaceAll(":.*", "")); // a reply to 欢迎再来, in its thread
        assertEquals(2, Fields.count(p, "tv_content"));
        Fields.open(p, DetailAllDynamicActivity.class, "shopid", 1);
        assertEquals(4, Fields.count(p, "tv_content"));
        Fields.open(p, DetailAllReportListActivity.class, "fishid", 1);
        assertEquals(2, Fields.count(p, "tv_content"));
    }
}
