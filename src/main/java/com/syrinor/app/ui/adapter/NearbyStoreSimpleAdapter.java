/*
 * Binds one nearby-shop row that also shows a review status, a relative update time and an
 * optional failure message that folds to one line. Which beans are unfolded is kept in an
 * adapter-level set, because the same row views are recycled for other beans. The click handler
 * updates that set and triggers a full rebind, and convert reads it back to set the line limit and
 * arrow. After layout, a one-shot listener measures the message to decide whether the arrow is
 * needed. Tapping the row opens the shop detail screen.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class NearbyStoreSimpleAdapter extends BaseQuickAdapter<NearbyShopListBean, BaseViewHolder> {
    /**
     * Keyed by object identity, not equals: a bean counts as expanded only while that same
     * instance stays in the data, so reloading the list with new objects folds every message
     * again.
     */
    private final Set<NearbyShopListBean> expandedShops = Collections.newSetFromMap(new IdentityHashMap<NearbyShopListBean, Boolean>());
    public NearbyStoreSimpleAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearbyShopListBean bean) {
        EaseImageView headImg = (EaseImageView) helper.getView(R.id.eiv_resr_head);
        SuperTextView stvType = (SuperTextView) helper.getView(R.id.stv_fisher_type);
        SimpleRatingBar ratebar = (SimpleRatingBar) helper.getView(R.id.ratebar);
        TextView tvGrade = (TextView) helper.getView(R.id.tv_grade);
        TextView tvLocation = (TextView) helper.getView(R.id.tv_location);
        TextView tvDistance = (TextView) helper.getView(R.id.tv_distance);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvStatue = (TextView) helper.getView(R.id.tv_statue);
        TextView tvFailedHint = (TextView) helper.getView(R.id.tv_failed_hint);
        ImageView ivHintArrow = (ImageView) helper.getView(R.id.iv_hint_arrow);
        LinearLayout llFailedHintContainer = (LinearLayout) helper.getView(R.id.ll_container_failed_hint);
        TextView tvName = helper.getView(R.id.tv_res_name);

        int dp2px = SizeUtils.dp2px(160 + 15);
        tvName.setMaxWidth(ScreenUtils.getScreenWidth() - dp2px);
        tvName.setText(bean.getName());

        com.bumptech.glide.Glide.with(mContext).load(bean.getThumb()).asBitmap().placeholder(R.drawable.img_loading).override(150, 150).into(headImg);
        ratebar.setRating(bean.getScore());
        tvGrade.setText(bean.getScore()+"分");
        tvLocation.setText(bean.getAddress());
        tvDistance.setText(bean.getDistance());
        tvTime.setText(AppUtils2.formatRelativeTime(bean.getUpdate_time()));
        String failed_msg = bean.getFailure_msg();
        // A null or empty failure message hides the whole hint container, arrow included.
        if (!TextUtils.isEmpty(failed_msg)) {
            llFailedHintContainer.setVisibility(View.VISIBLE);
            tvFailedHint.setText(failed_msg);
        } else {
            llFailedHintContainer.setVisibility(View.GONE);
        }
        // Restored on every bind so a recycled row does not keep the line limit of the bean it
        // showed before.
        boolean expanded = expandedShops.contains(bean);
        tvFailedHint.setMaxLines(expanded ? 100 : 1);
        ivHintArrow.setImageResource(expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        llFailedHintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current line limit, not the set, decides the direction of the toggle; 100
                // lines stands for the unfolded state.
                if (tvFailedHint.getMaxLines() == 1) {
                    tvFailedHint.setMaxLines(100);
                    ivHintArrow.setImageResource(R.drawable.arrow_up);
                    expandedShops.add(bean);
                } else {
                    tvFailedHint.setMaxLines(1);
                    ivHintArrow.setImageResource(R.drawable.arrow_down);
                    expandedShops.remove(bean);
                }
                notifyDataSetChanged();
            }
        });
        tvFailedHint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the measurement runs once per bind rather than on
                // every later layout pass.
                tvFailedHint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String textStr = tvFailedHint.getText().toString().trim();
                if (TextUtils.isEmpty(textStr)) {
                    return;
                }
                Paint paint = tvFailedHint.getPaint();
                float measureText = paint.measureText(textStr);
                // Compares the single-line width of the text with the view's width. Only a message
                // wider than the view would be cut at one line, so only then is the arrow shown.
                if ((int) measureText > tvFailedHint.getWidth()) {
                    ivHintArrow.setVisibility(View.VISIBLE);
                } else {
                    ivHintArrow.setVisibility(View.GONE);
                }
            }
        });
        int status = bean.getStatus();
        String statusText = "";
        // Statuses 0 to 3 each set their own label and color; any other value leaves the label
        // empty and sets no color.
        switch (status) {
            case 0:
                statusText = "审核成功";
                tvStatue.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                break;
            case 1:
                statusText = "正在审核";
                tvStatue.setTextColor(Color.parseColor("#a0d782"));
                break;
            case 2:
                statusText = "不再审核";
                tvStatue.setTextColor(Color.parseColor("#de220c"));
                break;
            case 3:
                statusText = "审核失败";
                tvStatue.setTextColor(Color.parseColor("#de220c"));
                break;
        }
        helper.setText(R.id.tv_statue, statusText);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the adapter's context, so the adapter must be created with a BaseActivity
                // as its context.
                FishShopDetailActivity.showActivity((BaseActivity) mContext, bean.getYujudian_id());
            }
        });
    }
}
