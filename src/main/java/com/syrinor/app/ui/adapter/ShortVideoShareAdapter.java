/*
 * Binds share-panel entries, each with a white nickname label and an icon that Glide loads from a
 * drawable resource id held in the item, decoded at 150x150.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.StarFisherBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class ShortVideoShareAdapter extends BaseQuickAdapter<StarFisherBean, BaseViewHolder> {

    public ShortVideoShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarFisherBean item) {
        int position = helper.getLayoutPosition();
        EaseImageView ivPictrue = helper.getView(R.id.riv_star_head);
        TextView tvTitle = helper.getView(R.id.tv_star_name);

        tvTitle.setText(item.getNickname());
        tvTitle.setTextColor(Color.WHITE);

        // The entry named 收藏 has its icon reset on every bind: tagged items get
        // icon_video_collect, others icon_video_collect_gray. Changing the tag and rebinding
        // therefore updates the icon.
        if ("收藏".equals(item.getNickname())){
            if (item.isTag())
            item.setHeadIcon(R.drawable.icon_video_collect);
            else {
                item.setHeadIcon(R.drawable.icon_video_collect_gray);
            }
        }
        Glide.with(mContext).load(Integer.valueOf(item.getHeadIcon())).override(150,150).into(ivPictrue);
    }

}
