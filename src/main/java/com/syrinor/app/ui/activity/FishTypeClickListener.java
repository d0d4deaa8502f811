/*
 * Handles a tap on one fish-type cell. It marks the group as touched, records the position as the
 * working index, and rebinds the grid so the highlight moves.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

class FishTypeClickListener implements View.OnClickListener {
    FishTypeAdapter adapter;
    int position;

    public FishTypeClickListener(FishTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.fishTypeTouched) {
            adapter.activity.fishTypeTouched = false;
        }
        adapter.activity.tempFishTypeIndex = position;
        adapter.notifyDataSetChanged();//As you operate, refresh interface
    }
}
