/*
 * Row click handler: opens PublishFishPutActivity with the draft's id under the extra key "type",
 * then calls the base activity's smoothEntry.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;

class OpenDraftListener implements View.OnClickListener {
    final FishPutBoxAdapter adapter;
    final TempFishPutBox item;

    OpenDraftListener(FishPutBoxAdapter adapter, TempFishPutBox item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getAdapterContext(), PublishFishPutActivity.class);
        intent.putExtra("type", item.getId());
        // The start and the transition both use the adapter's context, which must be a
        // BaseActivity for the cast below.
        adapter.getAdapterContext().startActivity(intent);
        ((BaseActivity) adapter.getAdapterContext()).smoothEntry();
    }
}
