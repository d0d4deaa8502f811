/*
 * Binds category tabs as centered titles that fill the row height, coloring the tab at
 * selectedPosition red and the rest black. setSelectedPosition stores the index and rebinds every
 * row, so one call moves the highlight.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.AwardGoodsHomeBean;

public class AwardGoodsHomeCategoryAdapter extends BaseQuickAdapter<AwardGoodsHomeBean.Category, BaseViewHolder> {
    public AwardGoodsHomeCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardGoodsHomeBean.Category category) {
        // The layout position is compared with selectedPosition; because the field starts at 0,
        // the first tab is highlighted before any selection is made.
        int position = holder.getLayoutPosition();
        TextView tv_text = holder.getView(R.id.tv_text);
        FrameLayout group_fl = holder.getView(R.id.fl_root);
        ViewGroup.LayoutParams params = group_fl.getLayoutParams();
        // The full height and centered gravity are forced on each bind, which overrides whatever
        // the item layout declares.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        group_fl.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) tv_text.getLayoutParams();
        params1.gravity = Gravity.CENTER;
        tv_text.setLayoutParams(params1);
        tv_text.setText(category.getTitle());

        if (selectedPosition == position) {
            tv_text.setTextColor(Color.RED);

        } else {
            tv_text.setTextColor(Color.BLACK);
        }
    }

    private int selectedPosition;

    /**
     * No range check is done, so an index outside the item count leaves every tab black.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
