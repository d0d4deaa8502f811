package com.syrinor.app.ui.activity.circle;

class AskAnimRunnable implements Runnable {
    final AskAnimCallback callback;

    AskAnimRunnable(AskAnimCallback askAnimCallback) {
        this.callback = askAnimCallback;
    }

    @Override
    public void run() {
        AskItemClickListener itemClickListener = this.callback.listener;
        DynamicDetailAdapter.access$13500(itemClickListener.adapter, itemClickListener.holder.detail_yyy_ll_contain, itemClickListener.holder.mFlPackageAnim, 1);
    }
}
