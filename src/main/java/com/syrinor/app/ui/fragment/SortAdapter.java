/*
 * Lists the sort labels in a drop-down popup and applies a choice immediately. The row position is
 * the sort code itself: Tab1Fragment.sortType holds the index of the chosen label, and that index
 * is sent as-is to the field-list request. A tap stores the index, copies the label into the sort
 * tab, reloads page 1, scrolls to the top and closes the popup.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.widget.popupwindow.EasyPopup;

class SortAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private final Tab1Fragment fragment;
    private final EasyPopup popup;

    SortAdapter(Tab1Fragment tab1Fragment, @LayoutRes int layoutResId, EasyPopup popup) {
        super(layoutResId);
        fragment = tab1Fragment;
        this.popup = popup;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tv_sex = helper.getView(R.id.filter_name);
        tv_sex.setText(item);
        final int position = helper.getLayoutPosition();
        tv_sex.setTextColor(fragment.getResources().getColor(R.color.color_desc));
        // A check mark shows only on the row whose position equals the stored sortType. With the
        // fragment's labels, sortType 1 marks "距离优先".
        if (position == fragment.sortType) {
            helper.setVisible(R.id.filter_check, true);
        } else {
            helper.setVisible(R.id.filter_check, false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false to loadReservoirs resets pageIndex to 1, so the new order starts
                // from the first page.
                fragment.sortType = position;
                fragment.mTvSort.setText(getData().get(position));
                fragment.loadReservoirs(false);
                fragment.mReservoirRV.scrollToPosition(0);
                popup.dismiss();
            }
        });
    }
}
