/*
 * Shows one filter parameter's values as a single-line chip grid and restores each chip's selected
 * state from the parent adapter's stored selection on every bind. Each bound chip gets a
 * FilterValueClickListener that holds this adapter and the value, so a click can reach the
 * parent's map, listener and title label.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.view.SuperTextView;

class FilterValueAdapter extends BaseQuickAdapter<SkuAttribute2, BaseViewHolder> {
    /**
     * Parent adapter whose selectedValues map supplies the stored selection; each bind here
     * overwrites its shared currentValues field.
     */
    final MallHomeFilterAdapter owner;
    final MallFilterInfoBean.FilterParam filter;
    /**
     * Label in the parent row that a click rewrites with the names of the selected values.
     */
    final TextView titleView;

    FilterValueAdapter(MallHomeFilterAdapter owner, int layoutResId, MallFilterInfoBean.FilterParam item, TextView titleView) {
        super(layoutResId);
        this.owner = owner;
        this.filter = item;
        this.titleView = titleView;
    }
    @Override
    protected void convert(BaseViewHolder helper, SkuAttribute2 item) {
        SuperTextView tv = helper.getView(R.id.tv_text);
        tv.setCorner(25);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.height = SizeUtils.dp2px(30);
        tv.setLayoutParams(params);
        tv.setText(item.getValue_str());
        // A stored value matches this item only when both value string and value id are equal, and
        // the item then takes the stored tag. A null or empty stored list clears the tag. An item
        // with no match keeps whatever tag it already had.
        owner.currentValues = owner.selectedValues.get(filter.getPram_name());
        if (owner.currentValues == null || owner.currentValues.size() == 0) {
            item.setTag(false);
        } else {
            for (SkuAttribute2 value : owner.currentValues) {
                if (item.getValue_str().equals(value.getValue_str()) && item.getValue_id() == value.getValue_id()) {
                    item.setTag(value.isTag());
                }
            }
        }
        if (item.isTag()) {
            tv.setStrokeWidth(1f);
            tv.setStrokeColor(Color.RED);
            tv.setTextColor(Color.RED);
            tv.setSolid(Color.parseColor("#FFE2DB"));
        } else {
            tv.setStrokeWidth(0f);
            tv.setTextColor(Color.BLACK);
            tv.setSolid(mContext.getResources().getColor(R.color.split_color_1));
        }
        // A new listener is made on each bind so that a click toggles exactly the value bound to
        // this chip.
        tv.setOnClickListener(new FilterValueClickListener(this,item));


        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
    }
}
