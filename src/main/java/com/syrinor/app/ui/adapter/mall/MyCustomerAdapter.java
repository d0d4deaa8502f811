/*
 * Binds a customer row with avatar, nickname and add time, and exposes the contact button as a
 * child click.
 */
package com.syrinor.app.ui.adapter.mall;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallCustomerInfoBean;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class MyCustomerAdapter extends BaseQuickAdapter<MallCustomerInfoBean, BaseViewHolder> {

    public MyCustomerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCustomerInfoBean item) {
        EaseImageView headIv =  helper.getView(R.id.eiv_head);
        TextView nameTv =  helper.getView(R.id.tv_name);
        TextView tvTime =  helper.getView(R.id.tv_time);
        SuperTextView stvConnect =  helper.getView(R.id.stv_connect);
        // The same drawable is used while loading and on failure, so a row always shows an avatar.
        Glide.with(mContext).load(item.getHeadimg())
                .override(150, 150)
                .placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(headIv);
        nameTv.setText(item.getNickname());
        tvTime.setText(item.getAdd_time());
        // Registers the contact button so its taps reach the adapter's item-child click listener,
        // not the row click.
        helper.addOnClickListener(R.id.stv_connect);
    }
}
