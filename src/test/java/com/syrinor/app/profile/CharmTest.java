package com.syrinor.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrinor.app.ui.activity.BaohuWindowActivity;
import com.syrinor.app.ui.activity.BuyBaohufuActivity;
import com.syrinor.app.ui.activity.ExchangeBaohufuActivity;
import com.syrinor.app.ui.activity.MyBaohufuActivity;
import com.syrinor.app.ui.activity.MyWalletActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CharmTest extends ProfileCase {
    int records() throws Exception {
        return get("baohufu/?model=list&auth_token=tok7").split("\"act\"").length - 1;
    }

    @Test
    public void myCharmsShowBalanceAndRecords() throws Exception {
        open(MyWalletActivity.class);
        phone.step("route:user_baohufu");
        phone.settle();
        assertEquals(MyBaohufuActivity.class, phone.top().getClass());
        assertEquals("3张", phone.text("tv_my_baohufu"));
        assertEquals("送给 钓鱼王", phone.text("tv_exp_detail#1"));
        assertEquals("+5张", phone.text("tv_exp_value#2"));
    }

    @Test
    public void buyingWithCoinsIsUnpaidUntilPaid() throws Exception {
        open(MyBaohufuActivity.class);
        phone.tap("stv_buy_baohufu");
        assertEquals(BuyBaohufuActivity.class, phone.top().getClass());
        phone.tap("bt_pay").tap("dialog_complete_ok"); // 10 charms for 1 coin
        assertEquals("[爆护符购买未支付]", phone.toasts().toString());
        assertEquals(2, records());
        Backend.markPaid("10");
        phone.tap("bt_pay").tap("dialog_complete_ok");
        assertEquals("成功购买10张爆护符，赶快去赠送吧！", phone.text("tv_content"));
        assertEquals(3, records());
        open(MyBaohufuActivity.class); // 10 more charms, a gain row, and 10 × 0.1 coins less
        assertEquals("13张 购买爆护符 +10张", phone.text("tv_my_baohufu") + " " + phone.text("tv_exp_detail#1") + " " + phone.text("tv_exp_value#1"));
        assertTrue(get("user/?model=getcoin&auth_token=tok7").contains("\"coin\":119,"));
    }

    @Test
    public void aTypedCountKeepsToNineDigits() throws Exception {
        open(BuyBaohufuActivity.class);
        phone.type("et_num", "99999999999").tap("bt_pay"); // more digits than a count holds: the field keeps nine
        assertEquals("您确定花费99999999.9币购买999999999张爆护符吗?", phone.text("tv_desc_1"));
        phone.open(intent(BaohuWindowActivity.class).putExtra("type", 3).putExtra("angel_intro", 8).putExtra("userId", 8));
        phone.type("et_baohu_num", "99999999999"); // and the give screen's count, after its 1
        assertEquals("199999999", phone.text("et_baohu_num"));
    }

    @Test
    public void charmsAreGivenWithinTheBalance() throws Exception {
        android.content.Intent give = intent(BaohuWindowActivity.class).putExtra("type", 3).putExtra("angel_intro", 8).putExtra("userId", 8);
        phone.open(give);
        assertEquals("您的爆护符还剩3", phone.text("tv_hint_num"));
        phone.type("et_baohu_num", "0").tap("bt_give"); // 10
        assertEquals("[您的爆护符已不足10]", phone.toasts().toString());
        phone.back().open(give);
        phone.tap("stv_add_num").tap("bt_give"); // 2
        assertTrue(get("baohufu/?model=list&auth_token=tok7").contains("\"amount\":\"2\""));
        assertEquals(3, records());
        open(MyBaohufuActivity.class);
        assertEquals("1张", phone.text("tv_my_baohufu")); // 3 less the 2 given
        assertEquals("3张 4张", phone.text("tv_my_send_baohufu") + " " + phone.text("tv_my_receive_baohufu")); // given in all; given to me
        assertEquals("送给 渔夫老王", phone.text("tv_exp_detail#1")); // the new row names its receiver from users
        assertTrue(get("baohufu/?model=info&auth_token=tok8").contains("\"balance\":\"2\"")); // who holds the 2 now
    }

    @Test
    public void exchangeSendsNothingBeyondTheHeldCharms() throws Exception {
        open(ExchangeBaohufuActivity.class);
        phone.type("et_baohu_num", "2").tap("stv_exchange_baohufu");
        // the balance it checks is read under a key the code hides (""), so it counts 0 and refuses
        assertEquals(ExchangeBaohufuActivity.class, phone.top().getClass());
        assertEquals(2, records());
    }
}
