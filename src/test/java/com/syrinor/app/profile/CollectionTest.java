package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.activity.MyCollectionActivity;
import com.syrinor.app.ui.activity.MyPrintFootActivity;
import com.syrinor.app.ui.fragment.Tab5NewCenterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectionTest extends ProfileCase {
    /** Opens the n-th entry (from 0) of the "me" centre's grid. */
    void entry(int n) throws Exception {
        phone.open(intent(FragmentContainerActivity.class).putExtra("type", Tab5NewCenterFragment.class));
        View cell = (View) phone.view("eiv_img#" + (n + 1)).getParent();
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true); // scrolled to
        phone.settle();
        Phone.tap(cell);
        phone.settle();
    }

    @Test
    public void favouritesOpenFromTheCentreWithTheirTabs() throws Exception {
        entry(1);
        assertEquals(MyCollectionActivity.class, phone.top().getClass());
        assertEquals("我的收藏", phone.text("title"));
        assertTrue(shows("二手装备"));
        assertTrue(shows("西山水库夜钓报告")); // the first tab: my favourite reports
    }

    @Test
    public void favouritePosts() throws Exception {
        open(MyCollectionActivity.class);
        tab(1);
        assertTrue(shows("新买的路亚竿试钓"));
    }

    @Test
    public void favouriteFields() throws Exception {
        open(MyCollectionActivity.class);
        tab(2);
        assertTrue(shows("东湖钓场") && shows("西山水库"));
    }

    @Test
    public void favouriteShops() throws Exception {
        open(MyCollectionActivity.class);
        tab(3);
        assertTrue(shows("老李渔具") && shows("钓友之家"));
    }

    @Test
    public void favouriteGoods() throws Exception {
        open(MyCollectionActivity.class);
        tab(4);
        assertTrue(shows("二手鱼竿 5.4米") && shows("钓箱 九成新"));
        tapOnScreen("tv_goods_desc"); // opens that goods (shop_id 1)
        assertEquals(1, phone.top().getIntent().getIntExtra("shopid", 0));
    }

    @Test
    public void myPublicationsOpenFromTheCentre() throws Exception {
        entry(0);
        assertEquals(MyAllPublishActivity.class, phone.top().getClass());
        assertEquals("我的发布", phone.text("title"));
        assertTrue(shows("东湖作钓报告")); // the first tab: my own reports
    }

    @Test
    public void myPostsFieldsAndShops() throws Exception {
        open(MyAllPublishActivity.class);
        tab(1);
        assertTrue(shows("今天东湖钓了十斤鲫鱼") && shows("求推荐长沙附近的野钓点"));
        tab(2);
        assertTrue(shows("南湖钓场") && shows("北港野钓"));
        tab(3);
        assertTrue(shows("老钓手渔具") && shows("湘江渔具城"));
    }

    @Test
    public void footprints() throws Exception {
        entry(8);
        assertEquals(MyPrintFootActivity.class, phone.top().getClass());
        assertEquals("去过这里", phone.text("tv_foot_type#1")); // newest first
        assertEquals("西山水库", phone.text("tv_res_name#1"));
        assertEquals("发布了点评", phone.text("tv_foot_type#2"));
        assertEquals("水质好，鱼多", phone.text("tv_content#1"));
    }

    @Test
    public void footprintsShowBeforeTheFieldTypesAreCached() throws Exception {
        SPUtils.getInstance("sp_init").remove("Field_TYPE"); // the splash got no init config
        open(MyPrintFootActivity.class);
        assertEquals("西山水库", phone.text("tv_res_name#1"));
    }
}
