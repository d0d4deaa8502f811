/*
 * Shows each charge group in the filter popup as a fixed-size chip and records the user's pick as
 * a pending choice on Tab1Fragment. While foodUnchanged is true, the chip at committedFoodIndex is
 * highlighted; after the first tap the highlight follows tempFoodIndex. The fragment's confirm
 * button copies tempFoodIndex into committedFoodIndex and uses it to look up the selected charge
 * group. Dismissing the popup sets foodUnchanged back to true, so the next open starts from the
 * committed choice.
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

class FoodTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.ChargeGroup, BaseViewHolder> {
    private final Tab1Fragment fragment;
    private final int padding;

    FoodTypeAdapter(Tab1Fragment tab1Fragment, @LayoutRes int layoutResId, int space) {
        super(layoutResId);
        fragment = tab1Fragment;
        padding = space;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void convert(BaseViewHolder helper, final InitInfoBean.InitData.ChargeGroup item) {

        TextView tv_fish_method = helper.getView(R.id.tv_text);
        final int position = helper.getLayoutPosition();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_fish_method.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.topMargin = lp.bottomMargin = padding;
        // Same sizing as the other filter chips: a sixth of the screen width, with height a third
        // of that, for example 180 × 60 px on a 1080 px wide screen.
        lp.width = ScreenUtils.getScreenWidth() / 6;
        lp.height = lp.width / 3;
        tv_fish_method.setGravity(Gravity.CENTER);
        //去掉首尾括号
        String tips = item.getTips();
        // Drops exactly one character from each end, so "(abc)" becomes "abc". tips must be
        // non-null and at least two characters long, otherwise substring throws.
        tips = tips.substring(1, tips.length() - 1);
        tv_fish_method.setText(tips);
        // The committed index is used until the user taps a chip in this popup session; after that
        // the temporary index is used.
        if (position == (fragment.foodUnchanged ? fragment.committedFoodIndex : fragment.tempFoodIndex)) {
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
                // The first tap switches highlighting to the temporary index. notifyDataSetChanged
                // rebinds all chips so the old highlight is cleared.
                if (fragment.foodUnchanged) {
                    fragment.foodUnchanged = false;
                }
                fragment.tempFoodIndex = position;
                notifyDataSetChanged();
            }
        });
    }
}
