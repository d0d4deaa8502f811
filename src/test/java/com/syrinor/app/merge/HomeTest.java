package com.syrinor.app.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.ui.activity.LaunchMergeOrderActivity;
import com.syrinor.app.ui.activity.MergeOrderDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderFieldInfoActivity;
import com.syrinor.app.ui.activity.MergeOrderHomeListActivity;
import com.syrinor.app.ui.activity.MergeOrderHomeTypeListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Group-booking lists: the home list of fields, the open groups and fields tabs, one field's group booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends MergeCase {
    @Test
    public void homeListShowsTheCitysFieldsAndTheirTypes() throws Exception {
        assertEquals(MergeOrderHomeListActivity.class, fromBanner(0).getClass());
        assertEquals("清水湖钓场", phone.text("tv_field_name#1"));
        assertEquals("最低至80元/8小时", phone.text("tv_content#1")); // its approved group type (the refused 偷驴 one is left out)
        assertEquals("最低至60元/8小时", phone.text("tv_content#2")); // 白沙河钓场's
        assertTrue(shows("白沙河钓场"));
        phone.tap("tv_field_name#1");
        assertEquals(MergeOrderFieldInfoActivity.class, phone.top().getClass());
    }

    @Test
    public void startsHomeTabListsTheFieldsWithTheirDistance() throws Exception {
        phone.launchApp();
        phone.tap("stv_agree");
        assertEquals("清水湖钓场", phone.text("tv_res_name#1"));
        assertEquals("4.5", phone.text("tv_distance#2")); // from where the phone is (#1: the 区域 filter)
    }

    @Test
    public void firstTabListsOpenGroupsWithWhatTheyLack() throws Exception {
        open(MergeOrderHomeTypeListActivity.class);
        assertEquals("钓友老周", phone.text("tv_name#1"));
        assertEquals("还差3人拼成", phone.text("tv_pindan_num#1"));
        assertEquals("还差1人拼成", phone.text("tv_pindan_num#2"));
        assertNull(phone.find("tv_pindan_num#3", false)); // 阿强's group 9 ended on 2024-06-01
        phone.tap("tv_name#2");
        assertEquals(MergeOrderDetailActivity.class, phone.top().getClass());
        assertTrue(shows("白沙河钓场"));
    }

    @Test
    public void secondTabListsFieldsOfferingGroups() throws Exception {
        open(MergeOrderHomeTypeListActivity.class);
        phone.tap("stv_pin_no");
        assertEquals("白沙河钓场", phone.text("tv_field_name#2"));
        phone.tap("tv_field_name#2");
        assertEquals(MergeOrderFieldInfoActivity.class, phone.top().getClass());
        assertTrue(shows("长沙市开福区白沙河口"));
    }

    @Test
    public void fieldInfoShowsTheFieldAndItsGroups() throws Exception {
        open(MergeOrderFieldInfoActivity.class, "fishid", 31);
        assertEquals("鲫鱼 鲤鱼 草鱼", phone.text("tv_tese"));
        assertEquals("去拼团", phone.text("stv_to_pindan#1"));
        phone.tap("stv_to_pindan#2"); // the bottom bar's 发起拼团
        assertEquals(LaunchMergeOrderActivity.class, phone.top().getClass());
        assertEquals("清水湖钓场", phone.text("tv_field_name"));
        phone.back().tap("tv_content#1");
        assertEquals(MergeOrderDetailActivity.class, phone.top().getClass());
        phone.back().view("recyclerview").scrollBy(0, 600);
        phone.settle();
        assertTrue(shows("已拼满")); // the full group
    }
}
