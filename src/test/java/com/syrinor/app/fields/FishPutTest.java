package com.syrinor.app.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.feed.PublishTest;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FieldFishPutListActivity;
import com.syrinor.app.ui.activity.FishPutDetailActviity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.PublishFishPutActivity;
import com.syrinor.app.ui.activity.SearchFishPutActivity;
import com.syrinor.app.ui.fragment.Tab1NewFishInfoFragment;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Fish-put news ("鱼讯"): a field's list and detail, publishing, searching and the news tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FishPutTest {
    private Phone p;

    @Before
    public void user() throws Exception {
        p = Fields.loggedIn();
    }

    @Test
    public void fieldsFishPutListAndANewsDetailLinkingItsField() throws Exception {
        Fields.open(p, FieldDetailActivity.class, "userId", 1);
        Fields.tapScrolled(p, "ll_push_fish");
        assertTrue(p.top() instanceof FieldFishPutListActivity);
        assertEquals(2, Fields.count(p, "tv_content"));
        assertEquals("周日放鲤鱼", p.text("tv_content#1"));
        Fields.open(p, FishPutDetailActviity.class, "fishid", 3);
        assertEquals("周日放鲤鱼", p.text("tv_content"));
        assertTrue(p.text("tv_fish_address").endsWith("东湖路1号"));
        p.tap("tv_field");
        assertTrue(p.top() instanceof FieldDetailActivity);
    }

    @Test
    public void publishingNeedsTheTextThenJoinsTheOwnersFieldsList() throws Exception {
        Fields.open(p, PublishFishPutActivity.class);
        assertEquals("西山水库", p.text("tv_location")); // the field the user manages (admin_id)
        p.tap("right_layout");
        assertEquals("[鱼讯详情不能为空]", p.toasts().toString());
        p.type("rich_edit", "周六上午放鲫鱼三百斤").tap("right_layout");
        assertEquals("[发布成功]", p.toasts().toString());
        assertTrue(Fields.get("fishing/?model=activities_list&fishing_id=2&act_type=40").contains("周六上午放鲫鱼三百斤"));
        Fields.open(p, SearchFishPutActivity.class);
        p.type("find_angel_edit", "西山").tap("find_angel_find_sure").tap("tv_field_name#1"); // the newest, opened by its activities_id
        assertTrue(p.text("tv_fish_address").endsWith("西山村")); // the field's place
        assertEquals("老钓", p.text("tv_creater")); // the token's user, named from users
    }

    /** Offline, news with a picture does not leave the loading dialog up. */
    @Test
    public void offlinePublishingWithAPictureTakesTheLoadingDialogDown() throws Exception {
        Fields.open(p, PublishFishPutActivity.class);
        p.type("rich_edit", "周六上午放鲫鱼三百斤");
        PublishTest.publishOfflineWithAPicture(p, "stv_local_pic_baseinfo");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Turning the phone while the picture compresses does not crash the app. */
    @Test
    public void turnedWhileCompressingDoesNotCrash() throws Exception {
        Fields.open(p, PublishFishPutActivity.class);
        p.type("rich_edit", "周六上午放鲫鱼三百斤");
        PublishTest.pickAPicture(p, "stv_local_pic_baseinfo");
        assertEquals(Arrays.asList(), PublishTest.crashesOfTurningWhileCompressing(p, () -> p.tap("right_layout")));
    }

    @Test
    public void newsTabSortsByDistanceAndSearchFindsByFieldName() throws Exception {
        p.open(MainActivity.class);
        ((MainActivity) p.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new Tab1NewFishInfoFragment()).commitNow();
        p.settle();
        assertEquals(3, Fields.count(p, "tv_field_name"));
        p.tap("tv_distance").tap("tv_field_name#1");
        assertTrue(p.top() instanceof FishPutDetailActviity);
        Fields.open(p, SearchFishPutActivity.class);
        p.type("find_angel_edit", "西山").tap("find_angel_find_sure");
        assertEquals(1, Fields.count(p, "tv_field_name"));
        assertEquals("西山水库", p.text("tv_field_name"));
    }
}
