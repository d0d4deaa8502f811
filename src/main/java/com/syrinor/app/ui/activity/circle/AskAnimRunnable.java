/*
 * Plays the vote animation for the ask item on the UI thread, reaching the adapter and holder
 * views through the callback's listener.
 */
package com.syrinor.app.ui.activity.circle;

class AskAnimRunnable implements Runnable {
    final AskAnimCallback callback;

    AskAnimRunnable(AskAnimCallback askAnimCallback) {
        this.callback = askAnimCallback;
    }

    @Override
    public void run() {
        AskItemClickListener itemClickListener = this.callback.listener;
        // The final argument 1 matches the vote type this listener's vote() call uses.
        itemClickListener.adapter.playAnimation(itemClickListener.holder.detail_yyy_ll_contain, itemClickListener.holder.mFlPackageAnim, 1);
    }
}
