/*
 * Binds the item rows inside one task section; each row shows a task line and its earned-points
 * text built by buildTaskItems.
 */
package com.syrinor.app.ui.fragment;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.TaskGuideBean;

/*package*/ class TaskItemAdapter extends BaseQuickAdapter<TaskGuideBean.TaskGuideItem, BaseViewHolder> {
    final TaskAdapter adapter;

    TaskItemAdapter(TaskAdapter adapter, int layoutResId) {
        super(layoutResId);
        this.adapter = adapter;
    }

    /**
     * tv_one gets the line copied from the fragment's content arrays, and tv_two gets the points
     * text set per item.
     */
    @Override
    protected void convert(BaseViewHolder holder, TaskGuideBean.TaskGuideItem item) {
        TextView oneTv = holder.getView(R.id.tv_one);
        TextView twoTv = holder.getView(R.id.tv_two);

        oneTv.setText(item.getItemTitle());
        twoTv.setText(item.getItemContent());
    }
}
