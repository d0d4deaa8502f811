/*
 * Binds group-booking records for the managing side. Each row shows the category and group size,
 * the duration with start and end times, the original and group prices, the joined and fished
 * counts, the expected income, and a status badge. The status value picks the badge's label and
 * one color, which is applied to both the badge's text and its stroke.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.MergeBossManageBean;
import com.syrinor.app.view.SuperTextView;

public class MergeBossManageAdapter  extends BaseQuickAdapter<MergeBossManageBean, BaseViewHolder> {
    public MergeBossManageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MergeBossManageBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_src_price = helper.getView(R.id.tv_src_price);
        TextView tv_merge_price = helper.getView(R.id.tv_merge_price);
        TextView tv_already_merge_num = helper.getView(R.id.tv_already_merge_num);
        TextView tv_merge_income = helper.getView(R.id.tv_merge_income);
        SuperTextView stv_merge_statues = helper.getView(R.id.stv_merge_statues);

        int infotype = item.getInfotype();
        // infotype 3 picks one label; every other value shows the other.
        tv_type.setText("类别: "+(infotype==3? "偷驴":"全天")+"("+item.getNumber()+"人团)");
        tv_time.setText("时长: "+item.getHours()+"小时"+"("+item.getZd_start_time()+"-"+item.getZd_end_time()+")");
        tv_src_price.setText("原价: ¥"+item.getPrice());
        tv_merge_price.setText("团价: ¥"+item.getZk_price());
        // Both counts are drawn in red, with a 10dp gap, converted to pixels, between the two
        // parts.
        tv_already_merge_num.setText(new SpanUtils().append("已拼: ").append(String.valueOf(item.getPin_number())).setForegroundColor(Color.RED).append("人").appendSpace(
                SizeUtils.dp2px(10))
                .append("已作钓: ").append(String.valueOf(item.getZd_number())).setForegroundColor(Color.RED).append("人").create());
        tv_merge_income.setText(new SpanUtils().append("预计收入: ").append("¥"+item.getTotal_price()).setForegroundColor(Color.RED).create());
        int status = item.getStatus();
        // These defaults remain for status 0 and for any value outside 1 to 4.
        String text = "拼团中";
        int millColor = R.color.star_bg_color;
        switch (status){
             case 1:
                 text = "已拼成";
                 millColor = R.color.theme_color;
                 break;

            case 2:
                text = "已失效";
                millColor = R.color.gray_pressed;
                break;

            case 3:
                text = "作钓中";
                millColor = R.color.red;
                break;

            case 4:
                text = "作钓完成";
                millColor = R.color.color_fish_finish;
                break;
        }

        stv_merge_statues.setText(text);
        // millColor holds a color resource id, so it is resolved to a color value before use.
        stv_merge_statues.setTextColor(mContext.getResources().getColor(millColor));
        stv_merge_statues.setStrokeColor(mContext.getResources().getColor(millColor));


    }
}
