package com.syrinor.app.ui.activity.circle;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.dynamic.DynamicInfo;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.jj.YouYingYangACT;

class RichDetailClickListener implements View.OnClickListener {
   final DynamicDetailAdapter adapter;
   final DynamicInfo info;
   final DynamicDetailAdapter.CircleDetailRichHolder holder;

   RichDetailClickListener(DynamicDetailAdapter adapter, DynamicInfo info, DynamicDetailAdapter.CircleDetailRichHolder holder) {
      this.adapter = adapter;
      this.info = info;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      // The vote call with 1 is made only when neither getU_is_d nor getU_is_y equals 1
      // and the viewer's id differs from the post's userid. In every other case, including the
      // author's own post, YouYingYangACT opens instead.
      if(this.info.getU_is_d() != 1 && this.info.getU_is_y() != 1 && ((DynamicDetailActivity)this.adapter.context).getMyId() != this.info.getUserid()) {
         this.adapter.vote(1, new RichDetailCallback(this));
      } else {
         // adapter.context must also be a BaseActivity, because smoothEntry is called through that
         // cast right after startActivity.
         Intent intent = new Intent(this.adapter.context, YouYingYangACT.class);
         intent.putExtra("ask_id", this.info.getAsk_id());
         this.adapter.context.startActivity(intent);
         ((BaseActivity)this.adapter.context).smoothEntry();
      }
   }
}
