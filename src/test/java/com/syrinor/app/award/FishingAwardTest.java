package com.syrinor.app.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.AwardActivity;
import com.syrinor.app.ui.activity.FishingAwardDetailActivity;
import com.syrinor.app.ui.activity.FishingAwardListActivity;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.RotateWheelActivity;
import com.syrinor.app.ui.activity.award.AwardHomeActivity;
import com.syrinor.app.ui.fragment.Tab2NewFishingAwardFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Fishing award "作钓有奖" (B.10) and the award screens nothing in the app opens yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FishingAwardTest {
    private Phone phone;

    @After
    public void close() throws Exception {
        AwardData.close(phone);
    }

    /** The fishing-award page in the app's own fragment host (its tab host, Tab2NewFragment, is not on the home screen). */
    private String tab() throws Exception {
        phone = AwardData.start(false);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class).putExtra("type", Tab2NewFishingAwardFragment.class));
        return AwardData.screen(phone);
    }

    @Test
    public void tabShowsLatestWinnerRoundsReportsAndPastRounds() throws Exception {
        String s = tab();
        assertTrue(s, s.contains("第300期(最新中奖)") && s.contains("期号：301") && s.contains("期号：302") && s.contains("2人已参与，待揭晓"));
        assertTrue(s, s.contains("2人已参与，满20人揭晓")); // round 301's two join records
        phone.view("simple_recycle").scrollBy(0, 1000);
        phone.settle();
        assertTrue(AwardData.screen(phone).contains("东湖作钓报告"));
        phone.view("simple_recycle").scrollBy(0, -1000); // back up to the header
        phone.settle();
        phone.tap("tv_single_fisher_more");
        assertTrue(phone.top() instanceof FishingAwardListActivity);
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("期号：300") && s.contains("发布四星报告喜获价值268元的路亚轮") && s.contains("期号：299"));
    }

    @Test
    public void roundDetailShowsPrizeAndJoinedFishers() throws Exception {
        tab();
        AwardData.tapText(phone, "期号：301");
        assertTrue(phone.top() instanceof FishingAwardDetailActivity);
        assertTrue(AwardData.screen(phone).contains("本期奖品：路亚轮"));
        phone.view("scroll_view").scrollBy(0, 2000);
        phone.settle();
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("参与号码：30100001") && s.contains("参与号码：30100002"));
    }

    /** A drawn round's lucky number is its won join's: round 300's only join has the round's first number. */
    @Test
    public void winnerNumberFollowsTheRoundsJoins() throws Exception {
        tab();
        AwardData.tapText(phone, "第300期(最新中奖)");
        assertTrue(phone.top() instanceof FishingAwardDetailActivity);
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("3\n0\n0\n0\n0\n0\n0\n1\n"));
    }

    @Test
    public void hongyunHomeAsAScreen() throws Exception {
        phone = AwardData.start(false);
        phone.open(AwardHomeActivity.class);
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("钓友七 喜获鸿运，以10元购买到了价值199元的碳素鱼竿") && s.contains("第1051期"));
    }

    @Test
    public void giftPackOpensToTheAmount() throws Exception {
        phone = AwardData.phone();
        phone.open(new Intent(RuntimeEnvironment.getApplication(), AwardActivity.class).putExtra("money", "8.8"));
        assertEquals("8.8", phone.text("tv_award"));
        assertFalse(phone.top().isFinishing());
    }

    @Test
    public void luckyWheelSpinsOnTap() throws Exception {
        phone = AwardData.phone();
        phone.open(RotateWheelActivity.class);
        View wheel = phone.view("rotatewheel_view");
        Bitmap before = draw(wheel);
        phone.tap("rotatewheel_view");
        assertFalse(before.sameAs(draw(wheel)));
    }

    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
