/*
 * Binds FisherInfoBean members into a team contribution ranking: avatar, nickname, level with
 * honor, points and rank. Ranks 1 to 3 show a medal image; any other rank is shown as a number.
 */
package com.syrinor.app.ui.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FisherInfoBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class TeamContributeAdapter extends BaseQuickAdapter<FisherInfoBean, BaseViewHolder> {

    public TeamContributeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FisherInfoBean item) {
        ImageView ivLevel = holder.getView(R.id.iv_level);
        EaseImageView eivHead = holder.getView(R.id.eiv_head);
        TextView tvLevel = holder.getView(R.id.tv_level);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvGrade = holder.getView(R.id.tv_grade);
        TextView tvScore = holder.getView(R.id.tv_score);

        tvName.setText(item.getNickname());
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(eivHead);
        // Level and honor are joined with a space, for example "Lv5 " followed by the honor text.
        tvGrade.setText("Lv"+item.getLevel()+" "+item.getHonor());
        tvScore.setText(item.getPoints()+"分");

        int rank = item.getRank();
        // Ranks of 0 or below also take this branch, but they match no case in the switch below,
        // so no medal image is set for them.
        if (rank<=3) {
            tvLevel.setVisibility(View.GONE);
            ivLevel.setVisibility(View.VISIBLE);
        }else {
            tvLevel.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the image's space, so the number sits where a medal
            // would.
            ivLevel.setVisibility(View.INVISIBLE);
            tvLevel.setText(String.valueOf(rank));
        }
        // The switch runs after the visibility choice and only sets a drawable for ranks 1, 2 and
        // 3.
        switch (rank){
            case 1:
                ivLevel.setImageResource(R.drawable.icon_jiangpai1);
                break;
            case 2:
                ivLevel.setImageResource(R.drawable.icon_jiangpai2);
                break;
            case 3:
                ivLevel.setImageResource(R.drawable.icon_jiangpai3);
                break;
            default:
                break;
        }

    }
}
