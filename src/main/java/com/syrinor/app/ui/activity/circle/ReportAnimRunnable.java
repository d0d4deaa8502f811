package com.syrinor.app.ui.activity.circle;

class ReportAnimRunnable implements Runnable {
    final ReportAnimCallback callback;

    ReportAnimRunnable(ReportAnimCallback reportAnimCallback) {
        this.callback = reportAnimCallback;
    }

    @Override
    public void run() {
        ReportClickListener itemClickListener = this.callback.listener;
        DynamicDetailAdapter.access$13500(itemClickListener.adapter, itemClickListener.holder.detail_yd_ll_contain, itemClickListener.holder.mFlPackageAnim, 2);
    }
}
