/*
 * Records a tapped category's id as the activity's draft and redraws the grid so the highlight
 * follows it; confirm later copies that id into categoryId.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

class TypeItemClickListener implements View.OnClickListener {
    final TypeFilterAdapter adapter;
    final int categoryId;

    TypeItemClickListener(TypeFilterAdapter typeFilterAdapter, int id) {
        adapter = typeFilterAdapter;
        categoryId = id;
    }

    @Override
    public void onClick(View view) {
        // From here until the popup closes, the adapter highlights by pendingCategoryIndex.
        if (adapter.activity.categoryUnchanged) {
            adapter.activity.categoryUnchanged = false;
        }
        adapter.activity.pendingCategoryIndex = categoryId;
        adapter.notifyDataSetChanged();
    }
}
