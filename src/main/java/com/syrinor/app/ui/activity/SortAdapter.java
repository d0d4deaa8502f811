/*
 * Renders the sort options in FieldItemListActivity's sort popup. A check mark is shown only on
 * the row whose position equals the activity's sortIndex, and each row gets a SortClickListener
 * holding that position. The popup is kept so that the listener can close it after a pick.
 */
package com.syrinor.app.ui.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.widget.popupwindow.EasyPopup;

class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    FieldItemListActivity activity;
    EasyPopup popup;
    public SortAdapter(FieldItemListActivity activity, int layoutResId, EasyPopup mDefPop) {
        super(layoutResId);
        this.activity = activity;
        this.popup = mDefPop;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item) {
        TextView checkBox = holder.getView(R.id.filter_name);
        checkBox.setText(item);

        final int layoutPosition = holder.getLayoutPosition();
        checkBox.setTextColor(activity.getResources().getColor(R.color.color_desc));
        // The check follows the applied sortIndex, which changes only when a row is clicked.
        if (layoutPosition == activity.sortIndex) {
            holder.setVisible(R.id.filter_check, true);
        } else {
            holder.setVisible(R.id.filter_check, false);
        }

        holder.itemView.setOnClickListener(new SortClickListener(this,layoutPosition));
    }
}
