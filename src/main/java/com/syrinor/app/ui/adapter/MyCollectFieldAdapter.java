/*
 * Binds rows of collected fishing spots: name, thumbnail, score shown both as rating stars and as
 * a number with 分, feature text and address. The claim badge has two states only: is_charge equal
 * to 1 gives 已认领 in renling_color, and any other value gives gray 未认领.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class MyCollectFieldAdapter extends BaseQuickAdapter<FieldListBean, BaseViewHolder> {

    public MyCollectFieldAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldListBean item) {

        EaseImageView eivHead = helper.getView(R.id.eiv_resr_head);
        SuperTextView stvFisherType = helper.getView(R.id.stv_fisher_type);

        SimpleRatingBar ratebar = helper.getView(R.id.ratebar);

        TextView tvGrade = helper.getView(R.id.tv_grade);
        TextView tvTag = helper.getView(R.id.tv_feature);
        TextView tvLocation = helper.getView(R.id.tv_location);
        helper.setText(R.id.tv_res_name, item.getName());
        // Both branches set the text and the fill, so a recycled row never keeps the other state's
        // badge.
        if (item.getIs_charge()==1){
            stvFisherType.setText("已认领");
            stvFisherType.setSolid(mContext.getResources().getColor(R.color.renling_color));
        }else {
            stvFisherType.setText("未认领");
            stvFisherType.setSolid(Color.GRAY);
        }
        com.bumptech.glide.Glide.with(mContext).load(item.getThumb()).asBitmap().into(eivHead);
        // One score feeds both the stars and the label, so the two always show the same value.
        ratebar.setRating(item.getScore());
        tvGrade.setText(item.getScore() + "分");
        tvTag.setText(item.getTese());
        tvLocation.setText(item.getAddress());
    }
}
