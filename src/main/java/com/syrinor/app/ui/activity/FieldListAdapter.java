/*
 * Renders fishing venues as rows with a round avatar, a name and a follow button. The button's
 * look depends on whether the venue's fishing id is in the shared followedIds list. Each bind
 * attaches a FollowClickListener and an ItemClickListener that hold this adapter and the row's
 * bean. FollowCallback later adds to followedIds and refreshes the adapter, so the button redraws
 * as followed.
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

class FieldListAdapter extends BaseQuickAdapter<FieldListBean, BaseViewHolder> {

    final FieldDetailActivity activity;
    /**
     * A shared, mutable list. contains uses equals, so entries must have the same boxed type that
     * getFishing_id returns.
     */
    final List followedIds;

    FieldListAdapter(FieldDetailActivity activity, int layoutResId, List followedIds) {
        super(layoutResId);
        this.activity = activity;
        this.followedIds = followedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldListBean item) {
        helper.getLayoutPosition();

        EaseImageView view = (EaseImageView) helper.getView(R.id.eiv_head);
        TextView nameView = (TextView) helper.getView(R.id.tv_field_name);
        SuperTextView followView = (SuperTextView) helper.getView(R.id.stv_attend_fisher);
        view.setShapeType(2);
        // Thumbnails are decoded as bitmaps at 150 by 150 pixels, and the logged-out avatar is
        // shown if loading fails.
        Glide.with(activity)
                .load(item.getThumb())
                .asBitmap()
                .override(150, 150)
                .error(R.drawable.un_login_head)
                .into(view);

        nameView.setText(item.getName());
        // A followed venue gets a gray, disabled button; any other venue gets an enabled
        // theme-color button. Both branches set color, enabled state and text because row views
        // are reused.
        if (followedIds.contains(item.getFishing_id())) {
            followView.setSolid(Color.GRAY);
            followView.setEnabled(false);
            followView.setText("已关注");
        } else {
            followView.setSolid(activity.getResources().getColor(R.color.theme_color));
            followView.setEnabled(true);
            followView.setText("+关注");
        }

        // New listeners are made on every bind, so they refer to the bean now shown in this reused
        // row.
        followView.setOnClickListener(new FollowClickListener(this, item));
        helper.itemView.setOnClickListener(new ItemClickListener(this, item));
    }
}
