/*
 * Binds each ActivityRecord to a row with its time, its remark and a signed amount colored by
 * direction.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.ActivityRecord;

/**
 * Description: 赠送券app的明细
 */
public class VoucherLogAdapter extends BaseQuickAdapter<ActivityRecord, BaseViewHolder> {

    public VoucherLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityRecord item) {
        TextView tv_exp_detail = helper.getView(R.id.tv_exp_detail);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_exp_value = helper.getView(R.id.tv_exp_value);

        tv_time.setText(item.getAdd_time());
        StringBuilder sb=new StringBuilder();
        // The sign and color come from act, not from amount: act -1 with amount 5 shows a red
        // "-5", and act 0 or above shows a "+" in the theme color.
        if(item.getAct()<0){
            sb.append("-");
            tv_exp_value.setTextColor(Color.RED);
        }else{
            sb.append("+");
            tv_exp_value.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }
        sb.append(item.getAmount());
        tv_exp_value.setText(sb);
        tv_exp_detail.setText(item.getRemark());
    }
}
