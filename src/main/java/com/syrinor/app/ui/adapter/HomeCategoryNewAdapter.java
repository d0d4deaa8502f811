/*
 * Binds banner list entries to fixed-width category cells: five cells fill the screen width, each
 * holding a square icon a twelfth of that width. An entry with an image URL shows that image and
 * opens its link on tap through AppUtils2. An entry without one falls back to the icon resource at
 * the same position when an array was given, or else to an empty icon.
 */
package com.syrinor.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class HomeCategoryNewAdapter extends BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder> {
    /**
     * Optional, since only the second constructor sets it. When present it must cover every
     * position whose entry lacks an image URL.
     */
    private int[] iconResIds;

    public HomeCategoryNewAdapter( @LayoutRes int layoutResId) {
        super(layoutResId);
    }
    public HomeCategoryNewAdapter( @LayoutRes int layoutResId,int[] iconResIds) {
        super(layoutResId);
        this.iconResIds = iconResIds;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerBean.ListBean item) {
        final int position = baseViewHolder.getLayoutPosition();
        ImageView iconImg = (EaseImageView) baseViewHolder.getView(R.id.riv_star_head);
        TextView title = baseViewHolder.getView(R.id.tv_star_name);
        LinearLayout root = baseViewHolder.getView(R.id.ll_root);
        int screenWidth = ScreenUtils.getScreenWidth();

        // On a 1080-pixel-wide screen the icon is 90 pixels square inside a 216-pixel cell.
        int itemWidth = screenWidth / 12;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iconImg.getLayoutParams();
        linearParams.width = itemWidth;
        linearParams.height = itemWidth;
        iconImg.setLayoutParams(linearParams);


        // The cast requires ll_root to be the item view placed directly in the RecyclerView. The
        // width set here overrides whatever the layout file declares.
        RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        rootParams.width = ScreenUtils.getScreenWidth() / 5;
        root.setLayoutParams(rootParams);


        title.setText(item.getTitle());
        title.setTextSize(11);
        if (!TextUtils.isEmpty(item.getImgurl())){
            Glide.with(mContext).load(item.getImgurl()).asBitmap()
                    .override(150, 150)
                    .into(iconImg);
            // The listener is replaced on every bind, so a recycled cell opens the link of the
            // item it now shows.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.openLink((BaseActivity) mContext,item.getUrl());
                }
            });
        }else {
            // Without icons (no item click listener set by the caller) a recycled row drops the
            // previous item's link; with icons the caller's item click opens these items.
            if (iconResIds == null) {
                baseViewHolder.itemView.setOnClickListener(null);
            }
            if (iconResIds != null && iconResIds.length > 0){
                // position must be within the array bounds here; a URL-less entry beyond the last
                // icon would index past the end.
                Glide.with(mContext).load(iconResIds[position]).asBitmap()
                        .override(150, 150)
                        .into(iconImg);
            } else {
                // Clearing the Glide request stops an earlier load into this recycled view from
                // landing after the icon is emptied.
                Glide.clear(iconImg);
                iconImg.setImageDrawable(null);
            }
        }





    }

}
