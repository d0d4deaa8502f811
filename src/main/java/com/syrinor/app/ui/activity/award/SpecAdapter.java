/*
 * Lists one row per product attribute, each showing the attribute name and a FlowLayout of
 * tappable chips, one per value. A chip's look follows the value's hasStock flag and whether the
 * activity's selectedSkuValues holds that value for its attribute. Every chip gets a
 * SpecClickListener, so taps feed back into the same activity state, and the listener or its
 * callback redraws the adapter.
 */
package com.syrinor.app.ui.activity.award;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.zhy.view.flowlayout.FlowLayout;

class SpecAdapter extends BaseQuickAdapter<SkuAttribute, BaseViewHolder> {
    /**
     * Base spacing in pixels from which the chip padding, minimum width, margins and corner radius
     * are derived.
     */
    final int padding;
    /**
     * Target for the tapped value's image, loaded by SpecClickListener.
     */
    final EaseImageView imageView;
    /**
     * Shows the selected SKU's sell price, set by SpecClickListener.selectSku.
     */
    final TextView priceView;

    SpecAdapter(AwardDetailActivity activity, int layoutResId, int padding, EaseImageView imageView, TextView priceView) {
        super(layoutResId);
        this.activity = activity;
        this.padding = padding;
        this.imageView = imageView;
        this.priceView = priceView;
    }

    final AwardDetailActivity activity;

    // Gives the listener classes access to the adapter's protected log tag
    static String logTag() {
        return TAG;
    }

    @Override
    protected void convert(BaseViewHolder tagHolder, SkuAttribute attribute) {
        TextView tvType = tagHolder.getView(R.id.tv_type);
        FlowLayout flowLayout = tagHolder.getView(R.id.flow_layout);

        tvType.setText(attribute.getAttribute_name());
        // Rows are reused, so old chips are cleared before rebuilding; otherwise chips from an
        // earlier bind would pile up.
        flowLayout.removeAllViews();
        // 最内层
        int childSize = attribute.getValues().size();
        for (int i = 0; i < childSize; i++) {
            SuperTextView textView = new SuperTextView(activity);
            textView.setPadding(padding, padding, padding, padding);
            // With padding 10, a chip gets a minimum width of 120 px, right and bottom margins of
            // 20 px and a corner radius of 5.
            textView.setMinWidth(padding * 12);
            textView.setGravity(Gravity.CENTER);

            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mlp.rightMargin = padding * 2;
            mlp.bottomMargin = padding * 2;
            textView.setLayoutParams(mlp);
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            textView.setCorner(padding / 2f);
            textView.setSolid(mContext.getResources().getColor(R.color.split_color_1));

            SkuAttribute2 sku = attribute.getValues().get(i);
            final String skuImg = sku.getSku_img();
            textView.setText(sku.getValue_str());
            // The icon is shown only when the image URL is non-empty and a drawable for it is
            // cached on the activity; setCompoundDrawables uses the drawable's existing bounds, so
            // cached entries need their bounds set beforehand.
            if (!TextUtils.isEmpty(skuImg) && activity.skuDrawables.containsKey(skuImg)) {
                textView.setCompoundDrawables(activity.skuDrawables.get(skuImg), null, null, null);
                textView.setCompoundDrawablePadding(SizeUtils.dp2px(3));
            }
            flowLayout.addView(textView);

            if (sku.isHasStock()) {
                textView.setEnabled(true);
            } else {
                textView.setEnabled(false);
                textView.setTextColor(activity.getResources().getColor(R.color.gray_line));
                textView.setStrokeColor(activity.getResources().getColor(R.color.gray_line));
            }

            // A chip is highlighted only when it is in stock and recorded as the selection for
            // this attribute id; in the else branch an out-of-stock chip keeps its grey stroke,
            // because only in-stock chips get the darker stroke there.
            if (sku.isHasStock() && activity.selectedSkuValues.containsKey(attribute.getAttribute_id()) &&
                    activity.selectedSkuValues.get(attribute.getAttribute_id()).getValue_id() ==
                            sku.getValue_id()) {
                textView.setStrokeColor(Color.RED);
                textView.setStrokeWidth(1.5f);
                textView.setSolid(Color.parseColor("#FFE2DB"));
            } else {
                if (sku.isHasStock()) {
                    textView.setStrokeColor(Color.parseColor("#757575"));
                }
                textView.setStrokeWidth(1);
                textView.setSolid(mContext.getResources().getColor(R.color.split_color_1));
            }


            textView.setOnClickListener(new SpecClickListener(this, sku, attribute));
        }

    }
}
