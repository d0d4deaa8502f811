package com.syrinor.app.feed;

import static com.syrinor.app.feed.FeedTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.syrinor.app.Phone;
import com.syrinor.app.R;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.activity.ShortVideoListActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;
import com.syrinor.app.ui.fragment.FishReportFragment;
import com.syrinor.app.ui.fragment.Tab2NewVideoFragment;
import com.syrinor.app.ui.fragment.Tab2NewVideoListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Short video lists and player screen (the post and its cover; no media engine plays here), fishing reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoTest {

    private static Phone videoCategories(boolean login) throws Exception {
        Tab2NewVideoListFragment page = new Tab2NewVideoListFragment();
        Bundle args = new Bundle();
        args.putBoolean("ignore_cityid", true);
        page.setArguments(args);
        return FeedTest.host(login, page);
    }

    @Test
    public void videoCategoriesFilterTheGrid() throws Exception {
        Phone phone = videoCategories(false);
        assertTrue(shows(phone, "路亚翘嘴实拍") && shows(phone, "台钓调漂教学"));
        ((TabLayout) phone.view("tab_layout")).getTabAt(1).select();
        phone.settle();
        assertTrue(shows(phone, "路亚翘嘴实拍"));
        assertFalse(shows(phone, "台钓调漂教学"));
    }

    @Test
    public void videoOpensTheSwipeThroughScreen() throws Exception {
        Phone phone = videoCategories(true);
        phone.tap("eiv_img#1");
        assertEquals(ShortVideoScrollActivity.class, phone.top().getClass());
        assertTrue(shows(phone, "台钓调漂教学") && shows(phone, "小鱼儿"));
        assertEquals("已关注", phone.text("stv_attend")); // the viewer follows 小鱼儿 (friends)
    }

    @Test
    public void videoCommentNamesStandOutFromThePopup() throws Exception {
        Phone phone = videoCategories(true).tap("eiv_img#1").tap("tv_comment").type("et_comment", "好漂");
        ((TextView) phone.view("et_comment")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        phone.settle();
        TextView name = (TextView) phone.view("tv_nick");
        assertEquals("钓友九", name.getText().toString());
        int ground = ((ColorDrawable) ((View) phone.view("rv_list").getParent()).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(name.getCurrentTextColor(), ground) >= 4.5);
    }

    @Test
    public void videoCommentFromItsOwnInputIsPosted() throws Exception {
        Phone phone = videoCategories(true).tap("eiv_img#1").type("et_comment", "调得准");
        ((TextView) phone.view("et_comment")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        phone.settle();
        phone.tap("tv_comment");
        assertTrue(shows(phone, "调得准"));
    }

    @Test
    public void shortVideoListScreenShowsVideos() throws Exception {
        Phone phone = FeedTest.phone(false);
        phone.open(ShortVideoListActivity.class);
        assertTrue(shows(phone, "路亚翘嘴实拍"));
    }

    @Test
    public void videoTabShowsRecommendedFishersAndVideoPosts() throws Exception {
        Phone phone = FeedTest.host(true, new Tab2NewVideoFragment());
        assertTrue(shows(phone, "老钓手") && shows(phone, "台钓调漂教学"));
    }

    @Test
    public void followOnAVideoCardMarksThatCard() throws Exception {
        Phone phone = FeedTest.host(true, new Tab2NewVideoFragment());
        RecyclerView videos = (RecyclerView) phone.view("recycle_list");
        videos.scrollToPosition(1); // 老钓手's 路亚翘嘴实拍, not yet followed
        phone.settle();
        Phone.tap(videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stv_attend));
        phone.settle();
        assertEquals("已关注", ((TextView) videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stv_attend)).getText().toString());
    }

    @Test
    public void myPublicationsListFishingReports() throws Exception {
        Phone phone = FeedTest.phone(true);
        phone.open(MyAllPublishActivity.class);
        assertTrue(phone.fragments().contains(FishReportFragment.class.getName()));
        assertTrue(shows(phone, "西山水库作钓报告")); // 钓友九's own report (t 2: the token's user's)
    }
}
