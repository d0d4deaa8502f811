/*
 * Receives the vote-done notice for an ask item and posts the follow-up animation through
 * runOnUiThread, so it runs on the UI thread whichever thread calls onDone.
 */
package com.syrinor.app.ui.activity.circle;

import com.syrinor.app.ui.activity.DynamicDetailActivity;

class AskAnimCallback implements DynamicDetailAdapter.OnVoteDoneListener {

    AskAnimCallback(AskItemClickListener askItemClickListener) {
        this.listener = askItemClickListener;
    }

    final AskItemClickListener listener;

    @Override
    public void onDone() {
        ((DynamicDetailActivity) this.listener.adapter.context).runOnUiThread(new AskAnimRunnable(this));
    }
}
