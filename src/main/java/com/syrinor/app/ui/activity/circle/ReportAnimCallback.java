/*
 * Receives the vote-done notice for a report item and posts the follow-up animation through
 * runOnUiThread, so it runs on the UI thread whichever thread calls onDone.
 */
package com.syrinor.app.ui.activity.circle;

import com.syrinor.app.ui.activity.DynamicDetailActivity;

class ReportAnimCallback implements DynamicDetailAdapter.OnVoteDoneListener {

    ReportAnimCallback(ReportClickListener reportClickListener) {
        this.listener = reportClickListener;
    }

    final ReportClickListener listener;

    @Override
    public void onDone() {
        ((DynamicDetailActivity) this.listener.adapter.context).runOnUiThread( new ReportAnimRunnable(this));
    }
}
