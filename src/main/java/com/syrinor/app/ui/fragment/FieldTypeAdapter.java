/*
 * Shows each field-type entry in the filter popup as a fixed-size chip and lets the user pick one
 * without applying it yet. The selection state lives on Tab1Fragment. While fieldUnchanged is
 * true, the chip at committedFieldIndex is highlighted; after the first tap the highlight follows
 * tempFieldIndex instead. The fragment copies tempFieldIndex into committedFieldIndex only when
 * its confirm button is pressed, and it sets fieldUnchanged back to true when the popup closes.
 */
package com.syrinor.app.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.InitInfoBean;

class FieldTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.FieldType, BaseViewHolder> {
    private final Tab1Fragment fragment;
    private final int padding;

    FieldTypeAdapter(Tab1Fragment tab1Fragment, @LayoutRes int layoutResId, int space) {
        super(layoutResId);
        fragment = tab1Fragment;
        padding = space;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void convert(BaseViewHolder helper, final InitInfoBean.InitData.FieldType item) {
        final TextView tv_fish_method = helper.getView(R.id.tv_text);
        // The position is read at bind time and captured by the click listener below, so a tap
        // always reports the position of the last bind.
        final int position = helper.getLayoutPosition();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_fish_method.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.topMargin = lp.bottomMargin = padding;
        // Chip width is a sixth of the screen width and height is a third of that width: a 1080 px
        // wide screen gives chips of 180 × 60 px.
        lp.width = ScreenUtils.getScreenWidth() / 6;
        lp.height = lp.width / 3;
        tv_fish_method.setGravity(Gravity.CENTER);

        tv_fish_method.setText(item.getValue());
        int index = fragment.fieldUnchanged ? fragment.committedFieldIndex : fragment.tempFieldIndex;
        if (position == index) {
            tv_fish_method.setTextColor(fragment.getResources().getColor(R.color.theme_color));
            tv_fish_method.setBackgroundResource(R.drawable.shape_corner5_sttheme);
        } else {
            tv_fish_method.setTextColor(fragment.getResources().getColor(R.color.color_desc));
            tv_fish_method.setBackgroundResource(R.drawable.shape_corner_stgray);

        }
        //添加点击事件
        tv_fish_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap switches the highlight source from the committed index to the
                // temporary one. Rebinding every chip moves the highlight off the chip that had it
                // before.
                if (fragment.fieldUnchanged) {
                    fragment.fieldUnchanged = false;
                }
                fragment.tempFieldIndex = position;
                notifyDataSetChanged();
            }
        });
    }
}
