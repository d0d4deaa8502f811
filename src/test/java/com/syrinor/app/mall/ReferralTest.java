package com.syrinor.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import com.syrinor.app.Phone;
import com.syrinor.app.entity.GoodsClassifyBean;
import com.syrinor.app.ui.activity.ApplyRebateActivity;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.mall.FishmallIncomeDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallSaveDetailActivity;
import com.syrinor.app.ui.activity.mall.MyCustomerActivity;
import com.syrinor.app.ui.activity.mall.MyVipCardDetailActivity;
import com.syrinor.app.ui.fragment.Tab5NewCenterFragment;
import com.syrinor.app.ui.fragment.TaobaoHomeClassifyFragment;
import com.syrinor.app.ui.fragment.TaobaoHomeTodaySaleFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The buyer's mall pages of the "me" centre: referral income, savings, customers, discount cards; Taobao cashback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReferralTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = Mall.start();
    }

    @Test
    public void incomeIsListedPerTab() throws Exception {
        Mall.open(phone, FishmallIncomeDetailActivity.class);
        assertEquals("江海 5.4米台钓竿|飞鱼 尼龙主线 100米|", Mall.texts(phone, "tv_title"));
        phone.tap("tv_text#2");
        assertEquals("飞鱼 碳素子线|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void savingsAreListed() throws Exception {
        Mall.open(phone, FishmallSaveDetailActivity.class);
        assertEquals("江海 5.4米台钓竿|野战蓝鲫 饵料|", Mall.texts(phone, "tv_title"));
    }

    @Test
    public void customersAreSearchedByNickname() throws Exception {
        Mall.open(phone, MyCustomerActivity.class);
        assertEquals("钓友9|老钓手|", Mall.texts(phone, "tv_name"));
        phone.type("et_search", "老");
        ((android.widget.TextView) phone.view("et_search")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertEquals("老钓手|", Mall.texts(phone, "tv_name"));
    }

    @Test
    public void discountCardsShowSummaryAndCards() throws Exception {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class).putExtra("type", Tab5NewCenterFragment.class));
        assertEquals("2", phone.text("tv_vip_card_num")); // the "me" centre counts the user's cards
        phone.tap("ll_my_vip_card");
        assertTrue(phone.top() instanceof MyVipCardDetailActivity);
        assertEquals("2张", phone.text("tv_sum_num"));
        assertEquals("卡号：VC001|卡号：VC002|", Mall.texts(phone, "tv_card_no"));
    }

    @Test
    public void cashbackOrderNeedsANumberAndIsListed() throws Exception {
        Mall.open(phone, ApplyRebateActivity.class);
        phone.tap("stv_commit_apply");
        assertEquals("请输入订单号", phone.toasts().get(0));
        phone.type("et_order_num", "2024050298765").tap("stv_commit_apply");
        assertEquals("订单提交成功", phone.toasts().get(0));
        assertTrue(Mall.texts(phone, "tv_order_id").contains("2024050298765"));
    }

    @Test
    public void taobaoPagesListGoods() throws Exception {
        Bundle args = new Bundle();
        args.putString("type", "1");
        TaobaoHomeTodaySaleFragment sale = new TaobaoHomeTodaySaleFragment();
        sale.setArguments(args);
        Mall.showTab(phone, sale);
        assertTrue(Mall.texts(phone, "tv_title").matches(".*碳素台钓竿 4.5米\\|.*路亚假饵套装\\|"));
        args.putSerializable("angel_class", new GoodsClassifyBean());
        TaobaoHomeClassifyFragment classify = new TaobaoHomeClassifyFragment();
        classify.setArguments(args);
        Mall.showTab(phone, classify);
        assertTrue(Mall.texts(phone, "tv_title").matches(".*碳素台钓竿 4.5米\\|.*路亚假饵套装\\|"));
    }
}
