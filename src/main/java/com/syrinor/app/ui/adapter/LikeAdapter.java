/*
 * Binds shop listings into fixed-size cards and loads each listing's avatar and picture through
 * Glide. Card sizes come from a screen width read once, when the adapter is created. Tapping a
 * card opens the equipment detail screen for that listing.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.hyphenate.easeui.widget.EaseImageView;

public class LikeAdapter extends BaseQuickAdapter<ShopListBean,BaseViewHolder>{


    /**
     * Read once at construction, so later changes to the screen width, such as a rotation, are not
     * picked up.
     */
    int screenWidth = ScreenUtils.getScreenWidth();

    public LikeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopListBean shop) {
        helper.setText(R.id.tv_title, shop.getTitle())
        .setText(R.id.tv_name,shop.getNickname());
        Glide.with(mContext).load(shop.getHeadimg()).asBitmap().dontAnimate().into((EaseImageView)helper.getView(R.id.eiv_head_img));

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // The card is a third of the screen wide and screenWidth/1.5 minus 10dp high; e.g. 1080 px
        // at density 3 gives 360 by 690.
        layoutParams.width = screenWidth/3;
        layoutParams.height  = (int) ((double)screenWidth/1.5-SizeUtils.dp2px(10));

        helper.itemView.setLayoutParams(layoutParams);
        View view = helper.getView(R.id.iv_pictrue);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = screenWidth/3;
        // The integer division runs first: 1080/3 = 360, times 1.2 gives a 360 by 432 picture.
        params.height  = (int) (screenWidth/3*1.2);
        view.setLayoutParams(params);
        Glide.with(mContext).load(shop.getFile_path()).asBitmap().dontAnimate().into((ImageView)view);
        // A new listener is set on each bind, holding this row's shop, so a recycled view opens
        // the item now bound; the adapter's context must be a BaseActivity or the cast fails on
        // tap.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EquipmentDetailActivity.showActivity((BaseActivity)mContext,shop.getShop_id());
            }
        });
    }
}
