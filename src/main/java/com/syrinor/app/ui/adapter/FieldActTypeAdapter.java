/*
 * Shows field activity types as a single-choice list. Each row paints a colored label and a radio
 * button, and clicking a row stores that type's id and redraws the list so only the matching row
 * is checked. Callers read the choice with getSelectedId.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.view.SuperTextView;

public class FieldActTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.FieldActType, BaseViewHolder> {

    /**
     * Holds a type id, not a row position. It stays 0 with the one-argument constructor until a
     * row is clicked.
     */
    int selectedId;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public FieldActTypeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    public FieldActTypeAdapter(@LayoutRes int layoutResId,int startSelectPosition) {
        super(layoutResId);
        // Start positions 0 and 1 map to ids 40 and 41. Any other value is taken as the id itself,
        // so passing 41 also selects id 41.
        if (startSelectPosition==0){
            selectedId = 40;
        }else if (startSelectPosition==1){
            selectedId = 41;
        }else {
            selectedId = startSelectPosition;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, InitInfoBean.InitData.FieldActType item) {
        RadioButton radiobutton = helper.getView(R.id.radiobutton);
        SuperTextView stv_label = helper.getView(R.id.stv_label);
        int position = helper.getLayoutPosition();
        stv_label.setText(item.getValue());
        stv_label.setSolid(Color.parseColor("#" + item.getColor()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = item.getId();
                // A full refresh rebinds every row, which unchecks the previously selected button.
                notifyDataSetChanged();
            }
        });

        if (selectedId==item.getId()){
            radiobutton.setChecked(true);
        }else {
            radiobutton.setChecked(false);
        }
    }

    public int getSelectedId() {
        return selectedId;
    }
}
