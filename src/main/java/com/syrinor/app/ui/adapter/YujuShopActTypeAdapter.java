/*
 * A single-choice list of activity types, where each row shows a colored label and a radio button.
 * Tapping a row stores that item's id and redraws every row, so only the row whose id matches
 * shows as checked.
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

public class YujuShopActTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.ActTypeBean, BaseViewHolder> {

    /**
     * Defaults to 0 with the one-argument constructor, so no row is checked unless an item's id is
     * 0.
     */
    int selectedId;
    private boolean checkedFlag;

    public YujuShopActTypeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    /**
     * Takes the id of the item to show as selected before any tap.
     */
    public YujuShopActTypeAdapter(@LayoutRes int layoutResId,int id) {
        super(layoutResId);
        selectedId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, InitInfoBean.InitData.ActTypeBean item) {
        RadioButton radioButton = helper.getView(R.id.radiobutton);
        SuperTextView label = helper.getView(R.id.stv_label);
        helper.getLayoutPosition();

        label.setText(item.getValue());
        // The color must be hex digits without the leading "#": "FF8800" becomes "#FF8800", and
        // any other form makes parseColor throw IllegalArgumentException.
        label.setSolid(Color.parseColor("#" + item.getColor()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = item.getId();
                // Rebinding all rows clears the radio button of the previously selected row.
                notifyDataSetChanged();
            }
        });

        // Both branches set the state, because reused holders keep the previous item's checked
        // state.
        if(selectedId == item.getId()){
            radioButton.setChecked(true);
        }else{
            radioButton.setChecked(false);
        }
    }

    /**
     * Returns the id passed to the constructor until the first tap changes it.
     */
    public int getSelectedId(){
        return selectedId;
    }
}
