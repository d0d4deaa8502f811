package com.syrinor.app.goods;

import static com.syrinor.app.goods.Goods.onScreen;
import static com.syrinor.app.goods.Goods.texts;
import static com.syrinor.app.goods.Goods.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.GoodsSearchActivity;
import com.syrinor.app.ui.activity.GoodsShowListActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.SearchEquipmentActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import com.syrinor.app.ui.fragment.ShoppingShowListFragment;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The market: home, category pages, categories, search, goods lists, the older search and grid, the tackle tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarketTest {
    private final Phone phone = new Phone();

    @Before
    public void backend() throws Exception {
        Goods.backend();
    }

    /** Home's category grid opens the market: category tabs and the goods on sale, newest first. */
    @Test
    public void marketFromTheHomeGrid() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("ll_root#3");
        assertTrue(phone.top() instanceof SecondHandShoppingActivity);
        TabLayout tabs = (TabLayout) phone.view("tab_layout");
        assertEquals("全部 台钓竿 纺车轮", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(List.of("纺车轮 2000型", "台钓竿 4.5米", "多功能钓箱", "水滴轮 左手", "路亚竿 直柄", "矶钓竿 3.6米"), titles(onScreen(phone, "recycle_list")));
    }

    /** A category tab's page lists that category's goods; a row opens the goods. */
    @Test
    public void categoryPageOpensItsGoods() throws Exception {
        phone.open(SecondHandShoppingActivity.class);
        phone.tap("\"纺车轮\"");
        View page = onScreen(phone, "recycle_list");
        assertEquals(List.of("纺车轮 2000型", "纺车轮 3000型"), titles(page));
        Phone.tap(Goods.views(page, "tv_goods_desc").get(1));
        phone.settle();
        assertTrue(phone.top() instanceof EquipmentDetailActivity);
        assertEquals("纺车轮 3000型", phone.text("tv_goods_title"));
    }

    @Test
    public void pageLoadsMoreAtItsEnd() throws Exception {
        phone.open(SecondHandShoppingActivity.class);
        View grid = onScreen(phone, "recycle_list");
        assertEquals(6, titles(grid).size());
        phone.step("swipe:recycle_list");
        phone.settle();
        assertEquals(List.of("纺车轮 3000型", "碳素台钓竿 5.4米"), titles(grid).subList(6, 8));
    }

    /** Categories: a first-level row shows its subcategories; one opens the list of its goods. */
    @Test
    public void classifyOpensASubcategory() throws Exception {
        phone.open(SecondHandShoppingActivity.class);
        phone.tap("stv_classify").tap("container#2");
        assertEquals(List.of("纺车轮", "水滴轮"), texts(phone.view("recycle_item"), "tv_name"));
        phone.tap("container#5");
        assertTrue(phone.top() instanceof GoodsShowListActivity);
        assertEquals("水滴轮", phone.text("title"));
        assertEquals(List.of("水滴轮 左手"), titles(phone.view("simple_recycle")));
    }

    /** Search: matches by title, the term is kept in the history, and a history tag searches again. */
    @Test
    public void searchKeepsItsHistory() throws Exception {
        phone.open(SecondHandShoppingActivity.class);
        phone.tap("ll_container").type("et_search", "钓竿").tap("tv_search");
        assertEquals(List.of("台钓竿 4.5米", "矶钓竿 3.6米", "碳素台钓竿 5.4米"), titles(phone.view("recycle_search")));
        phone.back().tap("ll_container");
        ViewGroup history = (ViewGroup) phone.view("flow_history_search");
        assertEquals("钓竿", ((android.widget.TextView) history.getChildAt(0)).getText().toString());
        Phone.tap(history.getChildAt(0));
        phone.settle();
        assertEquals(3, titles(phone.view("recycle_search")).size());
    }

    @Test
    public void searchWithoutInputOrMatchesShowsNoGoods() throws Exception {
        phone.open(GoodsSearchActivity.class);
        phone.tap("tv_search");
        assertEquals(View.GONE, phone.top().findViewById(R.id.recycle_search).getVisibility());
        phone.type("et_search", "鱼漂").tap("tv_search");
        assertTrue(phone.view("ll_nodata").isShown());
        assertEquals(View.GONE, phone.top().findViewById(R.id.recycle_search).getVisibility());
    }

    /** The older search screen (nothing opens it): a search shows the result area and is kept in the history. */
    @Test
    public void olderSearchKeepsItsHistory() throws Exception {
        phone.open(SearchEquipmentActivity.class);
        phone.type("et_search", "渔轮").tap("tv_search");
        assertEquals(View.GONE, phone.top().findViewById(R.id.ll_show_search_layout).getVisibility());
        phone.back().open(SearchEquipmentActivity.class);
        assertEquals("渔轮", ((android.widget.TextView) ((ViewGroup) phone.view("flow_history_search")).getChildAt(0)).getText().toString());
    }

    /** The older goods grid (nothing opens it), hosted by a screen: one category's goods. */
    @Test
    public void olderGridListsACategory() throws Exception {
        FragmentActivity host = (FragmentActivity) phone.open(SearchEquipmentActivity.class);
        ShoppingShowListFragment grid = ShoppingShowListFragment.newInstanceByCid(11);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        phone.settle();
        assertEquals(List.of("台钓竿 4.5米", "碳素台钓竿 5.4米"), titles(grid.getView().findViewById(R.id.recycle_list)));
    }

    /** The tackle tab: one page per shop group (the pager builds the next one beside the screen), each listing its group's goods. */
    @Test
    public void tackleTabListsEachGroup() throws Exception {
        phone.open(MainActivity.class);
        phone.tap("tab_4");
        assertEquals("[碳素台钓竿 4.5米]", texts(phone.view("simple_recycle#1"), "tv_title").toString().replace("<img>< >", ""));
        assertEquals("[尼龙主线 100米, 碳线 50米]", texts(phone.view("simple_recycle#2"), "tv_title").toString().replace("<img>< >", "")); // the next group's page
    }
}
