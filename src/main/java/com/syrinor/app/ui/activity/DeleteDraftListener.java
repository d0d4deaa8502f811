/*
 * Deletes one fish-put draft through the owning activity's dao on click, then refills the adapter
 * with every draft still stored.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;

class DeleteDraftListener implements View.OnClickListener {
    final FishPutBoxAdapter adapter;
    final TempFishPutBox item;

    DeleteDraftListener(FishPutBoxAdapter adapter, TempFishPutBox item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.dao.delete(item);
        // A full reload, not the removal of one row, keeps the list equal to storage.
        adapter.setNewData(adapter.activity.dao.loadAll());
    }
}
