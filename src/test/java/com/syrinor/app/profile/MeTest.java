package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;

import com.syrinor.app.ui.activity.FragmentContainerActivity;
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
}
