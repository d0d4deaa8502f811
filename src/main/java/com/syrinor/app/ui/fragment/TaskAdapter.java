/*
 * Renders each task section of TaskGuideFragment as a title, an action button and a nested list of
 * its items. Each bind wires the button to a new TaskItemClickListener keyed by the section's
 * type. It also gives the inner RecyclerView a new layout manager and a new TaskItemAdapter,
 * filled from the section's item list.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.TaskGuideBean;

/*package*/ class TaskAdapter extends BaseQuickAdapter<TaskGuideBean, BaseViewHolder> {
    final TaskGuideFragment fragment;

    TaskAdapter(TaskGuideFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    // Exposes the adapter's protected log tag to the click listener
    static String logTag() {
        return TAG;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskGuideBean t) {
        // Title and items come from fragment.taskBeans at the holder's layout position, not from
        // t. taskBeans is the same list that buildTaskItems hands to setNewData.
        int pos = holder.getLayoutPosition();

        TaskGuideBean itemBean = fragment.taskBeans.get(pos);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        TextView title = holder.getView(R.id.tv_title);
        TextView toFinish = holder.getView(R.id.stv_tofinish);
        int type = t.getType();
        // Types 20, 23 and 32 hide the button, and TaskItemClickListener starts no screen for any
        // of them.
        if(type == 20 || type == 23 || type == 32){
            toFinish.setVisibility(View.GONE);
        }else {
            toFinish.setVisibility(View.VISIBLE);
        }
        toFinish.setOnClickListener(new TaskItemClickListener(this,type,t));
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));
        final BaseQuickAdapter<TaskGuideBean.TaskGuideItem, BaseViewHolder> taskitemAdapter = new TaskItemAdapter(this,R.layout.item_text_two_line);
        recyclerView.setAdapter(taskitemAdapter);

        title.setText(itemBean.getTitle());
        taskitemAdapter.setNewData(itemBean.getItemList());

    }
}
