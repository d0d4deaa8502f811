/*
 * DetailClickListener passes this to the adapter's mode-1 vote. onDone runs DetailAnimRunnable
 * through runOnUiThread, so the adapter's context must be a DynamicDetailActivity.
 */
package com.syrinor.app.ui.activity.circle;

import com.syrinor.app.ui.activity.DynamicDetailActivity;

class DetailCallback implements DynamicDetailAdapter.OnVoteDoneListener {
   final DetailClickListener clickListener;

   DetailCallback(DetailClickListener clicklistener) {
      this.clickListener = clicklistener;
   }

   @Override
   public void onDone() {
      ((DynamicDetailActivity)this.clickListener.adapter.context).runOnUiThread(new DetailAnimRunnable(this));
   }
}
