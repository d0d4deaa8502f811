package com.syrinor.app.ui.activity.circle;

import android.view.View;

class RichHolderClickListener implements View.OnClickListener {
   final DynamicDetailAdapter adapter;
   final DynamicDetailAdapter.CircleDetailRichHolder holder;

   RichHolderClickListener(DynamicDetailAdapter adapter, DynamicDetailAdapter.CircleDetailRichHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   /**
    * Every click calls vote with 2. The animation follows only when the callback's onDone
    * runs.
    */
   @Override
   public void onClick(View view) {
      this.adapter.vote(2, new RichHolderCallback(this));
   }
}
