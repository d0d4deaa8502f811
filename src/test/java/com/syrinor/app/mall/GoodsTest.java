package com.syrinor.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.mall.BrandIntroduceActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallClassifyActivity;
import com.syrinor.app.ui.activity.mall.MallSearchActivity;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.ui.activity.mall.MallTabClassifyActivity;
import com.syrinor.app.ui.fragment.Tab3NewFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Browsing the mall: categories, goods lists with sort and filters, search, brands, goods detail, mall home pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Mall.start();
    }

    @Test
    public void classifyShowsCategoriesSubcategoriesAndBrands() throws Exception {
        phone.tap("banner"); // the home tab's banner
        assertTrue(phone.top() instanceof MallClassifyActivity);
        assertEquals("鱼竿|鱼线|饵料|", Mall.texts(phone, "tv_title"));
        assertEquals("台钓竿|路亚竿|江海|飞鱼|", Mall.texts(phone, "tv_name"));
        phone.tap("container#2");
        assertEquals("主线|子线|飞鱼|", Mall.texts(phone, "tv_name"));
        phone.tap("container#4");
        assertTrue(phone.top() instanceof MallShowListActivity);
        assertEquals("飞鱼 尼龙主线 100米|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void goodsListSortsByPriceAndFiltersByPriceRange() throws Exception {
        phone.step("route:mall_cat:1");
        phone.settle();
        assertEquals("台钓竿|路亚竿|江海 5.4米台钓竿|江海 2.1米路亚竿|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_price");
        assertEquals("台钓竿|路亚竿|江海 2.1米路亚竿|江海 5.4米台钓竿|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_filter").type("et_price_min", "100").tap("stv_sure");
        assertEquals("台钓竿|路亚竿|江海 5.4米台钓竿|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_filter").tap("stv_reset");
        Mall.tapChild(phone, "rv_type_list", 0); // 长度: 2.1米
        phone.tap("stv_sure");
        assertEquals("台钓竿|路亚竿|江海 2.1米路亚竿|", Mall.texts(phone, "tv_title")); // the goods of the picked spec value
    }

    @Test
    public void categoryTabsShowTheirGoods() throws Exception {
        phone.step("route:mall_cat:1");
        phone.settle();
        phone.tap("tv_title#2");
        assertTrue(phone.top() instanceof MallTabClassifyActivity);
        assertEquals("江海 2.1米路亚竿|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_text#1");
        assertEquals("江海 5.4米台钓竿|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void categoryTabFilterTakesALonePointAsNoBound() throws Exception {
        phone.step("route:mall_cat:1");
        phone.settle();
        phone.tap("tv_title#2");
        phone.tap("tv_text#1");
        phone.tap("tv_filter").type("et_price_min", ".").tap("stv_sure");
        assertEquals("江海 5.4米台钓竿|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void searchFindsGoodsByKeyword() throws Exception {
        Mall.open(phone, MallSearchActivity.class);
        phone.type("find_angel_edit", "线").tap("find_angel_find_sure");
        assertEquals("飞鱼 尼龙主线 100米|飞鱼 碳素子线|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void searchSortsBySales() throws Exception {
        Mall.edit("\"sale\":640", "\"sale\":1640"); // the leader line outsells the main line
        Mall.open(phone, MallSearchActivity.class);
        phone.type("find_angel_edit", "线").tap("find_angel_find_sure").tap("tv_sales");
        assertEquals("飞鱼 碳素子线|飞鱼 尼龙主线 100米|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void brandPageListsGoodsPerCategory() throws Exception {
        phone.step("route:mall_brand_view:2");
        phone.settle();
        assertTrue(phone.top() instanceof BrandIntroduceActivity);
        assertEquals("飞鱼", phone.text("tv_name"));
        assertEquals("飞鱼 尼龙主线 100米|飞鱼 碳素子线|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_text#3");
        assertEquals("飞鱼 碳素子线|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void detailShowsGoodsPriceAndBrand() throws Exception {
        Mall.edit("\"big_img\":\"\",\"sell_price\":168", "\"big_img\":\"\",\"sell_price\":150"); // the goods record's price alone
        phone.step("route:mall_view:1");
        phone.settle();
        assertTrue(phone.top() instanceof FishmallDetailActivity);
        assertEquals("江海 5.4米台钓竿", phone.text("tv_title"));
        assertTrue(phone.text("tv_money").startsWith("¥150"));
        androidx.recyclerview.widget.RecyclerView like = (androidx.recyclerview.widget.RecyclerView) phone.view("rv_like");
        assertEquals(1, like.getChildCount()); // liked goods: the other rods, not the goods itself
        assertEquals("江海 2.1米路亚竿", ((android.widget.TextView) like.getChildAt(0).findViewById(com.syrinor.app.R.id.tv_title)).getText().toString());
        phone.tap("constl_brand");
        assertEquals("江海", phone.text("tv_name"));
    }

    @Test
    public void mallHomeShowsTodaySaleAndCategoryPages() throws Exception {
        Mall.showTab(phone, new Tab3NewFragment());
        assertEquals("今日热卖|鱼竿|鱼线|", Mall.texts(phone, "tv_text"));
        assertTrue(Mall.texts(phone, "tv_title").startsWith("狂砍价|抵用券|购物车|品牌|"));
        phone.tap("tv_text#2");
        assertTrue(Mall.texts(phone, "tv_title").contains("钓竿专区|"));
        assertTrue(Mall.texts(phone, "tv_title").contains("江海 5.4米台钓竿|"));
    }
}
