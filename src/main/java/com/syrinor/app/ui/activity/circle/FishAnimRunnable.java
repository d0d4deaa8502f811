package com.syrinor.app.ui.activity.circle;

class FishAnimRunnable implements Runnable {
    final FishAnimCallback callback;

    FishAnimRunnable(FishAnimCallback fishAnimCallback) {
        this.callback = fishAnimCallback;
    }

    @Override
    public void run() {
        FishAskClickListener itemClickListener = this.callback.listener;
        DynamicDetailAdapter.access$13500(itemClickListener.adapter, itemClickListener.holder.detail_yyy_ll_contain, itemClickListener.holder.mFlPackageAnim, 1);
    }
}
