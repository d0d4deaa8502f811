/*
 * Renders the category options in the filter popup as chips sized like the gender chips, but
 * highlights them by category id rather than by position. Each chip gets a TypeItemClickListener
 * carrying its item's id.
 */
package com.syrinor.app.ui.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.CategoryItem2;

class TypeFilterAdapter extends BaseQuickAdapter<CategoryItem2, BaseViewHolder> {
    final FisherCategoryListActivity activity;
    final int margin;

    TypeFilterAdapter(FisherCategoryListActivity baseActivity, int resLayout, int leftRight) {
        super(resLayout);
        this.activity = baseActivity;
        this.margin = leftRight;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem2 item) {
        TextView tv_text = (TextView)helper.getView(R.id.tv_text);
        helper.getLayoutPosition();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_text.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = margin;
        // One sixth of the screen width; for example, 180 pixels wide and 60 tall on a
        // 1080-pixel-wide screen.
        params.width = (int) ((float)ScreenUtils.getScreenWidth() / 6);
        params.height = params.width/3;
        tv_text.setGravity(Gravity.CENTER);
        tv_text.setText(item.getTitle());

        int thisCId = item.getId();
        // Matching is by id, so the stored order of categories does not matter, and items that
        // share an id are highlighted together. Before a tap the committed categoryId is used, so
        // with categoryId 0 the leading entry (id 0) is highlighted.
        if (thisCId == (activity.categoryUnchanged?activity.categoryId:activity.pendingCategoryIndex)) {
            tv_text.setTextColor(activity.getResources().getColor(R.color.theme_color));
            tv_text.setBackgroundResource(R.drawable.shape_corner5_sttheme);
        }else {
            tv_text.setTextColor(activity.getResources().getColor(R.color.color_desc));
            tv_text.setBackgroundResource(R.drawable.shape_corner_stgray);
        }
        tv_text.setOnClickListener(new TypeItemClickListener(this, thisCId));
    }
}
