package com.syrinor.app.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MapLocationNaviActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** The field detail page, opened from a fishing_view link, and its tabs and actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FieldDetailTest {
    private Phone p;

    @Before
    public void user() throws Exception {
        p = Fields.loggedIn();
    }

    @Test
    public void fishingViewLinkShowsTheFieldBaseInfoAndNearby() throws Exception {
        p.open(MainActivity.class);
        p.step("route:fishing_view:1");
        p.settle();
        assertTrue(p.top() instanceof FieldDetailActivity);
        assertEquals("东湖钓场", p.text("tv_shop_name"));
        assertEquals("10元/斤", p.text("tv_charge"));
        assertEquals("黑坑", p.text("stv_field_type"));
        assertEquals("每人两竿", p.text("tv_rule"));
        assertEquals("301", p.text("tv_visitor_num")); // its 300 views and this one
        assertEquals(1, ((RecyclerView) p.view("recycler_put_fish")).getAdapter().getItemCount());
        assertEquals(5, Fields.count(p, "tv_res_name")); // the other two fields and the three shops
        assertEquals("东湖二号塘", p.text("tv_res_name#1"));
        assertEquals("1.5", p.text("tv_distance#1")); // from this field (the data says 2.0)
        assertTrue(Fields.texts(p, "tv_act").contains("水库放鲤鱼,")); // 西山水库's row shows its own promotion
    }

    @Test
    public void followAndTheCommentPostAndReportTabs() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("stv_love_attend");
        assertEquals("[您已收藏成功]", p.toasts().toString());
        p.tap("tv_delete").tap("stv_love_attend");
        assertEquals("[取消收藏]", p.toasts().toString());
        p.tap("rl_comment");
        assertEquals("鱼口很好", p.text("tv_content#1"));
        assertEquals("老板热情", p.text("tv_content#2"));
        assertEquals("4.5", p.text("tv_star_score"));
        p.tap("tv_write_comment").type("et_content", "鱼不大").tap("ratingbar").tap("right_layout");
        assertEquals("3.7", p.text("tv_star_score")); // the average of its reviews, 5, 4 and the tap's 2
        Fields.tapScrolled(p, "tv_content#1");
        p.view("tv_content#1").performLongClick(); // the newest first: the review just written
        p.settle();
        p.tap("dialog_circle_long_click_delete").back();
        assertEquals("4.5", p.text("tv_star_score")); // its review deleted
        p.toasts();
        p.tap("rl_act");
        assertTrue(Fields.count(p, "tv_content") >= 2);
        assertEquals("阿强", p.text("tv_name#1")); // the post's author, named from users
        p.tap("rl_report");
        assertTrue(Fields.count(p, "tv_content") >= 2);
        Fields.open(p, FieldDetailActivity.class, "userId", 2);
        p.tap("stv_love_attend");
        assertEquals("[取消收藏]", p.toasts().toString());
        p.tap("rl_comment");
        assertEquals(0, Fields.count(p, "tv_content"));
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("rl_today_sign");
        assertEquals("[签到成功]", p.toasts().toString());
        p.tap("stv_want");
        assertTrue(Fields.get("fishing/?model=view&fishing_id=1&auth_token=tok-angler").matches(".*\"count_xiangqu\":4,.*\"canyu_state\":\"1\".*"));
    }

    /** A refresh after the comment tab was tapped on a field without share data shows the new state (was a failure: no comment list made). */
    @Test
    public void commentTabWithoutShareDataThenRefresh() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("src/test/resources/backend/fields.json")), StandardCharsets.UTF_8);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        File unshared = new File("target/test-classes/backend/fields-unshared.json");
        Files.write(unshared.toPath(), data.replace("\"with\": {\"share\": {\"title\": \"$name\", \"text\": \"$tese\", \"img\": \"$thumb\", \"url\": \"${base}share/field/$fishing_id\"}, ", "\"with\": {")
                .replace("\"鱼口很好\", \"add_time\": \"2024-05-03 10:00:00\"", "\"鱼口很好\", \"add_time\": \"" + now + "\"").getBytes(StandardCharsets.UTF_8));
        Backend.start(unshared);
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        View newComment = p.top().findViewById(R.id.iv_new_comment);
        assertEquals(View.VISIBLE, newComment.getVisibility()); // today's review
        p.tap("rl_comment");
        Fields.get("fishing/?model=re_del&comm_id=1&fishing_id=1&auth_token=tok-8");
        p.tap("ll_location").back(); // the page reloads on its return
        assertEquals(View.INVISIBLE, newComment.getVisibility());
    }

    @Test
    public void aFieldOpensBeforeTheFieldTypesAreCached() throws Exception {
        SPUtils.getInstance("sp_init").remove("Field_TYPE"); // the splash got no init config
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        assertEquals("东湖钓场", p.text("tv_shop_name"));
    }

    @Test
    public void payRefusesNoAmountThenTakesTheCoinsAtOnce() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("iv_fish_pay");
        assertTrue(p.top() instanceof FieldPayAcitivty);
        p.tap("stv_pay");
        assertEquals("[请输入有效金额]", p.toasts().toString());
        p.type("et_pay", "20").type("et_food_pay", "5");
        assertTrue(p.text("tv_need_pay").startsWith("23"));
        p.tap("stv_pay").tap("dialog_complete_ok");
        p.tap("stv_sure");
        assertEquals("27.0", p.text("tv_coin")); // the wallet: 50 less the 23 paid
        assertEquals("东湖钓场", p.text("tv_info_content#1")); // its record names the field paid
        assertTrue(Fields.get("pay/?model=fishing&auth_token=tok-angler&fishing_id=1&coin=28&food_coin=0").contains("\"errcode\":400"));
        assertTrue(Fields.get("user/?model=getcoin&auth_token=tok-angler").matches(".*\"coin\":\"?27\\b.*")); // the overdraft took nothing
    }

    @Test
    public void aFieldItsOwnerAddedIsClaimed() throws Exception {
        Fields.get("fishing/?model=add&auth_token=tok-9&is_admin=1&name=N&lat=28.1&lng=112.9&fishing_type=1&price_type=2&price=10&is_huiyu=0&is_yediao=0&diaofa=1");
        Fields.open(p, FieldDetailActivity.class, "userId", 4);
        assertEquals("联系老板", p.text("tv_contact_boss")); // its admin_id claims it (was 邀请老板入驻: a stored is_charge)
    }

    @Test
    public void navigateHandsTheFieldToAMapApp() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        p.tap("ll_location");
        assertTrue(p.top() instanceof MapLocationNaviActivity);
        assertEquals("东湖钓场", p.text("tv_field_name"));
        p.tap("tv_navi");
        String started = shadowOf(p.top()).getNextStartedActivity().getDataString();
        assertTrue(started, started.startsWith("androidamap://route") && started.contains("dlat=28.19&dlon=112.97"));
    }

    @Test
    public void bookingAsksForTheTimeThenBooks() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("stv_reser_list").tap("btn_ok");
        assertEquals("[请选择到达时间]", p.toasts().toString());
        p.tap("stv_pre_order_time").tap("android:button1").tap("android:button1");
        p.type("et_people", "2").tap("btn_ok");
        assertTrue(Fields.get("fishing/?model=schedule_list&fishing_id=1").contains("\"number\":\"2\""));
    }
}
