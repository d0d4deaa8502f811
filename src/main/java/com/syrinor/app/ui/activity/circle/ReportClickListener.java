/*
 * Casts a type-2 vote for a report item on every tap, with none of the checks the ask listeners
 * make. Once the vote is done, ReportAnimCallback and ReportAnimRunnable animate the holder's
 * views.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final DynamicDetailAdapter adapter;
    final DynamicDetailAdapter.ReportViewHolder holder;

    ReportClickListener(DynamicDetailAdapter adapter, DynamicDetailAdapter.ReportViewHolder reportViewHolder) {
        this.adapter = adapter;
        this.holder = reportViewHolder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.vote(2, new ReportAnimCallback(this));
    }
}
