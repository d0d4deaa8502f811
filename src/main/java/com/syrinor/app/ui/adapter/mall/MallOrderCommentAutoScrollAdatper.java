/*
 * Binds one MallOrderBean comment per row: the avatar is loaded by Glide at 150 × 150 with a
 * placeholder, then the nickname, then the content with EaseSmileUtils turning emoji codes into
 * inline images.
 */
package com.syrinor.app.ui.adapter.mall;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallOrderBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * 自动滚动的评论
 */
public class MallOrderCommentAutoScrollAdatper extends BaseQuickAdapter<MallOrderBean, BaseViewHolder> {

    /**
     * The layout passed in must contain eiv_head, tv_nick and tv_content, or convert cannot find
     * its views.
     */
    public MallOrderCommentAutoScrollAdatper(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderBean item) {
        EaseImageView eivHead = helper.getView(R.id.eiv_head);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvContent = helper.getView(R.id.tv_content);

        Glide.with(mContext)
                .load(item.getHeadimg())
                .override(150, 150)
                .placeholder(R.drawable.un_login_head)
                .into(eivHead);
        tvNick.setText(item.getNickname());
        // Emoji are drawn at 1.2 times the text size, cut to int: a 42 px text size gives 50 px
        // images.
        tvContent.setText(EaseSmileUtils.getSmiledText(mContext, item.getContent(), (int) (tvContent.getTextSize() * 1.2)));
    }
}
