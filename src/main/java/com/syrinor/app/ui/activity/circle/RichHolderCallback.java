/*
 * RichHolderClickListener passes this to every mode-2 vote. onDone casts the adapter's context to
 * DynamicDetailActivity and runs RichHolderAnimRunnable on its UI thread.
 */
package com.syrinor.app.ui.activity.circle;

import com.syrinor.app.ui.activity.DynamicDetailActivity;

class RichHolderCallback implements DynamicDetailAdapter.OnVoteDoneListener {
   final RichHolderClickListener clickListener;

   RichHolderCallback(RichHolderClickListener clicklistener) {
      this.clickListener = clicklistener;
   }

   @Override
   public void onDone() {
      ((DynamicDetailActivity)this.clickListener.adapter.context).runOnUiThread(new RichHolderAnimRunnable(this));
   }
}
