package com.syrinor.app.fisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.ui.activity.DashiListActivity;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.FisherCategoryListActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.HelloFinishActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MyFisherActivity;
import com.syrinor.app.ui.activity.MyNearListActivity;
import com.syrinor.app.ui.activity.AttendMeActivity;
import com.syrinor.app.ui.activity.SayHelloActivity;
import com.syrinor.app.ui.activity.SettingActivity;
import com.syrinor.app.ui.fragment.FisherCommentFragment;
import com.syrinor.app.ui.fragment.FisherServiceCategoryListVPFragment;
import com.syrinor.app.ui.fragment.Tab1NewFisherFragment;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Fishers and masters: lists, ranking, search, nearby, the profile page and its follow, friends and fans, greetings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FisherTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = Fishers.start();
    }

    private List<String> names(String pager) {
        return Fishers.texts(Fishers.page(phone, pager), "tv_name");
    }

    /** Route user_main opens the masters page: recommended fishers nationwide, then the city's fishers. */
    @Test
    public void mastersListAndCityTab() throws Exception {
        Fishers.login(phone);
        phone.open(MainActivity.class);
        phone.step("route:user_main");
        phone.settle();
        assertTrue(phone.top() instanceof DashiListActivity);
        assertEquals(List.of("江边老王", "路亚小张"), names("vp_container"));
        phone.tap("tv_text#2");
        assertEquals(List.of("老李钓鱼", "路亚小张"), names("vp_container"));
    }

    /** Following from a list row marks the row followed, and it stays so when the list is reopened. */
    @Test
    public void followFromList() throws Exception {
        Fishers.login(phone);
        phone.open(DashiListActivity.class);
        Fishers.tap(phone, Fishers.page(phone, "vp_container"), "stv_is_fav", 0);
        assertEquals("已关注", Fishers.texts(Fishers.page(phone, "vp_container"), "stv_is_fav").get(0));
        phone.back().open(DashiListActivity.class); // reopened, both rows are followed (路亚小张 by the data)
        assertEquals(List.of("已关注", "已关注"), Fishers.texts(Fishers.page(phone, "vp_container"), "stv_is_fav"));
    }

    /** The list rows show the logged-in user's follows: 台钓阿芳 follows 江边老王, not 路亚小张, and she can unfollow him. */
    @Test
    public void listShowsOwnFollows() throws Exception {
        Fishers.loginAs("13800138004");
        phone.open(DashiListActivity.class);
        assertEquals(List.of("已关注", "+关注"), Fishers.texts(Fishers.page(phone, "vp_container"), "stv_is_fav"));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FisherDetailActivity.class).putExtra("userId", "7002"));
        phone.tap("stv_love_attend1");
        assertEquals("+关注", phone.text("stv_love_attend1"));
    }

    /** The ranking tab: banner, national and city top lists (each row its place in that list); a row opens that fisher's profile. */
    @Test
    public void rankingTabs() throws Exception {
        Fishers.login(phone);
        phone.open(DashiListActivity.class);
        phone.tap("tv_text#3");
        assertEquals(List.of("江边老王", "路亚小张", "台钓阿芳", "老李钓鱼"), names("viewpager"));
        assertEquals(List.of("4"), Fishers.texts(Fishers.page(phone, "viewpager"), "tv_level")); // places by points (1-3 medals), counted
        Fishers.tab(phone, "tab_layout#2", 1);
        assertEquals(List.of("路亚小张", "老李钓鱼"), names("viewpager"));
        assertEquals(List.of(), Fishers.texts(Fishers.page(phone, "viewpager"), "tv_level")); // 1st and 2nd in the city: medals
        Fishers.tap(phone, Fishers.page(phone, "viewpager"), "tv_name", 0);
        assertTrue(phone.top() instanceof FisherDetailActivity);
        assertEquals("路亚小张", phone.text("tv_name"));
    }

    /** Following on the profile changes the button and the fan count, reopened it stays followed, and unfollowing changes them back; 私信 chats with the fisher. */
    @Test
    public void profileFollowToggles() throws Exception {
        Fishers.login(phone);
        phone.open(MainActivity.class); // its IM switch lets the chat open
        phone.step("route:angel:7002");
        phone.settle();
        assertEquals("江边老王", phone.text("tv_name"));
        assertEquals("2", phone.text("tv_attend_me_num"));
        phone.tap("stv_love_attend1");
        assertEquals("已关注", phone.text("stv_love_attend1"));
        assertEquals("3", phone.text("tv_attend_me_num"));
        phone.back().step("route:angel:7002");
        phone.settle();
        assertEquals("已关注", phone.text("stv_love_attend1"));
        assertEquals("3", phone.text("tv_attend_me_num"));
        phone.tap("stv_love_attend1");
        assertEquals("+关注", phone.text("stv_love_attend1"));
        assertEquals("2", phone.text("tv_attend_me_num"));
        phone.tap("iv_send_msg");
        assertEquals("angler7002", phone.top().getIntent().getStringExtra("userId")); // the fisher's user name
        assertEquals("江边老王", phone.text("em_activity_chat_title")); // chat/startchat answers the fisher
    }

    /** Unfollowing a fisher the data has me following sticks: reopened, the profile shows +关注, one fan fewer and one view more. */
    @Test
    public void unfollowIsKept() throws Exception {
        Fishers.login(phone);
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), FisherDetailActivity.class).putExtra("userId", "7003");
        phone.open(profile);
        assertEquals("已关注", phone.text("stv_love_attend1"));
        phone.tap("stv_love_attend1").back().open(profile);
        assertEquals("+关注", phone.text("stv_love_attend1"));
        assertEquals("0", phone.text("tv_attend_me_num"));
        assertEquals("3", phone.text("tv_visitor_num")); // 2 in the data, my first view counted
        phone.back().open(profile);
        assertEquals(2, ((RecyclerView) phone.view("recycle_visitor")).getAdapter().getItemCount()); // its visitors: the data's and me, once
    }

    /** 加入黑名单 on a profile puts the fisher on Settings' 黑名单. */
    @Test
    public void blockedFisherIsListed() throws Exception {
        Fishers.login(phone);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FisherDetailActivity.class).putExtra("userId", "7002"));
        phone.tap("iv_more").tap("dialog_black").open(SettingActivity.class);
        phone.tap("rl_blacklist");
        assertEquals(List.of("江边老王"), Fishers.texts(phone.view("blacklist_lv"), "tv_name"));
    }

    /** On one's own page the edit button shows, the contact bar hides and buying one's own service is refused. */
    @Test
    public void ownProfileRefusesBuying() throws Exception {
        Fishers.login(phone);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FisherDetailActivity.class).putExtra("userId", "7001"));
        assertEquals(View.VISIBLE, phone.view("iv_edit_info").getVisibility());
        assertEquals(null, phone.find("stv_love_attend1", false));
        assertEquals("100%好评率", phone.text("haopinglv_tv")); // his reviews: 5 and 4 stars
        phone.tap("tv_angeldetail_service_buynow");
        assertEquals(List.of("不能购买自己的服务"), phone.toasts());
        assertTrue(phone.top() instanceof FisherDetailActivity);
    }

    /** A visitor who taps follow gets the login prompt, and nothing is followed. */
    @Test
    public void visitorFollowAsksLogin() throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FisherDetailActivity.class).putExtra("userId", "7002"));
        phone.tap("stv_love_attend1");
        assertTrue(phone.find("dialog_complete_ok", false) != null);
        assertEquals("+关注", phone.text("stv_love_attend1"));
    }

    /** The search box of the masters page finds fishers by name; a result opens the profile. */
    @Test
    public void searchFindsFishers() throws Exception {
        Fishers.login(phone);
        phone.open(DashiListActivity.class);
        phone.tap("et_search");
        assertTrue(phone.top() instanceof FindAngelActivity);
        phone.type("find_angel_edit", "老").tap("find_angel_find_sure");
        assertEquals(List.of("老李钓鱼", "江边老王"), Fishers.texts(phone.view("recycle_search"), "tv_name"));
        phone.tap("tv_name#2");
        assertEquals("江边老王", phone.text("tv_name"));
    }

    /** Fishers of a category: the service-way filter keeps the fishers with an online service, their rows showing it and their paid orders. */
    @Test
    public void categoryListFilters() throws Exception {
        Fishers.login(phone);
        phone.open(FisherCategoryListActivity.class);
        assertEquals(4, Fishers.texts(phone.view("recycle_list"), "tv_name").size());
        phone.tap("tv_sort").tap("filter_name#2");
        assertEquals(List.of("老李钓鱼", "江边老王", "路亚小张"), Fishers.texts(phone.view("recycle_list"), "tv_name"));
        assertEquals(List.of("线上答疑", "线上答疑", "翘嘴答疑"), Fishers.texts(phone.view("recycle_list"), "tv_title"));
        assertEquals(List.of("收入0笔", "收入0笔", "收入0笔"), Fishers.texts(phone.view("recycle_list"), "tv_income")); // their paid orders: none (5001, 5003-5005 unpaid)
    }

    /** The fishers tab fragment: nationwide and city pages, and the sort popup sets the sort. */
    @Test
    public void fishersTabPagesAndSort() throws Exception {
        Fishers.login(phone);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class).putExtra("type", Tab1NewFisherFragment.class));
        assertEquals(List.of("江边老王", "路亚小张"), names("vp_container"));
        Fishers.tab(phone, "tab_layout", 1);
        assertEquals(List.of("老李钓鱼", "路亚小张"), names("vp_container"));
        phone.tap("tv_sort").tap("filter_name#5");
        assertEquals("经验值", phone.text("tv_sort"));
    }

    /** Fishers of one category (the category id comes as "type"): those whose 擅长 (`classlist`) holds 路亚. */
    @Test
    public void serviceTypeFishers() throws Exception {
        Fishers.login(phone);
        Bundle args = new Bundle();
        args.putInt("type", 2);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("type", FisherServiceCategoryListVPFragment.class).putExtra("key", args));
        assertEquals(List.of("江边老王", "路亚小张"), Fishers.texts(phone.view("recycle_list"), "tv_name"));
    }

    /** 附近 on the masters page opens the nearby lists; its 钓点, 钓客 and 渔具店 pages list fields, fishers and shops nearest first, with their distance from the phone (located by the home tab). */
    @Test
    public void nearbyFishers() throws Exception {
        Fishers.login(phone);
        phone.open(MainActivity.class);
        phone.open(DashiListActivity.class);
        phone.tap("ll_location");
        assertTrue(phone.top() instanceof MyNearListActivity);
        assertEquals(List.of("东湖钓场", "团头湖钓场"), Fishers.texts(((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView(), "tv_res_name"));
        Phone.tap(((ViewGroup) ((ViewGroup) phone.view("tab_layout")).getChildAt(0)).getChildAt(2));
        phone.settle();
        View page = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
        assertEquals(List.of("老李钓鱼", "路亚小张", "台钓阿芳", "江边老王"), Fishers.texts(page, "tv_name"));
        assertEquals("5.9", Fishers.texts(page, "tv_update_time").get(1));
        Phone.tap(((ViewGroup) ((ViewGroup) phone.view("tab_layout")).getChildAt(0)).getChildAt(3));
        phone.settle();
        View shops = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3").getView();
        assertEquals(List.of("湘江渔具店", "岳麓钓具行"), Fishers.texts(shops, "tv_res_name"));
        assertEquals(List.of("0.8", "4.4"), Fishers.texts(shops, "tv_distance"));
    }

    /** The comment fragment shows its three fixed rows. */
    @Test
    public void commentFragmentRows() throws Exception {
        Fishers.login(phone);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class).putExtra("type", FisherCommentFragment.class));
        assertEquals(3, Fishers.views(phone.view("simple_recycle"), "eiv_head").size());
    }

    /** The me tab's counters and grade are the fisher's; its friends and fans counters open my fisher friends and my fans. */
    @Test
    public void friendsAndFansFromMeTab() throws Exception {
        Fishers.login(phone);
        phone.open(MainActivity.class);
        phone.tap("tab_5");
        assertEquals("2", phone.text("tv_attend_me_num"));
        assertEquals(List.of("0", "钓手 >"), List.of(phone.text("tv_help_num"), phone.text("stv_fish_grade"))); // his fisher record's, as his profile (he answered no request)
        phone.tap("ll_my_friend_num");
        assertTrue(phone.top() instanceof MyFisherActivity);
        assertEquals(List.of("路亚小张"), Fishers.texts(phone.view("simple_recycle"), "tv_name"));
        phone.back().tap("ll_attend_me_num");
        assertTrue(phone.top() instanceof AttendMeActivity);
        assertEquals(List.of("江边老王", "台钓阿芳"), Fishers.texts(phone.view("simple_recycle"), "tv_name"));
    }

    /** Inviting friends to a team: the search narrows the friends, an invite needs a choice. */
    @Test
    public void teamInviteSearchesFriends() throws Exception {
        Fishers.login(phone);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), MyFisherActivity.class).putExtra("team_id", 9));
        phone.type("et_search", "小");
        assertEquals(List.of("路亚小张"), Fishers.texts(phone.view("simple_recycle"), "tv_name"));
        phone.tap("right_layout");
        assertEquals(List.of("请选择要邀请的钓友"), phone.toasts());
        phone.tap("rb_choose").tap("right_layout");
        assertTrue(phone.top() == null);
    }

    /** A greeting of 20 characters at most is sent with its text and the finish page shows; a longer one is refused. */
    @Test
    public void greetingSent() throws Exception {
        Fishers.login(phone);
        FisherDetailBean fisher = new FisherDetailBean();
        fisher.setUserid(7002);
        fisher.setNickname("江边老王");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), SayHelloActivity.class).putExtra("angel_class", fisher));
        assertEquals("江边老王", phone.text("tv_name"));
        phone.type("et_send_content", "老王你好，周末一起去钓鱼吗？我带饵料和钓具").tap("bt_commit");
        assertEquals(List.of("招呼内容不能超过20个字"), phone.toasts());
        ((android.widget.EditText) phone.view("et_send_content")).setText("");
        phone.type("et_send_content", "老王你好").tap("bt_commit");
        assertTrue(phone.top() instanceof HelloFinishActivity);
        assertTrue(Backend.records().stream().anyMatch(r -> "\"老王你好\"".equals(String.valueOf(r.get("content"))))); // was sent without its text
    }
}
