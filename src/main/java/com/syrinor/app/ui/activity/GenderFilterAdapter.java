/*
 * Renders the gender options in the filter popup as fixed-size chips and highlights one of them
 * from the draft state kept in FisherCategoryListActivity. Each chip gets a
 * GenderItemClickListener carrying its position, which writes the draft back.
 */
package com.syrinor.app.ui.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;

class GenderFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    final FisherCategoryListActivity activity;
    final int margin;
    GenderFilterAdapter(FisherCategoryListActivity baseActivity, int resLayout, int leftRight) {
        super(resLayout);
        this.activity = baseActivity;
        this.margin = leftRight;
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        TextView tv_text = (TextView)helper.getView(R.id.tv_text);
        final int posi = helper.getLayoutPosition();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_text.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = margin;
        // Each chip is one sixth of the screen width and a third of that tall; on a
        // 1080-pixel-wide screen that is 180 by 60 pixels.
        params.width = (int) ((float)ScreenUtils.getScreenWidth()/ 6);
        params.height = params.width/3;
        tv_text.setGravity(Gravity.CENTER);
        tv_text.setText(data);
        // Until the first tap in this opening, the committed savedGenderIndex decides the
        // highlight, and after it the tapped pendingGenderIndex does. With savedGenderIndex at -1,
        // no chip is highlighted on first open.
        if (posi == (activity.genderUnchanged? activity.savedGenderIndex:activity.pendingGenderIndex)) {
            tv_text.setTextColor(activity.getResources().getColor(R.color.theme_color));
            tv_text.setBackgroundResource(R.drawable.shape_corner5_sttheme);
        } else {
            tv_text.setTextColor(activity.getResources().getColor(R.color.color_desc));
            tv_text.setBackgroundResource(R.drawable.shape_corner_stgray);
        }
        tv_text.setOnClickListener(new GenderItemClickListener(this,posi));

    }
}
