package com.syrinor.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.fragment.EquipmentShopFragment;
import com.syrinor.app.ui.fragment.FisherCircleFragment;
import com.syrinor.app.ui.fragment.FisherHomeFragment;
import com.syrinor.app.ui.fragment.Tab2Fragment;
import com.syrinor.app.ui.fragment.Tab3Fragment;
import com.syrinor.app.ui.fragment.Tab4Fragment;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.fragment.Tab5Fragment;
import java.io.File;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

/** Each bottom tab of the main screen shows its screen with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsTest {
    private static String base;
    private static final String LOGIN = "user/?model=mobilelogin&phone=13800000001&pwd=6367C48DD193D56EA7B0BAAD25B19455E529F5EE"; // abc123, as the login screen sends it

    @BeforeClass
    public static void backend() throws Exception {
        base = Backend.start(new File("src/test/resources/backend/start.json"));
    }

    private static Phone main(Phone phone) throws Exception {
        phone.launchApp();
        return phone.tap("stv_agree");
    }

    @Test
    public void mastersTab() throws Exception {
        Phone phone = main(new Phone()).tap("tab_2");
        assertEquals(Arrays.asList(Tab2Fragment.class.getName(), FisherHomeFragment.class.getName()), phone.fragments());
        assertEquals("老张", phone.text("tv_name"));
        assertEquals("收入0笔", phone.text("tv_income")); // no orders in the file
        phone.tap("tv_sort").tap("filter_name#4");
        assertEquals("钓鱼小李", phone.text("tv_name")); // 最近在线: the latest check-in first
    }

    @Test
    public void circleTab() throws Exception {
        Phone phone = main(new Phone()).tap("tab_3");
        assertEquals(Arrays.asList(Tab3Fragment.class.getName(), FisherCircleFragment.class.getName()), phone.fragments());
        assertEquals("钓技交流", phone.text("tv_title"));
        assertEquals("爆护2", phone.text("tv_baohu_num")); // counted from the post's votes and comments
        assertEquals("2", phone.text("tv_comment_num"));
        phone.tap("ll_root");
        assertEquals("商品饵", phone.text("circle_detail_answer_item_content#1")); // the post opens with its comments, newest first
    }

    /** The 附近 button's 钓客 page: the fishers nearest first, at their distance from the phone. */
    @Test
    public void nearbyFishers() throws Exception {
        Phone phone = main(new Phone()).tap("iv_near").tap("\"钓客\"");
        View page = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
        assertEquals("钓鱼小李", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.5", ((TextView) page.findViewById(R.id.tv_update_time)).getText().toString());
    }

    @Test
    public void tackleTab() throws Exception {
        Phone phone = main(new Phone()).tap("tab_4");
        assertEquals(Arrays.asList(Tab4Fragment.class.getName(), EquipmentShopFragment.class.getName()), phone.fragments());
        assertTrue(phone.text("tv_title").endsWith("碳素台钓竿 4.5米"));
    }

    @Test
    public void meTabShowsTheSignedInUser() throws Exception {
        Phone phone = new Phone();
        Phone.saveLogin(base + LOGIN);
        main(phone).tap("tab_5");
        assertEquals(Arrays.asList(Tab5Fragment.class.getName()), phone.fragments());
        assertEquals("东湖老王", phone.text("tv_name"));
        assertEquals("2", phone.text("tv_attend_me_num")); // 关注我的: the fishers following him
        phone.tap("ll_attend_me_num");
        assertEquals("老张", phone.text("tv_name")); // they are listed (user/getfriends had no route)
        phone.back().tap("stv_fish_grade");
        assertEquals("添加、完善钓场并经核准", phone.text("tv_title#4")); // under the 3 tabs, the growth tasks (user/task_item had no route)
        assertEquals("东湖老王 Lv2 320/999", phone.text("tv_name") + " " + phone.text("stv_lv_grade") + " " + phone.text("tv_exp_percent")); // his level's row of the level list
    }

    @Test
    public void myPostsAreTheUsersOwn() throws Exception {
        Phone phone = new Phone();
        Phone.saveLogin(base + LOGIN);
        phone.open(MyAllPublishActivity.class); // its 动态 page is made beside the first
        assertNull(phone.find("tv_baohu_num", false)); // 东湖老王 has no post (老张's was listed as his)
    }
}
