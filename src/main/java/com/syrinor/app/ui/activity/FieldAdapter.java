/*
 * Binds one row per field: it loads the thumbnail, shows the name, and shows the follow button as
 * done or available depending on whether the row's fishing id is in followedIds. Taps on the
 * button and on the whole row go to FieldFollowClickListener and FieldItemClickListener, which
 * receive this adapter and the row's bean. Because the follow list is read on every bind, a change
 * to it shows up once the row is bound again.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

/**
 * Field rows with a follow button. followedIds is the same list that FieldFollowCallback adds to after
 * a successful follow.
 */
class FieldAdapter extends BaseQuickAdapter<FieldListBean, BaseViewHolder> {


    final FieldDetailOldActivity detailActivity;
    /**
     * Raw list checked with contains, which compares by equals, so its entries must have the same
     * boxed type that getFishing_id returns or no row will ever match.
     */
    final List followedIds;

    FieldAdapter(FieldDetailOldActivity detailActivity, int layoutId, List list) {
        super(layoutId);
        this.detailActivity = detailActivity;
        this.followedIds = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FieldListBean bean) {
        int position = helper.getLayoutPosition();

        //头像
        EaseImageView eiv_head = helper.getView(R.id.eiv_head);
        //标题
        TextView tv_field_name = helper.getView(R.id.tv_field_name);
        //关注按钮
        SuperTextView stv_attend_fisher = helper.getView(R.id.stv_attend_fisher);

        eiv_head.setShapeType(2);
        // Decodes the thumbnail as a bitmap scaled to 150 by 150 and falls back to the
        // un_login_head drawable when loading fails.
        Glide.with(detailActivity)
                .load(bean.getThumb())
                .asBitmap()
                .override(150, 150)
                .error(R.drawable.un_login_head)
                .into(eiv_head);
        tv_field_name.setText(bean.getName());
        // Both branches set the fill color, the enabled flag and the text, so a recycled row never
        // keeps the button state of the row it showed before.
        if (followedIds.contains(bean.getFishing_id())) {
            stv_attend_fisher.setSolid(Color.GRAY);
            stv_attend_fisher.setEnabled(false);
            stv_attend_fisher.setText("已关注");
        } else {
            stv_attend_fisher.setSolid(detailActivity.getResources().getColor(R.color.theme_color));
            stv_attend_fisher.setEnabled(true);
            stv_attend_fisher.setText("+关注");
        }
        // New listeners are made on each bind so they hold this row's bean rather than the bean of
        // whatever row the view showed earlier.
        stv_attend_fisher.setOnClickListener(new FieldFollowClickListener(this, bean));
        helper.itemView.setOnClickListener(new FieldItemClickListener(this, bean));
    }

}
