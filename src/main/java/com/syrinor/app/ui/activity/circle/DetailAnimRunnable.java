/*
 * After a mode-1 vote on a CircleDetailHolder finishes, DetailCallback hands this runnable to the
 * activity's UI thread. run reaches the adapter and holder through callback.clickListener, has the
 * adapter play animation 1 from detail_yyy_ll_contain into mFlPackageAnim, and then posts a
 * KeyValueHolder event on the default EventBus.
 */
package com.syrinor.app.ui.activity.circle;

import android.widget.LinearLayout;

import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;

import org.greenrobot.eventbus.EventBus;

class DetailAnimRunnable implements Runnable {
   final DetailCallback callback;

   DetailAnimRunnable(DetailCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      DetailClickListener clicklistener = this.callback.clickListener;
      DynamicDetailAdapter adapter = clicklistener.adapter;
      LinearLayout container = clicklistener.holder.detail_yyy_ll_contain;
      clicklistener = this.callback.clickListener;
      adapter.playAnimation(container, clicklistener.holder.mFlPackageAnim, 1);
      // Created only after the playAnimation call, so the event follows the animation call on the
      // same thread.
      KeyValueHolder event = new KeyValueHolder(ShortVideoScrollActivity.EVENT_BUS_BAOHU);
      EventBus.getDefault().post(event);
   }
}
