/*
 * Plays the vote animation for the fish item on the UI thread, reaching the adapter and holder
 * views through the callback's listener.
 */
package com.syrinor.app.ui.activity.circle;

class FishAnimRunnable implements Runnable {
    final FishAnimCallback callback;

    FishAnimRunnable(FishAnimCallback fishAnimCallback) {
        this.callback = fishAnimCallback;
    }

    @Override
    public void run() {
        FishAskClickListener itemClickListener = this.callback.listener;
        // The final argument 1 matches the vote type FishAskClickListener passes to vote().
        itemClickListener.adapter.playAnimation(itemClickListener.holder.detail_yyy_ll_contain, itemClickListener.holder.mFlPackageAnim, 1);
    }
}
