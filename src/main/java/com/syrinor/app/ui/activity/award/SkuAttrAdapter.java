/*
 * Renders each attribute group of the SKU popup as a title with a flow of value chips, styling
 * each chip from its hasStock flag and the activity's selectedAttrs map. Each chip gets a
 * SkuValueClickListener, which changes that shared state and then calls notifyDataSetChanged, so
 * convert redraws every group.
 */
package com.syrinor.app.ui.activity.award;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.zhy.view.flowlayout.FlowLayout;

class SkuAttrAdapter extends BaseQuickAdapter<SkuAttribute, BaseViewHolder> {
    /**
     * Back-reference used to read selectedAttrs, and by the click listeners to reach the shared
     * SKU state.
     */
    final AwardGoodsHomeActivity activity;
    final int padding;
    final EaseImageView skuImage;
    /**
     * The popup's price and discount lines, which SkuValueClickListener.resolveSku rewrites once a
     * SKU resolves.
     */
    final TextView priceView, discountView;

    SkuAttrAdapter(AwardGoodsHomeActivity activity, int resId, int padding, EaseImageView skuImg, TextView priceView, TextView disountView) {
        super(resId);
        this.activity = activity;
        this.padding = padding;
        skuImage = skuImg;
        this.priceView = priceView;
        this.discountView = disountView;
    }

    /**
     * Log tag shared with the click listener and the stock callback.
     */
    static String logTag() {
        return BaseQuickAdapter.TAG;
    }


    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, final SkuAttribute item) {
        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flow_layout);
        tvType.setText(item.getAttribute_name());
        // Chips are rebuilt on every bind because a view holder may be reused for another group.
        flowLayout.removeAllViews();
        int len = item.getValues().size();
        for (int i = 0; i < len; i++) {
            SuperTextView tv = new SuperTextView(activity);
            tv.setPadding(padding, padding, padding, padding);
            // Minimum width is twelve paddings; the popup passes 5dp, giving 60dp.
            tv.setMinWidth(padding * 12);
            tv.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = padding * 2;
            lp.bottomMargin = padding * 2;
            tv.setLayoutParams(lp);
            tv.setTextSize(12);
            tv.setTextColor(Color.BLACK);
            tv.setCorner(padding / 2.0f);
            tv.setSolid(mContext.getResources().getColor(R.color.split_color_1));
            final SkuAttribute2 value = item.getValues().get(i);
            value.getSku_img();
            tv.setText(value.getValue_str());

            flowLayout.addView(tv);

            // Out-of-stock chips are disabled and greyed, so they receive no clicks.
            if (value.isHasStock()) {
                tv.setEnabled(true);
            } else {
                tv.setEnabled(false);
                tv.setTextColor(activity.getResources().getColor(R.color.gray_line));
                tv.setStrokeColor(activity.getResources().getColor(R.color.gray_line));
            }

            // A chip counts as selected only if it has stock and its value id equals the one
            // stored for its attribute; a chosen value that lost stock is drawn unselected.
            boolean isSelected = value.isHasStock() && activity.selectedAttrs.containsKey(item.getAttribute_id())
                    && activity.selectedAttrs.get(item.getAttribute_id()).getValue_id() == value.getValue_id();

            if (isSelected) {
                tv.setStrokeColor(Color.RED);
                tv.setStrokeWidth(1.5f);
                tv.setSolid(Color.parseColor("#FFE2DB"));
            } else {
                // Greyed chips keep their grey stroke; only in-stock chips get the dark one.
                if (value.isHasStock())
                    tv.setStrokeColor(Color.parseColor("#757575"));
                tv.setStrokeWidth(1);
                tv.setSolid(mContext.getResources().getColor(R.color.split_color_1));
            }

            tv.setOnClickListener(new SkuValueClickListener(this, value, item));
        }

    }
}
