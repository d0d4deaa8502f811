package com.syrinor.app.feed;

import static com.syrinor.app.feed.FeedTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.Phone;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.DynamicListActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.fragment.Tab2NewAttendFragment;
import com.syrinor.app.ui.fragment.Tab2NewFishCircleFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The circle feeds: the circle tab, a post list of one user, the main and followed feeds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CircleTest {

    @Test
    public void circleTabShowsPostsAndOpensOne() throws Exception {
        Phone phone = FeedTest.phone(false);
        phone.open(MainActivity.class);
        phone.tap("tab_3");
        assertTrue(shows(phone, "路亚翘嘴实拍") && !shows(phone, "台钓调漂教学")); // 同城热门: the most read first
        TextView ticker = (TextView) ((ViewGroup) phone.view("scroll_textview")).getChildAt(0);
        assertEquals("小鱼儿 发布了新动态", ticker.getText().toString()); // the ticker tells of the newest posts
        phone.step("tap:\"路亚翘嘴实拍\""); // the post's text: its counts lie below the list's visible end
        phone.settle();
        assertEquals(DynamicDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void circleFeedLoadsTheNextPageAtTheEnd() throws Exception {
        Phone phone = FeedTest.phone(false);
        phone.open(MainActivity.class);
        phone.tap("tab_3");
        RecyclerView list = (RecyclerView) phone.view("simple_recycle");
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        phone.settle();
        assertTrue(list.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void userPostListShowsOnlyThatUsersPosts() throws Exception {
        Phone phone = FeedTest.phone(false);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), DynamicListActivity.class).putExtra("userId", "7").putExtra("type", 3));
        assertTrue(shows(phone, "TA的动态") && shows(phone, "路亚翘嘴实拍"));
        assertFalse(shows(phone, "台钓调漂教学"));
    }

    @Test
    public void userPostListClosedBeforeItsPostsArriveDoesNotCrash() throws Exception {
        FeedTest.phone(false);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add); // where the main thread's Rx tasks report a crash
        try {
            ActivityController<DynamicListActivity> screen = Robolectric.buildActivity(DynamicListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DynamicListActivity.class).putExtra("userId", "7").putExtra("type", 3)).create().start().resume();
            Thread.sleep(1000); // the posts arrive and wait for the main thread
            screen.pause().stop().destroy(); // the user leaves first
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("[]", errors.toString());
    }

    @Test
    public void mainCircleFeedShowsPosts() throws Exception {
        Tab2NewFishCircleFragment page = new Tab2NewFishCircleFragment();
        Bundle args = new Bundle();
        args.putBoolean("ignore_cityid", true);
        page.setArguments(args);
        Phone phone = FeedTest.host(false, page);
        assertTrue(shows(phone, "路亚翘嘴实拍"));
    }

    @Test
    public void followedFeedAsksVisitorsToLogIn() throws Exception {
        Phone phone = FeedTest.host(false, new Tab2NewAttendFragment());
        assertTrue(shows(phone, "看看大师排行榜"));
    }

    @Test
    public void followedFeedShowsPostsWhenLoggedIn() throws Exception {
        Phone phone = FeedTest.host(true, new Tab2NewAttendFragment());
        assertTrue(shows(phone, "台钓调漂教学"));
        assertEquals("[8, 8]", authors(phone)); // only 小鱼儿's posts: 钓友九 follows him alone
        RetrofitClient.getService().addFriend("7").blockingFirst(); // the follow buttons' request
        EventBus.getDefault().post(new KeyValueHolder(MainActivity.HOME_REFRESH)); // as reselecting the tab does
        phone.settle();
        assertEquals("[8, 7, 7, 8]", authors(phone)); // 老钓手's join them
    }

    private static String authors(Phone phone) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.view("rv_list")).getAdapter()).getData()) ids.add(((DynamicFeedItem) row).getUserid());
        return ids.toString();
    }
}
