/*
 * Plays the vote animation for the report item on the UI thread, using the detail_yd_ll_contain
 * view rather than the one the ask items use.
 */
package com.syrinor.app.ui.activity.circle;

class ReportAnimRunnable implements Runnable {
    final ReportAnimCallback callback;

    ReportAnimRunnable(ReportAnimCallback reportAnimCallback) {
        this.callback = reportAnimCallback;
    }

    @Override
    public void run() {
        ReportClickListener itemClickListener = this.callback.listener;
        // The final argument 2 matches the vote type ReportClickListener passes to vote().
        itemClickListener.adapter.playAnimation(itemClickListener.holder.detail_yd_ll_contain, itemClickListener.holder.mFlPackageAnim, 2);
    }
}
