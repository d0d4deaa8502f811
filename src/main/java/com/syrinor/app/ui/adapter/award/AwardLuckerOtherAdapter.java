/*
 * Binds one user row: nickname, avatar loaded by Glide at 150 by 150 pixels, and the number from
 * getNums shown as text.
 */
package com.syrinor.app.ui.adapter.award;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.AwardUser;
import com.hyphenate.easeui.widget.EaseImageView;

public class AwardLuckerOtherAdapter extends BaseQuickAdapter<AwardUser, BaseViewHolder> {
    
    public AwardLuckerOtherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardUser item) {
        final EaseImageView eivImg = helper.getView(R.id.eiv_img);
        final TextView tvNick = helper.getView(R.id.tv_nick);
        final ImageView ivTag = helper.getView(R.id.iv_tag);
        final TextView tvLuckyNum = helper.getView(R.id.tv_lucky_num);

        final int pos = helper.getLayoutPosition();
        tvNick.setText(item.getNickname());
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(eivImg);
        // The tag icon depends only on adapter position: position 0 gets icon_no2 and every later
        // row gets icon_no3.
        if (pos == 0) {
            ivTag.setImageResource(R.drawable.icon_no2);
        } else {
            ivTag.setImageResource(R.drawable.icon_no3);
        }
        // Converting to a string keeps a numeric count from reaching setText(int), which takes a
        // resource id.
        tvLuckyNum.setText(String.valueOf(item.getNums()));
    }
}
