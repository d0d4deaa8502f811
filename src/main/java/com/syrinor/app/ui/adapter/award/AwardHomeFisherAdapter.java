/*
 * Binds Comment rows with an avatar, a picture, a "Lv" level label, content prefixed by an icon
 * and a 3 dp gap, the nickname colored by the VIP flag, and a relative creation time.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.Comment;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class AwardHomeFisherAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public AwardHomeFisherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment comment) {
        TextView tv_title = holder.getView(R.id.tv_title);
        EaseImageView iv_img = holder.getView(R.id.eiv_img);
        EaseImageView eiv_head = holder.getView(R.id.eiv_head);
        TextView tv_nick = holder.getView(R.id.tv_nick);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView stv_level = holder.getView(R.id.stv_level);

        // The avatar is loaded at 150×150, and the content picture loads at the view's own size.
        Glide.with(mContext).load(comment.getHeadimg()).override(150, 150).into(eiv_head);
        Glide.with(mContext).load(comment.getImg()).into(iv_img);
        // The level is appended after "Lv", so level 5 shows as Lv5.
        stv_level.setText("Lv" + comment.getLevel());
        tv_title.setText(new SpanUtils()
                .appendImage(R.drawable.icon_award_home_lucker)
                .appendSpace(SizeUtils.dp2px(3)) // margin = 3dp
                .append(comment.getContent())
                .create()
        );
        // 这里根据vip=1标记为红色
        if (comment.getIs_vip() == 1)
            tv_nick.setTextColor(Color.RED);
        else
            tv_nick.setTextColor(Color.BLACK);

        // A VIP value of 1 gives red and any other value gives black; the color is set on each
        // bind so a recycled row never keeps a previous color.
        tv_nick.setText(comment.getNickname());

        // AppUtils2.formatRelativeTime turns create_time into the relative text shown.
        tv_time.setText(AppUtils2.formatRelativeTime(comment.getCreate_time()));
    }
}
