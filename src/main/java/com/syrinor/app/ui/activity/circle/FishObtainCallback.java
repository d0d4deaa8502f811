/*
 * FishObtainClickListener passes this to every mode-2 vote. onDone queues FishObtainAnimRunnable
 * with runOnUiThread, which requires the adapter's context to be a DynamicDetailActivity.
 */
package com.syrinor.app.ui.activity.circle;

import com.syrinor.app.ui.activity.DynamicDetailActivity;

class FishObtainCallback implements DynamicDetailAdapter.OnVoteDoneListener {
   final FishObtainClickListener clickListener;

   FishObtainCallback(FishObtainClickListener clicklistener) {
      this.clickListener = clicklistener;
   }

   @Override
   public void onDone() {
      ((DynamicDetailActivity)this.clickListener.adapter.context).runOnUiThread(new FishObtainAnimRunnable(this));
   }
}
