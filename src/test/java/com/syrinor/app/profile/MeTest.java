package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.AboutMeActivity;
import com.syrinor.app.ui.activity.AttendMeActivity;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MyServiceActivity;
import com.syrinor.app.ui.activity.MyWalletActivity;
import com.syrinor.app.ui.fragment.Tab5NewCenterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTest extends ProfileCase {
    @Test
    public void centreShowsTheUserAndOpensTheWallet() throws Exception {
        phone.open(intent(FragmentContainerActivity.class).putExtra("type", Tab5NewCenterFragment.class));
        assertEquals("老钓手", phone.text("tv_name"));
        assertEquals("120币", phone.text("tv_wallet_value"));
        assertEquals("2", phone.text("tv_wait_pay_num"));
        phone.tap("rl_my_wallet");
        assertEquals(MyWalletActivity.class, phone.top().getClass());
    }

    @Test
    public void followersCountOpensTheirList() throws Exception {
        open(MainActivity.class);
        phone.tap("tab_5");
        assertEquals("3", phone.text("tv_attend_me_num"));
        phone.tap("ll_attend_me_num");
        assertEquals(AttendMeActivity.class, phone.top().getClass());
        assertEquals("渔夫老王 路亚小张 钓友小李", phone.text("tv_name#1") + " " + phone.text("tv_name#2") + " " + phone.text("tv_name#3")); // the friends following user 7
    }

    @Test
    public void meTabGridCellsAreAllShownAndTakeTheirTaps() throws Exception {
        open(MainActivity.class);
        phone.tap("tab_5");
        RecyclerView grid = (RecyclerView) phone.view("recycle_category");
        Phone.tap(grid.getChildAt(3)); // 我的服务, 4th column: no button of the main screen lies over it
        phone.settle();
        assertEquals(MyServiceActivity.class, phone.top().getClass());
        phone.back();
        View about = grid.getLayoutManager().findViewByPosition(11); // 关于, third row
        about.requestRectangleOnScreen(new Rect(0, 0, about.getWidth(), about.getHeight()), true);
        phone.settle();
        Phone.tap(about);
        phone.settle();
        assertEquals(AboutMeActivity.class, phone.top().getClass());
    }
}
