/*
 * Binds wallet income and expense records. The main amount takes its sign and color from
 * is_income. An optional info block shows otherinfo with its own signed ratecoin, and the
 * description and time fill the rest of the row.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.IncomeRecordsBean;

public class MyWalletAdapter extends BaseQuickAdapter<IncomeRecordsBean, BaseViewHolder> {


    public MyWalletAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRecordsBean item) {
        TextView tvCoin = helper.getView(R.id.tv_coin);
        TextView tvInfoContent = helper.getView(R.id.tv_info_content);
        TextView tvInfoCoin = helper.getView(R.id.tv_info_coin);

        // Removes the literal .00 so whole amounts read short: 12.00 becomes 12, while 12.50
        // stays. getCoin must not be null, and any non-empty result must parse as a double.
        String coin = item.getCoin().replace(".00", "");
        // With an empty coin the text is cleared.
        if (!TextUtils.isEmpty(coin)) {
            // A positive amount gets + in theme color for income and - in red otherwise; zero
            // leaves the text blank, so 0.00, stripped to 0, shows nothing.
            if ("1".equals(item.getIs_income())) {
                // is_income: 1 收入, 否则支出
                tvCoin.setText(Double.parseDouble(coin) > 0 ? "+" + coin : "");
                tvCoin.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                tvCoin.setText(Double.parseDouble(coin) > 0 ? "-" + coin : "");
                tvCoin.setTextColor(Color.RED);
            }
        } else {
            tvCoin.setText("");
        }

        // Without otherinfo the info block is hidden and ratecoin is never read; with it, ratecoin
        // must parse as a float.
        if (TextUtils.isEmpty(item.getOtherinfo())) {
            helper.setVisible(R.id.rl_info_contain, false);
        } else {

            float ratecoin = Float.parseFloat(item.getRatecoin());
            // Zero hides the extra amount; a positive one gains a + unless it has one already, so
            // 5.00 shows +5.
            if (ratecoin == 0) {
                tvInfoCoin.setVisibility(View.GONE);
            } else {
                tvInfoCoin.setVisibility(View.VISIBLE);
                if (ratecoin > 0) {
                    String payCount = item.getRatecoin().replace(".00", "");
                    if (!payCount.contains("+")) {
                        payCount = "+" + payCount;
                    }
                    tvInfoCoin.setText(payCount);
                    tvInfoCoin.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                } else if (ratecoin < 0) {
                    // A negative value is shown raw with its own minus sign, in red like other
                    // outgoing amounts.
                    tvInfoCoin.setText(item.getRatecoin());
                    tvInfoCoin.setTextColor(Color.RED);
                }
            }

            tvInfoContent.setText(item.getOtherinfo());
            // Made visible again here because the other branch hides it and rows are recycled.
            helper.setVisible(R.id.rl_info_contain, true);
        }
        helper.setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_time, item.getAdd_time());

    }
}
