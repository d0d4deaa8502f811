/*
 * Runs the mode-1 animation for a CircleDetailRichHolder. RichDetailCallback queues it, and run
 * passes detail_yyy_ll_contain and mFlPackageAnim to playAnimation; unlike DetailAnimRunnable, it
 * posts no EventBus event afterwards.
 */
package com.syrinor.app.ui.activity.circle;

import android.widget.LinearLayout;

class RichDetailAnimRunnable implements Runnable {
   final RichDetailCallback callback;

   RichDetailAnimRunnable(RichDetailCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      RichDetailClickListener clicklistener = this.callback.clickListener;
      DynamicDetailAdapter adapter = clicklistener.adapter;
      LinearLayout container = clicklistener.holder.detail_yyy_ll_contain;
      clicklistener = this.callback.clickListener;
      adapter.playAnimation(container, clicklistener.holder.mFlPackageAnim, 1);
   }
}
