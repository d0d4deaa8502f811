/*
 * Binds each helper row with avatar, nickname and the amount that user cut, and shows the tag only
 * when the entry's user id equals the current user id from AppUtils2. Tapping the avatar opens
 * FisherDetailActivity for that user's id passed as a string.
 */
package com.syrinor.app.ui.adapter.mall;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.CutPriceDetailBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class CutPriceHelpAdapter extends BaseQuickAdapter<CutPriceDetailBean.CutPriceUser, BaseViewHolder> {


    public CutPriceHelpAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CutPriceDetailBean.CutPriceUser item) {
        EaseImageView eiv_head = helper.getView(R.id.eiv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView stv_tag = helper.getView(R.id.stv_tag);
        TextView tv_money = helper.getView(R.id.tv_money);
        // The avatar is requested at 150 by 150 pixels rather than at its source size.
        Glide.with(mContext).load(item.getHeadimg())
                .override(150, 150)
                .into(eiv_head);
        tv_name.setText(item.getNickname());
        tv_money.setText("砍掉"+item.getKan_price()+"元");
        if (item.getUser_id() == AppUtils2.getInstance().getUserId()) {
            stv_tag.setVisibility(View.VISIBLE);
        } else {
            stv_tag.setVisibility(View.GONE);
        }

        eiv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = String.valueOf(item.getUser_id());
                // The cast needs the adapter to be created with a BaseActivity as its context; any
                // other context throws ClassCastException on the tap.
                FisherDetailActivity.showActivity((BaseActivity) mContext, uid);
            }
        });
    }
}
