/*
 * Receives the vote-done notice for a fish item and posts the follow-up animation through
 * runOnUiThread, so it runs on the UI thread whichever thread calls onDone.
 */
package com.syrinor.app.ui.activity.circle;

import com.syrinor.app.ui.activity.DynamicDetailActivity;

class FishAnimCallback implements DynamicDetailAdapter.OnVoteDoneListener {

    FishAnimCallback(FishAskClickListener fishAskClickListener) {
        this.listener = fishAskClickListener;
    }

    final FishAskClickListener listener;

    @Override
    public void onDone() {
        ((DynamicDetailActivity) this.listener.adapter.context ).runOnUiThread(new FishAnimRunnable(this));
    }
}
