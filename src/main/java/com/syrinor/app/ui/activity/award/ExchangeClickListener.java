/*
 * Handles the exchange button on the award detail screen. It checks the entered count against the
 * activity's minimum and balance, then asks for confirmation and hands the count to
 * ExchangeConfirmListener.
 */
package com.syrinor.app.ui.activity.award;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.utils.DialogHelper;

class ExchangeClickListener implements View.OnClickListener {
    final AwardDetailActivity activity;
    final int payType;

    ExchangeClickListener(AwardDetailActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onClick(View view) {
        String input = activity.exchangeNumInput.getText().toString().trim();
        // Empty input or a count below minCount stops here; for example, with minCount 5 the input
        // "3" shows the minimum toast and nothing else runs.
        if (TextUtils.isEmpty(input) ||
                Integer.parseInt(input) < activity.minCount) {
            ToastUtils.showShort(String.format("本商品最少兑换%d个参与号码起", activity.minCount));
            return;
        }
        int count = Integer.parseInt(input);
        // 判断余额是否足够
        if (payType == 2) {
            if (activity.coinBalance < count * activity.mainGoods.getPrice()) {
                ToastUtils.showShort("余额不足，请充值~");
                return;
            }
        } else {
            if (Float.parseFloat(activity.voucherBalance) < count * activity.mainGoods.getPrice()) {
                ToastUtils.showShort("抵用券不足，请前往获取抵用券~");
                return;
            }
        }
        String content = "您确定兑换" + input + "个参与号码吗?";
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity,
                "温馨提示",
                content,
                "确定",
                "取消",
                ScreenUtils.getScreenWidth(),
                new ExchangeConfirmListener(this, count));
    }
}
