/*
 * Binds the fish-type grid in FieldItemListActivity's filter popup. Each cell is sized from the
 * screen width and shows its tip text with the outer characters removed. A cell is highlighted
 * when its position matches the activity's saved index while fishTypeTouched is true, or its temp
 * index after a tap. Taps go to FishTypeClickListener, which changes only the temp index, so the
 * choice reaches requests only after confirm copies it into savedFishTypeIndex.
 */
package com.syrinor.app.ui.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.InitInfoBean;

class FishTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.ChargeGroup, BaseViewHolder>{
    FieldItemListActivity activity;
    private int margin;

    public FishTypeAdapter(FieldItemListActivity activity,int layoutResId, int margin) {
        super(layoutResId);
        this.activity = activity;
        this.margin = margin;
    }

    @Override
    protected void convert(BaseViewHolder holder, InitInfoBean.InitData.ChargeGroup item) {
        final TextView tvText = holder.getView(R.id.tv_text);
        final int layoutPosition = holder.getLayoutPosition();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = margin;

        int screenWidth = ScreenUtils.getScreenWidth();
        params.width = screenWidth / 6;
        params.height = params.width / 3;
        tvText.setGravity(Gravity.CENTER);

        String text = item.getTips();

        // Drops the first and last character of the tip, so "(abc)" shows as abc; each tip needs
        // at least two characters.
        tvText.setText(text.substring(1, text.length() - 1));


        // Until this group is tapped, the applied choice is shown; after a tap, the working choice
        // is shown.
        if (layoutPosition == (activity.fishTypeTouched ? activity.savedFishTypeIndex : activity.tempFishTypeIndex)) {
            tvText.setTextColor(activity.getResources().getColor(R.color.theme_color));
            tvText.setBackgroundResource(R.drawable.shape_corner5_sttheme);
        } else {

            tvText.setTextColor(activity.getResources().getColor(R.color.color_desc));
            tvText.setBackgroundResource(R.drawable.shape_corner_stgray);
        }
        tvText.setOnClickListener(new FishTypeClickListener(this,layoutPosition));
    }
}
