/*
 * Fills each row of a SKU picker with one attribute's name and a flow of chip views, one chip per
 * attribute value, styled by stock and by the current selection. It reads and writes state on
 * FishmallDetailActivity directly (skuDrawables, skuAttributes, selectedValues, skuKey). Each chip
 * gets a SkuClickListener that carries this adapter, so the listener can reach the activity and
 * the price views passed in here. A rebind after notifyDataSetChanged rebuilds each row's chips
 * from scratch, which is how changes in selection and stock reach the screen.
 */
package com.syrinor.app.ui.activity.mall;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Sku属性适配器
 */
class SkuAdapter extends BaseQuickAdapter<SkuAttribute, BaseViewHolder> {
    /**
     * The views below belong to the activity's layout, not to the rows. The adapter holds them
     * only so SkuClickListener can update them.
     */
    final FishmallDetailActivity activity;
    /**
     * Base spacing in pixels. Chips use it as inner padding, twelve times it as minimum width,
     * twice it as right and bottom margin and half of it as corner radius. A value of 10 gives a
     * 120 minimum width, 20 margins and a 5 corner.
     */
    final int padding;
    final EaseImageView skuImageView;
    final TextView priceText;
    final TextView subPriceText;
    final SuperTextView deductView;
    final TextView sendQuanText;
    final TextView returnQuanText;
    final TextView sendBaohufuText;

    SkuAdapter(FishmallDetailActivity activity, int layoutResId, int padding, EaseImageView skuImageView,
               TextView priceText, TextView subPriceText, SuperTextView deductView, TextView sendQuanText,
               TextView returnQuanText, TextView sendBaohufuText) {
        super(layoutResId);
        this.activity = activity;
        this.padding = padding;
        this.skuImageView = skuImageView;
        this.priceText = priceText;
        this.subPriceText = subPriceText;
        this.deductView = deductView;
        this.sendQuanText = sendQuanText;
        this.returnQuanText = returnQuanText;
        this.sendBaohufuText = sendBaohufuText;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuAttribute item) {
        TextView title = helper.getView(R.id.tv_type);
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);

        title.setText(item.getAttribute_name());

        // Removing the old chips first stops a recycled row from showing another attribute's
        // values, or doubled chips, after a rebind.
        flowLayout.removeAllViews();
        int num = item.getValues().size();
        for (int i = 0; i < num; i++) {
            SuperTextView stvValue = new SuperTextView(activity);
            stvValue.setPadding(padding, padding, padding, padding);
            stvValue.setMinWidth(padding * 12);
            stvValue.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = padding * 2;
            layoutParams.bottomMargin = padding * 2;
            stvValue.setLayoutParams(layoutParams);
            stvValue.setTextSize(12);
            stvValue.setTextColor(Color.BLACK);
            stvValue.setCorner(padding / 2.0f);
            stvValue.setSolid(mContext.getResources().getColor(R.color.split_color_1));

            SkuAttribute2 value = item.getValues().get(i);
            String url = value.getSku_img();
            stvValue.setText(value.getValue_str());

            // An image is shown beside the text only if the activity already holds a drawable
            // cached under that URL. Otherwise the chip shows text alone, and nothing here starts
            // a load.
            if (!TextUtils.isEmpty(url)) {
                if (activity.skuDrawables.containsKey(url)) {
                    stvValue.setCompoundDrawables(activity.skuDrawables.get(url),null,null,null);
                    stvValue.setCompoundDrawablePadding(SizeUtils.dp2px(3));
                }
            }

            flowLayout.addView(stvValue);

            // A disabled chip ignores clicks, so an out-of-stock value cannot be picked. Its gray
            // stroke survives the styling below, which sets the darker stroke only for values in
            // stock.
            if (value.isHasStock()) {
                stvValue.setEnabled(true);

            } else {
                stvValue.setEnabled(false);
                stvValue.setTextColor(activity.getResources().getColor(R.color.gray_line));
                stvValue.setStrokeColor(activity.getResources().getColor(R.color.gray_line));
            }

            // When the product has one attribute with one value, that value is chosen on every
            // bind. The key becomes "_id_", the value is stored unless the attribute already has a
            // selection, and the activity resolves the SKU.
            if (activity.skuAttributes.size() == 1 && num == 1) {
                activity.skuKey = "_" + value.getValue_id() + "_";
                if (!activity.selectedValues.containsKey(item.getAttribute_id())) {
                    activity.selectedValues.put(item.getAttribute_id(), value);
                }

                activity.matchSkuByKey();
            }

            // A value counts as selected only when it is in stock and its id equals the id stored
            // in selectedValues for this attribute. So a stored selection that lost its stock is
            // drawn as unselected.
            boolean isSelected = value.isHasStock() && activity.selectedValues.containsKey(item.getAttribute_id()) && activity.selectedValues.get(item.getAttribute_id()).getValue_id() == value.getValue_id();
            if (isSelected) {
                stvValue.setStrokeColor(Color.RED);
                stvValue.setStrokeWidth(1.5f);
                stvValue.setSolid(Color.parseColor("#FFE2DB"));
            } else {
                if (value.isHasStock()) {
                    stvValue.setStrokeColor(Color.parseColor("#757575"));
                }
                stvValue.setStrokeWidth(1f);
                stvValue.setSolid(mContext.getResources().getColor(R.color.split_color_1));
            }

            // A new listener per chip captures both the value and its attribute, so a click knows
            // which pair was tapped.
            stvValue.setOnClickListener(new SkuClickListener(this, value, item));
        }
    }
}
