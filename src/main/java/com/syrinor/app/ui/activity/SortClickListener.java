/*
 * Applies a sort pick immediately: it stores the row position as sortIndex, shows the label in the
 * sort tab, and starts a fresh first-page query with every current filter before closing the
 * popup.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

class SortClickListener implements View.OnClickListener {
    int position;
    SortAdapter adapter;

    public SortClickListener(SortAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.sortIndex = position;
        // The label comes from the adapter's data at the same position, so the tab text matches
        // the row tapped.
        adapter.activity.mTvSort.setText(adapter.getData().get(position));
        adapter.activity.requestFields(adapter.activity.distance,adapter.activity.longitude,adapter.activity.latitude,adapter.activity.categoryId,
                adapter.activity.fishTypeId,adapter.activity.cityCountyId,adapter.activity.districtId,
                adapter.activity.sortIndex,adapter.activity.methodIds,false);
        adapter.popup.dismiss();
    }

}
