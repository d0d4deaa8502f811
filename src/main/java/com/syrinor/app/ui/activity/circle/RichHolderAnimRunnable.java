/*
 * Runs the mode-2 animation for a CircleDetailRichHolder. RichHolderCallback queues it on the UI
 * thread, and run passes the holder's detail_yd_ll_contain and mFlPackageAnim to playAnimation.
 */
package com.syrinor.app.ui.activity.circle;

import android.widget.LinearLayout;

class RichHolderAnimRunnable implements Runnable {
   final RichHolderCallback callback;

   RichHolderAnimRunnable(RichHolderCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      RichHolderClickListener clicklistener = this.callback.clickListener;
      DynamicDetailAdapter adapter = clicklistener.adapter;
      LinearLayout container = clicklistener.holder.detail_yd_ll_contain;
      clicklistener = this.callback.clickListener;
      adapter.playAnimation(container, clicklistener.holder.mFlPackageAnim, 2);
   }
}
