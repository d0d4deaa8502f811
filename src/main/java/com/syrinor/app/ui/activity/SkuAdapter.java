/*
 * Renders the SKU dialog's attribute groups: one row per attribute, with a tag for each value laid
 * out in a FlowLayout. Each tag's look comes from the value's stock flag and whether selectedMap
 * holds that value for its attribute. SkuClickListener and SkuStockCallback change that state and
 * call notifyDataSetChanged, which rebuilds every row here.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.CutPriceListBean;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.Map;

/**
 * Keeps no selection state of its own; every field refers to objects that the activity's
 * showSkuDialog also holds.
 */
class SkuAdapter extends BaseQuickAdapter<SkuAttribute, BaseViewHolder> {
    final CutPriceListActivity activity;
    final int padding;
    final Map<Integer, SkuAttribute2> selectedMap;
    final EaseImageView skuImage;
    final CutPriceListBean bean;
    final TextView priceView;
    final TextView discountView;
    /**
     * Is the same buffer that the activity's confirm button reads, so text written here by
     * updateSkuState becomes the spec text sent to the address dialog.
     */
    final StringBuffer selectedText;

    SkuAdapter(CutPriceListActivity activity, int layoutId, int padding, Map<Integer, SkuAttribute2> selectedMap, EaseImageView skuImage, CutPriceListBean bean, TextView priceView, TextView discountView, StringBuffer selectedText) {
        super(layoutId);
        this.activity = activity;
        this.padding = padding;
        this.selectedMap = selectedMap;
        this.skuImage = skuImage;
        this.bean = bean;
        this.priceView = priceView;
        this.discountView = discountView;
        this.selectedText = selectedText;
    }

    // 供库存回调打日志使用
    static String getLogTag() {
        return TAG;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuAttribute skuAttribute) {
        TextView type =helper.getView(R.id.tv_type);
        FlowLayout flowLayout =helper.getView(R.id.flow_layout);
        type.setText(skuAttribute.getAttribute_name());
        // Rows are rebound on every notifyDataSetChanged, so the old tags are removed before new
        // ones are added.
        flowLayout.removeAllViews();
        int childSize = skuAttribute.getValues().size();
        for (int j = 0; j <childSize ; j++) {
            SuperTextView tagLayout = new SuperTextView(activity);
            // With padding = dp2px(5), each tag gets a minimum width of about 60dp, right and
            // bottom margins of about 10dp and a corner radius of about 2.5dp.
            tagLayout.setPadding(padding, padding, padding, padding);
            tagLayout.setMinWidth(padding*12);
            tagLayout.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = padding*2;
            layoutParams.bottomMargin = padding*2;
            tagLayout.setLayoutParams(layoutParams);
            tagLayout.setTextSize(12);
            tagLayout.setTextColor(Color.BLACK);
            tagLayout.setCorner(padding/2.0f);
            tagLayout.setSolid(mContext.getResources().getColor(R.color.split_color_1));
            SkuAttribute2 skuAttribute2 = skuAttribute.getValues().get(j);
            skuAttribute2.getSku_img();
            tagLayout.setText(skuAttribute2.getValue_str());
            flowLayout.addView(tagLayout);
            //disabled  不可用，灰显
            if(skuAttribute2.isHasStock()) {
                tagLayout.setEnabled(true);
            }else {
                tagLayout.setEnabled(false);
                tagLayout.setTextColor(activity.getResources().getColor(R.color.gray_line));
                tagLayout.setStrokeColor(activity.getResources().getColor(R.color.gray_line));
            }
            //selected   选中的状态
            boolean selected = skuAttribute2.isHasStock()&&(selectedMap.containsKey(skuAttribute.getAttribute_id())
                    &&selectedMap.get(skuAttribute.getAttribute_id()).getValue_id()==skuAttribute2.getValue_id());
            if(selected) {
                tagLayout.setStrokeColor(Color.RED);
                tagLayout.setStrokeWidth(1.5f);
                tagLayout.setSolid(Color.parseColor("#FFE2DB"));
            }else {
                // Out-of-stock tags keep the grey stroke set above; only in-stock, unselected tags
                // get the dark grey stroke.
                if(skuAttribute2.isHasStock())
                    tagLayout.setStrokeColor(Color.parseColor("#757575"));
                tagLayout.setStrokeWidth(1f);
                tagLayout.setSolid(mContext.getResources().getColor(R.color.split_color_1));
            }
            // Each bind creates a new listener holding this value and its attribute.
            tagLayout.setOnClickListener(new SkuClickListener(this,skuAttribute2,skuAttribute));
        }
    }
}
