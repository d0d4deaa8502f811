/*
 * Fills the category popup's grid. Each cell is a one-line rounded label, a fifth of the display
 * width wide and 30dp tall, and it is highlighted when its index matches the fragment's current
 * pager page. The adapter holds the owning fragment and the popup so that each cell's click
 * listener can close the popup and move the pager.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;

class PopupTagAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
    final Tab3NewFragment fragment;
    final EasyPopup popup;

    PopupTagAdapter(Tab3NewFragment fragment, @LayoutRes int layoutResId, EasyPopup popup) {
        super(layoutResId);
        this.fragment = fragment;
        this.popup = popup;
    }

    /**
     * 供外部读取日志标签
     */
    static String logTag() {
        return TAG;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        // Subtracts the header count so that index 0 is the first data item; with one header, the
        // cell at adapter position 3 gives position 2, which is pager page 2.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        SuperTextView iv = helper.getView(R.id.stv_text);
        iv.setText(item.getTitle());
        iv.setCorner(15);
        iv.setLines(1);
        //设置末尾省略
        iv.setEllipsize(TextUtils.TruncateAt.END);
        iv.setGravity(Gravity.CENTER);

        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.height = SizeUtils.dp2px(30);
        lp.width = AppConstants.DISPLAY_WIDTH / 5;
        iv.setLayoutParams(lp);

        // The list handed to this adapter starts with the today-sale entry, so a list index and a
        // pager page index refer to the same page and can be compared directly.
        if (position == fragment.mViewpager.getCurrentItem()) {
            iv.setTextColor(Color.WHITE);
            iv.setSolid(mContext.getResources().getColor(R.color.theme_color));
        } else {
            iv.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            iv.setSolid(mContext.getResources().getColor(R.color.split_color_1));
        }
        iv.setOnClickListener(new PopupTagClickListener(this, position));
    }
}
