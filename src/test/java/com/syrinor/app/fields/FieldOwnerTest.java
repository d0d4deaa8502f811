package com.syrinor.app.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.DeleteFieldFisherActivity;
import com.syrinor.app.ui.activity.FieldDetailActActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailOldActivity;
import com.syrinor.app.ui.activity.FieldDiscountActListActivity;
import com.syrinor.app.ui.activity.InviteFieldFisherActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MyQRCodeActivity;
import com.syrinor.app.ui.activity.PreOrderFieldListActivity;
import com.syrinor.app.ui.activity.SendGroupMsgActivity;
import com.syrinor.app.ui.activity.SignListActivity;
import com.syrinor.app.ui.fragment.Tab5NewMyFieldFragment;
import com.syrinor.app.utils.AppConstants;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** The field owner's pages: from the "我的" tab's owner side and from the owner's own field page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FieldOwnerTest {
    private Phone p;

    @Before
    public void owner() throws Exception {
        p = Fields.loggedIn();
    }

    private void ownerTab() throws Exception {
        p.open(MainActivity.class);
        p.tap("tab_5").tap("title_fieldcenter");
    }

    @Test
    public void ownerTabShowsTodaysCheckInsAndSendsAGroupMessage() throws Exception {
        ownerTab();
        assertEquals("0", p.text("tv_today_sign_num")); // today's check-ins: field 2's two were on an earlier day
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) p.view("recycle_field_list")).getChildCount()); // both of the owner's fields are laid out
        p.tap("ll_today_sign_num");
        assertTrue(p.top() instanceof SignListActivity);
        assertEquals(0, Fields.count(p, "tv_star_name"));
        p.back();
        p.tap("tv_look_more_fish");
        assertTrue(p.top() instanceof SendGroupMsgActivity);
        assertEquals(1, Fields.count(p, "tv_star_name")); // field 2's one follower
        p.tap("right_layout").type("et_send_content", "周六放鱼欢迎来钓").tap("stv_send");
        assertTrue(p.toasts().contains("发送成功"));
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        p.tap("rl_today_sign");
        Fields.open(p, SignListActivity.class, "fishid", 1);
        assertEquals("老钓,", Fields.texts(p, "tv_star_name")); // today's, named from users
    }

    @Test
    public void ownerTabWithoutTheFieldsFiguresOpensNothingFromThem() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("src/test/resources/backend/fields.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("collections").getAsJsonObject("users").getAsJsonArray("records").get(0).getAsJsonObject().getAsJsonObject("manageinfo").remove("fishing_info");
        data.getAsJsonObject("routes").getAsJsonObject("user/myinfo").getAsJsonObject("with").keySet().removeIf(k -> k.startsWith("manageinfo.fishing_info")); // 老钓's field, sent without its figures
        File edited = new File("target/test-classes/backend/fields-nofishing.json"); // next to the static files
        Files.write(edited.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        Backend.start(edited);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as the system, which finds no screen for an empty intent
        ownerTab();
        p.tap("ll_dynamic_num");
        assertTrue(p.top() instanceof MainActivity);
    }

    @Test
    public void userWithoutAFieldSeesHisOwnMeTab() throws Exception {
        p.login("13800000008", "123456").open(MainActivity.class); // 阿强 owns no field
        p.tap("tab_5");
        assertEquals("阿强", p.text("tv_name"));
        assertNull(p.find("rl_field_or_shop", false)); // no field or shop block
    }

    @Test
    public void ownerLoggingInAfterAnotherUserLoggedOutGetsTheFieldPage() throws Exception {
        p.login("13800000008", "123456").open(MainActivity.class);
        p.tap("tab_5").tap("left_layout").tap("bt_login_out").tap("dialogtool_logout_tuichu");
        p.login("13800000007", "123456"); // back on 我的
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) p.view("recycle_field_list")).getChildCount()); // the owner's two fields
    }

    @Test
    public void userWhoAddsAFieldAsItsOwnerGetsTheFieldPage() throws Exception {
        p.login("13800000008", "123456").open(MainActivity.class);
        p.tap("tab_5");
        Fields.get("fishing/?model=add&auth_token=tok-8&is_admin=1&name=N&lat=28.1&lng=112.9&fishing_type=1&price_type=2&price=10&is_huiyu=0&is_yediao=0&diaofa=1"); // 阿强 adds a field, 是否为场主 checked
        p.open(MainActivity.class);
        p.tap("tab_5"); // back on 我的
        assertEquals("N,", Fields.texts(p, "tv_res_name")); // his field on the field page
    }

    @Test
    public void userWhoManagesOnlyAShopOpensItFromHisMeTab() throws Exception {
        String shop = Fields.get("yujudian/?model=add&auth_token=tok-8&is_admin=1&name=S&lat=28.1&lng=112.9").replaceAll(".*\"yujudian_id\":(\\d+).*", "$1");
        p.login("13800000008", "123456").open(MainActivity.class);
        p.tap("tab_5").tap("rl_field_or_shop"); // the 渔具店 block
        assertEquals(Integer.parseInt(shop), p.top().getIntent().getIntExtra("shopid", 0));
        assertTrue(p.top() instanceof com.syrinor.app.ui.activity.FishShopDetailActivity);
    }

    @Test
    public void ownerRenamesAndMovesTheFieldAndAddsAndDeletesAPicture() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 2);
        assertEquals(View.VISIBLE, p.view("iv_vip_pri").getVisibility()); // 特惠 (is_tehui), as its list row
        p.tap("iv_modify_shop_name").type("et_content", "一号").tap("bt_ok");
        assertTrue(Fields.get("fishing/?model=list").contains("\"name\":\"西山水库一号\""));
        String news = Fields.get("fishing/?model=activities_view&activities_id=4");
        assertTrue(news.contains("\"fishing_name\":\"西山水库一号\"") && news.contains("\"title\":\"西山水库一号\"")); // its fish-put news and share
        p.tap("iv_modify_location").tap("right_layout"); // the map's place
        assertTrue(Fields.get("fishing/?model=list").contains("\"address\":\"" + p.text("tv_location") + "\"")); // the list row's place
        p.tap("iv_modify_charge").tap("tv_text#1").tap("right_layout"); // 野塘's 0元
        assertTrue(Fields.get("fishing/?model=list&price_type=1").contains("\"price\":\"\"")); // free on the map, which takes a price with 元 as a fee
        p.tap("iv_modify_charge").tap("tv_text#2").tap("right_layout"); // 10元/斤 in place of 60元/天
        Fields.open(p, FieldDetailActivity.class, "userId", 2);
        assertEquals("10元/斤", p.text("tv_charge"));
        assertEquals("1分钟内", p.text("tv_update_time")); // the edits moved its update time (the data says 2024-05-02)
        p.tap("stv_manager_pic");
        p.step("allow");
        p.step("pick:static/img/cover.png");
        p.tap("ll_root#1").tap("tv_photo_local");
        assertTrue(Fields.get("fishing/?model=view&fishing_id=2").matches(".*\"album\":\\[\"fishing/img/\\d+1\\.jpg\"].*"));
        p.tap("iv_goods_del#1");
        assertTrue(Fields.get("fishing/?model=view&fishing_id=2").contains("\"album\":[]")); // fishing/delmedia takes it out
    }

    @Test
    public void taskButtonShowsTheGrowthOfTheUsersLevel() throws Exception {
        p.open(MainActivity.class);
        p.tap("iv_task");
        assertEquals("距离Lv3级还差880经验值", p.text("tv_exp_hint"));
        p.step("swipe:simple_recycle");
        String got = "";
        for (int i = 1; i <= Fields.count(p, "tv_two"); i++) got += p.text("tv_two#" + i) + ",";
        assertTrue(got.contains("已获得：100点经验值")); // 钓费线上支付, from the user's task records
    }

    @Test
    public void inviteSendsTheInvitationAndRemovingTakesAFollowerOff() throws Exception {
        Fields.get("fishing/?model=favorites_add&fishing_id=2&auth_token=tok-8"); // 阿强 follows the owner's field 2
        Fields.open(p, InviteFieldFisherActivity.class, "fishid", 2);
        assertEquals("已关注", p.text("stv_invite#1")); // the owner himself is not listed
        assertEquals("邀请TA", p.text("stv_invite#2"));
        p.tap("stv_invite#2");
        assertEquals("[已成功发出邀请]", p.toasts().toString());
        Fields.open(p, InviteFieldFisherActivity.class, "fishid", 2);
        assertEquals("待通过", p.text("stv_invite#2"));
        SPUtils.getInstance().put("auth_key", "tok-9"); // field 1's owner 东湖老板
        Fields.open(p, DeleteFieldFisherActivity.class, "fishid", 1);
        assertEquals(3, Fields.count(p, "tv_name"));
        p.tap("tv_name#2").tap("right_layout");
        assertFalse(Fields.get("fishing/?model=favorites_list&fishing_id=1").contains("小明"));
    }

    @Test
    public void inviteListsAccountsShapedAsTheLoggedInOne() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("src/test/resources/backend/fields.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray users = data.getAsJsonObject("collections").getAsJsonObject("users").getAsJsonArray("records");
        JsonObject twin = users.get(0).getAsJsonObject().deepCopy(); // 老钓's whole account record ("rank": "")
        twin.addProperty("userid", "12");
        twin.addProperty("auth_token", "tok-12");
        twin.addProperty("nickname", "小钓");
        users.add(twin);
        File edited = new File("target/test-classes/backend/fields-twin.json"); // next to the static files
        Files.write(edited.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        Backend.start(edited);
        SPUtils.getInstance().put("auth_key", "tok-9"); // field 1's owner lists 老钓 and 小钓
        Fields.open(p, InviteFieldFisherActivity.class, "fishid", 1);
        assertEquals("[]", p.toasts().toString());
        String names = Fields.texts(p, "tv_name");
        assertTrue(names, names.startsWith("老钓,") && names.contains("小钓,"));
    }

    @Test
    public void ownersBookingListAndDiscountActivities() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 2);
        p.tap("stv_reser_list");
        assertTrue(p.top() instanceof PreOrderFieldListActivity);
        assertEquals("2024-05-10 07:00，人数：2人", p.text("tv_order_info#2"));
        SPUtils.getInstance().put("auth_key", "tok-9"); // field 1's owner
        Fields.open(p, FieldDiscountActListActivity.class, "fishid", 1, "isangle", true, "type", 41);
        assertEquals("会员八折", p.text("tv_title#1"));
        assertEquals("优惠", p.text("stv_label#1")); // act_type 41's name in init/config's fishing_activities
        p.tap("iv_modify#1").type("et_title", "周末").tap("bt_commit"); // the popup offers the types but 放鱼
        assertEquals("会员八折周末", p.text("tv_title#1"));
        p.tap("iv_delete#1").tap("tv_sure");
        assertFalse(Fields.get("fishing/?model=activities_list&fishing_id=1&act_type=41").contains("会员八折"));
    }

    @Test
    public void activityPopupOpensWhenPutFishIsTheOnlyType() throws Exception {
        SPUtils.getInstance().put("auth_key", "tok-9"); // field 1's owner
        Fields.open(p, FieldDiscountActListActivity.class, "fishid", 1, "isangle", true, "type", 41);
        SPUtils.getInstance("sp_init").put("Field_ACT", "[{\"id\": 40, \"value\": \"放鱼\"}]"); // as the other data files' init/config
        p.tap("iv_modify#1"); // the popup offers no type, so it has no column to lay out
        assertEquals("会员八折", p.text("et_title"));
    }

    @Test
    public void anotherOwnersFieldRefusesTheUsersEdits() throws Exception {
        Fields.open(p, DeleteFieldFisherActivity.class, "fishid", 1); // 东湖老板's field
        p.tap("tv_name#2").tap("right_layout");
        assertEquals("[您不是该钓场的老板]", p.toasts().toString());
        assertTrue(Fields.get("fishing/?model=favorites_list&fishing_id=1").contains("小明"));
    }

    @Test
    public void theOldFieldPageOpensBeforeTheFieldTypesAreCached() throws Exception {
        SPUtils.getInstance("sp_init").remove("Field_TYPE"); // the splash got no init config
        Fields.open(p, FieldDetailOldActivity.class, "userId", 1);
        assertEquals("10元/斤", p.text("tv_charge")); // bound after the field type
    }

    @Test
    public void pagesNothingOpensShowTheirData() throws Exception {
        Fields.open(p, FieldDetailOldActivity.class, "userId", 1);
        assertEquals("东湖钓场", p.text("tv_shop_name"));
        Fields.open(p, FieldDetailActActivity.class, "shopid", 1);
        assertTrue(Fields.count(p, "tv_title") >= 3);
        Fields.open(p, MyQRCodeActivity.class, "fishid", 1, "FIELD_TITLE", "东湖钓场");
        assertNotNull(((ImageView) p.view("iv_qrcode")).getDrawable());
        p.open(MainActivity.class);
        myField();
        assertEquals("西山水库", p.text("tv_res_name#1"));
    }

    @Test
    public void myFieldWithoutTheFieldsFiguresSendsToNoAnglers() throws Exception {
        p.open(MainActivity.class);
        JsonObject info = JsonParser.parseString(SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO)).getAsJsonObject();
        info.remove("fishing_info");
        SPUtils.getInstance().put(AppConstants.PREF_MANAGE_INFO, info.toString()); // 老钓's field, stored without its figures
        myField();
        p.view("ll_attend_field").performClick(); // the footer's entry, laid out with no height
        p.settle();
        assertEquals("[还没有关注该钓场的钓客哦~]", p.toasts().toString());
    }

    /** The owner's own field page, shown in the main screen's container. */
    private void myField() throws Exception {
        ((MainActivity) p.top()).getSupportFragmentManager().beginTransaction()
                .replace(com.syrinor.app.R.id.fl_container, Tab5NewMyFieldFragment.newInstance()).commitNow();
        p.settle();
    }
}
