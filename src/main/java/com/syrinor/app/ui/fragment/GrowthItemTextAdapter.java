/*
 * Binds the nested rows under each growth task card. Each TaskGuideItem shows its title in tv_one,
 * and in tv_two its points value in orange between a fixed prefix and suffix. GrowthTaskAdapter
 * creates one of these per bound card and feeds it that card's item list.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.TaskGuideBean;

class GrowthItemTextAdapter extends BaseQuickAdapter<TaskGuideBean.TaskGuideItem, BaseViewHolder> {
    final GrowthTaskAdapter adapter;

    GrowthItemTextAdapter(GrowthTaskAdapter adapter, int item_text_two_line) {

        super(item_text_two_line);
        this.adapter = adapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskGuideBean.TaskGuideItem item) {
        TextView tvOne = helper.getView(R.id.tv_one);
        TextView tvTwo = helper.getView(R.id.tv_two);
        tvOne.setText(item.getItemTitle());
        // The foreground color applies only to the span just appended, so only the number is
        // orange; e.g. content "200" renders as prefix, orange 200, suffix.
        SpannableStringBuilder builder = new SpanUtils().append("已获得：").append(item.getItemContent()).setForegroundColor(Color.parseColor("#FF6C33"))
                .append("点经验值").create();
        tvTwo.setText(builder);
    }
}
