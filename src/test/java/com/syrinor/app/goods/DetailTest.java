package com.syrinor.app.goods;

import static com.syrinor.app.goods.Goods.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.EquipmentAllCommentActivity;
import com.syrinor.app.ui.activity.GoodsShowListActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import com.syrinor.app.ui.activity.UserGoodsShopActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A goods item: its detail, favourite, forward, call, the seller's goods and the comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTest {
    private final Phone phone = new Phone();

    @Before
    public void backend() throws Exception {
        Goods.backend();
    }

    /** Opens goods 1 through its route link (as pushes and web pages do). */
    private Phone detail(int id) throws Exception {
        phone.open(SecondHandShoppingActivity.class);
        phone.step("route:shop:" + id);
        phone.settle();
        return phone;
    }

    @Test
    public void detailShowsTheGoodsSellerCommentsAndMore() throws Exception {
        detail(1);
        assertEquals("碳素台钓竿 5.4米", phone.text("tv_goods_title"));
        assertTrue(phone.text("tv_price").startsWith("¥180"));
        assertEquals("九成新 包邮 可小刀 1/2 钓鱼阿强", phone.text("tv_tag_0") + " " + phone.text("tv_tag_1") + " " + phone.text("tv_tag_2") + " "
                + phone.text("tv_show_num") + " " + phone.text("tv_name"));
        assertEquals(List.of("竿子有几节？", "还在吗？能便宜点吗"), Goods.texts(phone.view("recycle_conversition"), "circle_detail_answer_item_content"));
        assertEquals(7, titles(phone.view("recycle_like")).size()); // the other goods on sale, not this one
        assertEquals("57", phone.text("tv_goods_hot_num")); // 56 views and this one
        assertEquals("58", detail(1).text("tv_goods_hot_num")); // seen again
    }

    @Test
    public void favouriteTogglesOnlyForASignedInUser() throws Exception {
        detail(1).tap("iv_love_attend");
        assertTrue(phone.view("dialog_complete_ok").isShown()); // the visitor's login prompt
        phone.back().login(Goods.PHONE, Goods.PWD).tap("iv_love_attend");
        assertEquals(List.of("收藏成功"), phone.toasts());
        phone.back();
        detail(1).tap("iv_love_attend"); // the reopened detail shows it as my favourite
        assertEquals(List.of("取消收藏"), phone.toasts());
    }

    /** Forwarding to the circle needs a reason; with one the stand-in keeps the post and the app offers to show it. */
    @Test
    public void forwardNeedsAReason() throws Exception {
        phone.login(Goods.PHONE, Goods.PWD);
        detail(1).tap("iv_more").tap("tv_text#1").tap("stv_sure");
        assertEquals(List.of("请填写您的推荐理由"), phone.toasts());
        phone.type("et_content", "好竿推荐").tap("stv_sure");
        assertEquals("已转发到渔乐圈", phone.text("tv_desc_1"));
    }

    @Test
    public void callNeedsASignInAndTheSellersNumber() throws Exception {
        detail(2).tap("dctv_call_phone");
        assertTrue(phone.view("dialog_complete_ok").isShown());
        phone.back().login(Goods.PHONE, Goods.PWD).tap("dctv_call_phone");
        assertEquals(List.of("卖家没有留下电话哦~"), phone.toasts());
    }

    /** From the start (the main screen loads the IM switch) the chat button opens a chat with the seller. */
    @Test
    public void chatWithTheSeller() throws Exception {
        phone.launchApp();
        phone.tap("stv_agree").login(Goods.PHONE, Goods.PWD).step("route:shop:2");
        phone.settle();
        phone.toasts();
        phone.tap("dctv_contact");
        assertEquals(ChatActivity.class, phone.top().getClass());
        assertEquals("湖畔小李", phone.text("em_activity_chat_title")); // chat/startchat answers the seller
        assertEquals(List.of(), phone.toasts()); // and user/getcoin the balance
    }

    /** The seller's avatar opens their goods by category; "more" lists more goods. */
    @Test
    public void sellerGoodsAndMoreGoods() throws Exception {
        detail(1).tap("eiv_head");
        assertTrue(phone.top() instanceof UserGoodsShopActivity);
        assertEquals("钓鱼阿强发布的装备", phone.text("title"));
        TabLayout tabs = (TabLayout) phone.view("tab_layout"); // the categories of the seller's goods on sale
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) shown.append(tabs.getTabAt(i).getText()).append(' ');
        assertEquals("全部 台钓竿 矶钓竿 水滴轮 ", shown.toString());
        assertEquals(List.of("水滴轮 左手", "矶钓竿 3.6米", "碳素台钓竿 5.4米"), titles(Goods.onScreen(phone, "recycle_list")));
        phone.back().tap("tv_more_goods");
        assertTrue(phone.top() instanceof GoodsShowListActivity);
        assertEquals("更多二手装备", phone.text("title"));
        assertEquals("水滴轮 左手", titles(phone.view("simple_recycle")).get(0)); // the goods shown is left out
        assertEquals(List.of("钓鱼阿强", "湖畔小李", "湖畔小李"), Goods.texts(phone.view("simple_recycle"), "tv_name").subList(0, 3)); // each row its own seller
    }

    /** All comments with their replies; a signed-in user's comment is sent and listed first, and can be deleted; a reply joins its thread. */
    @Test
    public void commentsListAndSend() throws Exception {
        phone.login(Goods.PHONE, Goods.PWD);
        detail(1);
        ((NestedScrollView) phone.view("scroll_view")).scrollTo(0, 800);
        phone.tap("tv_entry_comments");
        assertTrue(phone.top() instanceof EquipmentAllCommentActivity);
        RecyclerView list = (RecyclerView) phone.view("recycle_comment");
        assertEquals(3, list.getAdapter().getItemCount()); // two comments and one reply
        phone.type("ease_et_sendmessage", "包邮吗").tap("ease_btn_send");
        assertEquals("包邮吗", Goods.texts(list, "item_content").get(0));
        assertEquals(3, Goods.ask("shop/?model=re_list&shop_id=1").getJSONArray("list").length());
        Goods.views(list, "item_content").get(0).performLongClick();
        phone.tap("dialog_circle_long_click_delete");
        assertEquals(List.of("删除成功"), phone.toasts());
        assertEquals(2, Goods.ask("shop/?model=re_list&shop_id=1").getJSONArray("list").length());
        Phone.tap(Goods.views(list, "item_content").get(1)); // 湖畔小李's comment
        phone.settle();
        phone.type("ease_et_sendmessage", "160包邮").tap("ease_btn_send");
        assertEquals(List.of("钓鱼阿强回复湖畔小李:最低160", "江边老陈回复湖畔小李:160包邮"), Goods.texts(list, "circle_detail_pinglun_item_nametv"));
    }
}
