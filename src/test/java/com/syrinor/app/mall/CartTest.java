package com.syrinor.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.activity.mall.MallOrderConfirmActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart: adding goods with a spec, totals, quantities, settling and removing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Mall.start();
        phone.step("route:mall_view:1");
        phone.settle();
    }

    private void addToCart(String goods) throws Exception {
        phone.step("route:mall_view:" + goods);
        phone.settle();
        phone.tap("stv_add_shop_cart");
    }

    @Test
    public void goodsAddedWithSpecShowsInTheCart() throws Exception {
        Mall.edit("\"products_no\":\"P101\",\"market_price\":228,\"store_nums\":5,\"weight\":0.5,\"sell_price\":168", "\"products_no\":\"P101\",\"market_price\":228,\"store_nums\":5,\"weight\":0.5,\"sell_price\":150"); // the spec's price alone
        phone.tap("stv_add_shop_cart");
        Mall.tapChild(phone, "flow_layout", 0);
        phone.tap("stv_sure");
        assertEquals("成功加入购物车", phone.toasts().get(0));
        phone.tap("ll_to_shopping_cart");
        assertTrue(phone.top() instanceof MallCartActivity);
        assertEquals("江海 5.4米台钓竿|", Mall.texts(phone, "tv_title"));
        assertEquals("颜色: 红;", phone.text("tv_desc"));
        assertEquals("¥150", phone.text("tv_money"));
    }

    @Test
    public void passFreeGoodsKeepToThePassFreeCart() throws Exception {
        Mall.edit("\"sale\":1200,\"goods_type\":1", "\"sale\":1200,\"goods_type\":3"); // goods 3 a pass-free goods
        addToCart("5");
        phone.tap("stv_sure");
        addToCart("3");
        phone.tap("stv_sure").tap("ll_to_shopping_cart"); // the pass-free cart (INFO_TYPE 2)
        assertEquals("飞鱼 尼龙主线 100米|", Mall.texts(phone, "tv_title"));
        Mall.open(phone, MallCartActivity.class);
        assertEquals("野战蓝鲫 饵料|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void cartOpensFromTheMainScreen() throws Exception {
        phone.back().tap("iv_cart");
        assertTrue(phone.top() instanceof MallCartActivity);
        assertEquals("购物车", phone.text("title"));
    }

    @Test
    public void soldOutSpecCannotBeBought() throws Exception {
        phone.tap("stv_to_buy");
        Mall.tapChild(phone, "flow_layout", 1);
        phone.tap("stv_sure");
        assertEquals("请选择所有规格", phone.toasts().get(0));
        assertTrue(phone.find("stv_sure", false) != null);
    }

    @Test
    public void cartTotalsFollowSelectionAndQuantity() throws Exception {
        phone.tap("stv_to_buy").back(); // closes the spec popup
        addToCart("3");
        phone.tap("stv_sure");
        addToCart("3");
        phone.tap("stv_sure"); // the same goods again: its line counts 2
        addToCart("5");
        phone.tap("stv_sure").tap("ll_to_shopping_cart");
        phone.tap("rb_choose_all");
        assertEquals("合计:¥62.0", phone.text("tv_sum"));
        assertEquals("去结算(3)", phone.text("stv_to_settlement"));
        phone.tap("tv_add#1");
        assertEquals("合计:¥87.0", phone.text("tv_sum"));
        phone.tap("cb_choose#2");
        assertEquals("合计:¥75.0", phone.text("tv_sum"));
        assertEquals("去结算(3)", phone.text("stv_to_settlement"));
    }

    @Test
    public void settlingNeedsAChosenLineAndTakesIt() throws Exception {
        addToCart("3");
        phone.tap("stv_sure").tap("ll_to_shopping_cart").toasts();
        phone.tap("stv_to_settlement");
        assertEquals("请选择需要结算的商品", phone.toasts().get(0));
        phone.tap("cb_choose").tap("stv_to_settlement");
        assertTrue(phone.top() instanceof MallOrderConfirmActivity);
        assertEquals("飞鱼 尼龙主线 100米", phone.text("tv_title"));
        phone.tap("tv_to_pay");
        Mall.open(phone, MallCartActivity.class);
        assertEquals("", Mall.texts(phone, "tv_title")); // the order took the line
    }

    @Test
    public void manageModeRemovesChosenLines() throws Exception {
        addToCart("3");
        phone.tap("stv_sure").tap("ll_to_shopping_cart").tap("right_layout").toasts();
        assertEquals("删除", phone.text("stv_to_settlement"));
        phone.tap("cb_choose").tap("stv_to_settlement");
        assertEquals("已将所选商品移出购物车", phone.toasts().get(0));
        phone.tap("right_layout");
        assertEquals("", Mall.texts(phone, "tv_title"));
    }
}
