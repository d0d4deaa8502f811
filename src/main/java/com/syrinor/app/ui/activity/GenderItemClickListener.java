/*
 * Records a tapped gender chip as the activity's draft selection and redraws the grid so the
 * highlight moves to it.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

class GenderItemClickListener implements View.OnClickListener {
    final GenderFilterAdapter adapter;
    final int position;

    GenderItemClickListener(GenderFilterAdapter genderFilterAdapter, int i) {
        adapter = genderFilterAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Clearing the flag makes the adapter compare against pendingGenderIndex instead of
        // savedGenderIndex.
        if (adapter.activity.genderUnchanged) {
            adapter.activity.genderUnchanged = false;
        }
        adapter.activity.pendingGenderIndex = position;
        adapter.notifyDataSetChanged();
    }
}
