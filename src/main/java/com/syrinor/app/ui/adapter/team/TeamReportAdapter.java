/*
 * Binds FisherInfoBean members into rows showing avatar and nickname, with a tag icon whose
 * visibility is chosen once, at construction, for every row.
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

public class TeamReportAdapter extends BaseQuickAdapter<FisherInfoBean, BaseViewHolder> {
    /**
     * Applies to every row the adapter binds; it cannot be changed after construction.
     */
    private boolean showTag;

    public TeamReportAdapter(@LayoutRes int layoutResId, boolean showTag) {
        super(layoutResId);
        this.showTag = showTag;
    }


    @Override
    protected void convert(BaseViewHolder holder, FisherInfoBean item) {
        EaseImageView eivHead = holder.getView(R.id.eiv_head);
        ImageView ivTag = holder.getView(R.id.iv_tag);
        TextView tvName = holder.getView(R.id.tv_name);

        // Visibility is set on every bind, so recycled rows always follow showTag.
        ivTag.setVisibility(showTag?View.VISIBLE:View.GONE);

        tvName.setText(item.getNickname());
        // The avatar is decoded at 150 by 150 pixels, and un_login_head is shown while it loads.
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).placeholder(R.drawable.un_login_head).into(eivHead);

    }
}
