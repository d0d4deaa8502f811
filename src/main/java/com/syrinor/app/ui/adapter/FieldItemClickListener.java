/*
 * Opens FieldDetailActivity for the fishing spot tapped in the reservoir list nested inside the
 * combined search results.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;

class FieldItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchAllAdapter searchAdapter;
    final ReservoirAdapter reservoirAdapter;

    FieldItemClickListener(SearchAllAdapter adapter, ReservoirAdapter reservoirAdapter) {
        searchAdapter = adapter;
        this.reservoirAdapter = reservoirAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The row is read from reservoirAdapter's own data at the tapped position. The search
        // adapter's context must be a BaseActivity, or the cast throws.
        FieldDetailActivity.showActivity((BaseActivity)searchAdapter.context, reservoirAdapter.getData().get(position).getFishing_id());
    }
}
