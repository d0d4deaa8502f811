/*
 * Handles a tap on one field-type cell. It marks the group as touched, stores the cell's position
 * as the activity's working field-type index, and rebinds the grid so the highlight moves; nothing
 * is sent until confirm.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

class FieldTypeClickListener implements View.OnClickListener {
    FieldTypeAdapter fieldTypeAdapter;
    int position;

    public FieldTypeClickListener(FieldTypeAdapter adapter, int position) {
        this.fieldTypeAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (fieldTypeAdapter.activity.fieldTypeTouched) {
            fieldTypeAdapter.activity.fieldTypeTouched = false;
        }
        fieldTypeAdapter.activity.tempFieldTypeIndex = position;
        fieldTypeAdapter.notifyDataSetChanged();//As you operate, refresh interface
    }

}
