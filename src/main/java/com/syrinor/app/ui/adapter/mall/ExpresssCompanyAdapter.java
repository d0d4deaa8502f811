/*
 * Lists freight companies by name, one black text row each, forcing the row height to 38dp and the
 * left margin to a third of that.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.Freight;

public class ExpresssCompanyAdapter extends BaseQuickAdapter<Freight, BaseViewHolder> {
    /**
     * Computed once per adapter; e.g. at a density of 3 this is 114 px, giving a left margin of 38
     * px.
     */
    private int itemHeight = SizeUtils.dp2px(38);
    public ExpresssCompanyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Freight item) {
        TextView tv = helper.getView(R.id.tv_text);
        // The cast requires the text view's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.height = itemHeight;
        params.leftMargin = itemHeight / 3;
        tv.setLayoutParams(params);
        tv.setText(item.getFreight_name());
        tv.setTextColor(Color.BLACK);
    }
}
