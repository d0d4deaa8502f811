/*
 * Binds recommended-product cells sized to a third of the screen width, each with an image, a
 * title and a price prefixed with ¥.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.ItemSearchResult;

public class TaobaoRecommendAdapter extends BaseQuickAdapter<ItemSearchResult.SearchItem, BaseViewHolder> {
    /**
     * Read once in the constructor; this instance keeps using that width even if the screen width
     * later changes.
     */
    int screenWidth;
    public TaobaoRecommendAdapter(@LayoutRes int layoutResId ) {
        super(layoutResId);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSearchResult.SearchItem item) {
        ImageView ivPictrue = helper.getView(R.id.iv_pictrue);
        TextView tvFeatured = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);

            // The cell width and the image's sides are all screenWidth / 3; on a 1080-pixel screen
            // that is a 360-wide cell holding a 360 x 360 image.
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            layoutParams.width=screenWidth/3;
            helper.itemView.setLayoutParams(layoutParams);
            View childView = helper.getView(R.id.iv_pictrue);
            sizeToThirdOfScreen(childView);

        Glide.with(mContext).load(item.getPict_url()).error(R.drawable.img_loading).into(ivPictrue);
        tvFeatured.setText(item.getTitle());
        //售价
        String price = item.getZk_final_price();
        price = price.endsWith(".00") ? price.substring(0,price.length()-1) : price;
        tvPrice.setText("¥"+price);
    }


    /**
     * The cast means the image's parent must be a LinearLayout; otherwise it throws a
     * ClassCastException.
     */
    private void sizeToThirdOfScreen(View childView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();
        params.width = screenWidth / 3;
        params.height = screenWidth / 3;
        childView.setLayoutParams(params);
    }

}
