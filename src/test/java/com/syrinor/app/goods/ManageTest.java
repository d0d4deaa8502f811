package com.syrinor.app.goods;

import static com.syrinor.app.goods.Goods.onScreen;
import static com.syrinor.app.goods.Goods.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My goods (我的发布 → 二手装备): on sale / off / exiled tabs, status change and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManageTest {
    private final Phone phone = new Phone();

    @Before
    public void backend() throws Exception {
        Goods.backend();
        phone.login(Goods.PHONE, Goods.PWD).open(MyAllPublishActivity.class);
        Goods.tab(phone, "tab_layout", 4);
    }

    @Test
    public void myGoodsByStatus() throws Exception {
        assertEquals(List.of("纺车轮 2000型", "台钓竿 4.5米"), texts(onScreen(phone, "recycle_circle"), "tv_desc"));
        Goods.tab(phone, "tab_title", 2);
        View exiled = onScreen(phone, "recycle_circle");
        assertEquals(List.of("无牌钓竿"), texts(exiled, "tv_desc"));
        assertEquals(List.of("图片与描述不符，已被流放"), texts(exiled, "tv_force_desc"));
    }

    @Test
    public void takingOffMovesTheGoodsToTheOffTab() throws Exception {
        Phone.tap(Goods.views(onScreen(phone, "recycle_circle"), "tv_goods_up").get(0));
        phone.settle();
        assertEquals(List.of("台钓竿 4.5米"), texts(onScreen(phone, "recycle_circle"), "tv_desc"));
        Goods.tab(phone, "tab_title", 1);
        assertEquals(List.of("旧钓椅", "纺车轮 2000型"), texts(onScreen(phone, "recycle_circle"), "tv_desc"));
        assertEquals(7, Goods.ask("shop/?model=list&ps=20").getJSONArray("list").length()); // the market no longer lists it
    }

    @Test
    public void deleteRemovesTheCheckedGoods() throws Exception {
        Phone.tap(Goods.views(onScreen(phone, "recycle_circle"), "cb_check").get(0));
        phone.tap("bt_delete");
        assertEquals(List.of("删除成功"), phone.toasts());
        assertEquals(List.of("台钓竿 4.5米"), texts(onScreen(phone, "recycle_circle"), "tv_desc"));
        assertEquals(404, Goods.ask("shop/?model=view&shop_id=8").getInt("errcode"));
    }
}
