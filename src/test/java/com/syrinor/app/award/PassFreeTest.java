package com.syrinor.app.award;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.syrinor.app.Phone;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderManageActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeConfirmActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeLogActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeStartActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Pass-free "闯关免单" (B.11): home and goods, confirmation, the answer rounds, the attempt log. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PassFreeTest {
    private Phone phone;

    @After
    public void close() throws Exception {
        AwardData.close(phone);
    }

    /** A paid order's pass-free start, as the mall's pay and order screens open it (ORDER_ID). */
    private void startRound() throws Exception {
        phone = AwardData.start(false);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), PassFreeConfirmActivity.class).putExtra("ORDER_ID", "31"));
        phone.tap("iv_start").tap("stv_start");
    }

    @Test
    public void homeShowsGoodsByCategoryAndOpensCartAndOrders() throws Exception {
        phone = AwardData.start(false);
        AwardData.route(phone, "mall_miandan");
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("路亚竿 2.1米") && s.contains("纺车轮") && !s.contains("鱼线 100米"));
        phone.tap("iv_tab");
        AwardData.tapText(phone, "线组配件");
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("鱼线 100米") && !s.contains("纺车轮"));
        AwardData.tapText(phone, "鱼线 100米"); // its detail, added to the pass-free cart
        phone.tap("stv_add_shop_cart").tap("stv_sure").tap("ll_to_shopping_cart");
        assertTrue(phone.top() instanceof MallCartActivity && AwardData.screen(phone).contains("鱼线 100米")); // the line named from its goods
        phone.back().back();
        phone.tap("stv_add_shop_cart");
        assertTrue(phone.top() instanceof MallCartActivity);
        assertEquals(2, phone.top().getIntent().getIntExtra("INFO_TYPE", 0));
        phone.back().tap("right_layout");
        assertTrue(phone.top() instanceof MallOrderManageActivity);
        s = AwardData.screen(phone);
        assertTrue(s, s.contains("路亚竿 2.1米") && s.contains("纺车轮") && !s.contains("碳素鱼竿")); // the user's pass-free orders only
    }

    @Test
    public void confirmationStartsARoundWhoseRightAnswerWinsTheReward() throws Exception {
        startRound();
        assertTrue(phone.top() instanceof PassFreeStartActivity);
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("路亚竿") && s.contains("闯关第一局") && s.contains("订单金额\n¥100.0"));
        phone.tap("bt_single");
        assertTrue(AwardData.screen(phone).contains("恭喜您第1局闯关成功！"));
        phone.tap("stv_over");
        assertTrue(AwardData.screen(phone).contains("领取成功，金额已转入到您的乐钓余额！"));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailActivity.class).putExtra("ORDER_ID", "31"));
        assertTrue(AwardData.screen(phone).contains("已返25%，¥25.0")); // the claimed round's reward, from the attempt kept
    }

    @Test
    public void rightAnswerGoesOnAndAWrongOneEndsThePassFree() throws Exception {
        startRound();
        phone.tap("bt_single").tap("stv_next_pass");
        assertTrue(AwardData.screen(phone).contains("您确定继续挑战下一局吗？"));
        phone.tap("stv_next_pass");
        assertTrue(AwardData.screen(phone).contains("闯关第二局"));
        phone.tap("bt_single");
        assertTrue(AwardData.screen(phone).contains("很遗憾，判断失误，闯关失败！"));
        phone.tap("stv_close");
        assertTrue(phone.top() instanceof MallOrderDetailActivity);
        String s = AwardData.screen(phone);
        assertTrue(s, !s.contains("闯关第二局") && s.contains("很遗憾，闯关失败")); // the wrong answer is kept: the order's pass-free is over
    }

    @Test
    public void threeRightAnswersReturnTheWholeOrder() throws Exception {
        startRound();
        phone.tap("bt_single").tap("stv_next_pass").tap("stv_next_pass"); // 3 hooks
        phone.tap("bt_double").tap("stv_next_pass").tap("stv_next_pass"); // 4 hooks
        assertTrue(AwardData.screen(phone).contains("闯关第三局"));
        phone.tap("bt_single"); // 5 hooks
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("恭喜您第三局闯关成功！") && s.contains("100.0元"));
    }

    @Test
    public void orderDetailOpensTheAttemptLogListingTheRounds() throws Exception {
        phone = AwardData.start(false);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailActivity.class).putExtra("ORDER_ID", "32"));
        AwardData.tapText(phone, "闯关记录"); // the goods line's button
        assertTrue(phone.top() instanceof PassFreeLogActivity);
        String s = AwardData.screen(phone);
        assertTrue(s, s.contains("返现总金额：¥0.0") && s.contains("第一局\n正确\n25%\n¥20.0") && s.contains("第二局\n错误\n0%") && s.contains("第三局\n—"));
    }
}
