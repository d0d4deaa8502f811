/*
 * Binds the field-type grid in FieldItemListActivity's filter popup. Each cell is sized from the
 * screen width and labelled with the type's value. A cell is highlighted when its position equals
 * the activity's saved index while fieldTypeTouched is true, or its temp index once the user has
 * tapped the group. Taps go to FieldTypeClickListener, which changes only the temp index, so a
 * choice reaches requests only after the activity's confirm button copies it into the saved index.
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

class FieldTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.FieldType, BaseViewHolder>{
    FieldItemListActivity activity;
    private int margin;

    public FieldTypeAdapter(FieldItemListActivity activity,int layoutResId, int margin) {
        super(layoutResId);
        this.activity = activity;
        this.margin = margin;
    }

    @Override
    protected void convert(BaseViewHolder holder, InitInfoBean.InitData.FieldType item) {
        final TextView tvText = holder.getView(R.id.tv_text);
        final int layoutPosition = holder.getLayoutPosition();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = margin;

        int screenWidth = ScreenUtils.getScreenWidth();
        // A sixth of the screen width, and a third of that as the height: a 720 px-wide screen
        // gives 120 x 40 px.
        params.width = screenWidth / 6;
        params.height = params.width / 3;
        tvText.setGravity(Gravity.CENTER);
        tvText.setText(item.getValue());

        //the saved index is shown until the user touches this group
        if (layoutPosition == (activity.fieldTypeTouched ? activity.savedFieldTypeIndex : activity.tempFieldTypeIndex)) {
            tvText.setTextColor(activity.getResources().getColor(R.color.theme_color));
            tvText.setBackgroundResource(R.drawable.shape_corner5_sttheme);
        } else {
            tvText.setTextColor(activity.getResources().getColor(R.color.color_desc));
            tvText.setBackgroundResource(R.drawable.shape_corner_stgray);
        }
        // The listener captures the bound position, which it stores as the temp index.
        tvText.setOnClickListener(new FieldTypeClickListener(this,layoutPosition));
    }
}
