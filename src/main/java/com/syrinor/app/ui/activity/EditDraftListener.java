/*
 * Opens PublishFishPutActivity for one draft when clicked, passing the draft's id under the extra
 * key "type", then runs the base activity's smoothEntry.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;

class EditDraftListener implements View.OnClickListener {
    final FishPutBoxAdapter adapter;
    final TempFishPutBox item;

    EditDraftListener(FishPutBoxAdapter adapter, TempFishPutBox item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getAdapterContext(), PublishFishPutActivity.class);
        intent.putExtra("type", item.getId());
        // The cast on the next line needs the adapter's context to be a BaseActivity, or it throws
        // ClassCastException.
        adapter.getAdapterContext().startActivity(intent);
        ((BaseActivity) adapter.getAdapterContext()).smoothEntry();
    }
}
