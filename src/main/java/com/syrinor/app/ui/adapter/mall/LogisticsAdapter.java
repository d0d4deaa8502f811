/*
 * Shows each logistics trace's station text with 12dp top, bottom and right margins and 13dp text
 * size, colouring the first two layout positions black and the rest grey.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallLogisticsBean;

public class LogisticsAdapter extends BaseQuickAdapter<MallLogisticsBean.MallLogisticsResult.MallLogisticsTrace, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallLogisticsBean.MallLogisticsResult.MallLogisticsTrace item) {
        // The layout position counts header views, so with no headers the traces at 0 and 1 are
        // black, while each header row shifts that pair down by one.
        int position = helper.getLayoutPosition(); // 当前item
        TextView tv = helper.getView(R.id.tv_text);
        String text = item.getAcceptStation();
        // The cast requires the text view's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tv.getLayoutParams();
        params.bottomMargin = SizeUtils.dp2px(12);
        params.topMargin = SizeUtils.dp2px(12);
        params.rightMargin = SizeUtils.dp2px(12);
        tv.setLayoutParams(params);
        // Using DIP rather than SP keeps the size fixed regardless of the system font scale
        // setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        if (position<=1) {
            tv.setTextColor(Color.BLACK);
        } else {
            tv.setTextColor(Color.parseColor("#A9A9A9"));
        }
        tv.setText(text);
    }
}
