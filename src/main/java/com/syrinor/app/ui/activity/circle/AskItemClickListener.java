/*
 * Handles a tap on an ask item. When either the u_is_d or u_is_y flag equals 1, or the current
 * user id equals the item's userid, it opens YouYingYangACT for the item's ask id. Otherwise it
 * casts a type-1 vote, and once that vote is done AskAnimCallback and AskAnimRunnable come back to
 * this listener to animate its holder's views.
 */
package com.syrinor.app.ui.activity.circle;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.dynamic.DynamicInfo;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.jj.YouYingYangACT;

class AskItemClickListener implements View.OnClickListener {
    final DynamicDetailAdapter adapter;
    final DynamicInfo info;
    final DynamicDetailAdapter.ReportViewHolder holder;

    AskItemClickListener(DynamicDetailAdapter dynamicDetailAdapter, DynamicInfo dynamicInfo, DynamicDetailAdapter.ReportViewHolder reportViewHolder) {
        this.adapter = dynamicDetailAdapter;
        this.info = dynamicInfo;
        this.holder = reportViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The adapter context must be a DynamicDetailActivity, or this cast throws.
        if ( this.info.getU_is_d() == 1 || this.info.getU_is_y() == 1 ||
                ( (DynamicDetailActivity) this.adapter.context).getMyId() == this.info.getUserid()) {
            Intent intent = new Intent(this.adapter.context, YouYingYangACT.class);
            // The ask id travels under an empty extra key.
            intent.putExtra("", this.info.getAsk_id());
            this.adapter.context.startActivity(intent);
            ( (BaseActivity)this.adapter.context ).smoothEntry();
            // Returning here means no vote is cast when the detail screen opens instead.
            return;
        }
        this.adapter.vote(1, new AskAnimCallback(this));
    }
}
