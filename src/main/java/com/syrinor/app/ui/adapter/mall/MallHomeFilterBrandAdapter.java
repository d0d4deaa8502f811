/*
 * Shows brand chips whose selected state comes from each bean's tag. Clicks are exposed through
 * the base adapter's child click mechanism, so the caller flips tags and refreshes. While
 * collapsed, at most six chips are shown. getSelectedBrands gathers the tagged beans and also
 * caches their ids and names as comma-joined strings for the two getters.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class MallHomeFilterBrandAdapter extends BaseQuickAdapter<BrandInfoBean, BaseViewHolder> {
    /**
     * Cached by getSelectedBrands; stays null until that method first runs.
     */
    private String brandNames;
    private String brandIds;
    /**
     * When false and more than six brands are loaded, only the first six are shown.
     */
    private boolean showAll;

    public MallHomeFilterBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandInfoBean item) {
        SuperTextView tv = helper.getView(R.id.tv_text);
        tv.setCorner(25);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.height = SizeUtils.dp2px(30);
        tv.setLayoutParams(params);
        tv.setText(item.getName());
        setTagStyle(tv, item.isTag());
        // The click goes to whatever child click listener the caller has registered; this adapter
        // does not change the tag itself.
        helper.addOnClickListener(R.id.tv_text);
    }

    /**
     * Scans the whole data list, including rows hidden by the cap. For example, tagged brands with
     * ids 4 and 9 give brandIds "4,9". With no tags, both strings become empty and the list is
     * empty.
     */
    public List<BrandInfoBean> getSelectedBrands() {
        ArrayList<BrandInfoBean> result = new ArrayList<>();
        List<BrandInfoBean> values = getData();
        StringBuffer cids = new StringBuffer();
        StringBuffer cnames = new StringBuffer();
        if (values != null && values.size() > 0) {
            for (BrandInfoBean bean : values) {
                if (bean.isTag()) {
                    result.add(bean);
                    if (cids.length() > 0)
                        cids.append(",");
                    cids.append(bean.getBrand_id());
                    if (cnames.length() > 0)
                        cnames.append(",");
                    cnames.append(bean.getName());
                }
            }
        }
        brandIds = cids.toString();
        brandNames = cnames.toString();
        return result;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public String getBrandNames() {
        return brandNames;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Eight brands while collapsed gives a count of 6; five brands gives the base count.
     */
    @Override
    public int getItemCount() {
        List<BrandInfoBean> values = getData();
        if (values != null && values.size() > 6 && !showAll) {
            return 6;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Untags every brand, including hidden ones, then redraws. The cached id and name strings stay
     * as they are until getSelectedBrands runs again.
     */
    public void clearSelection() {
        List<BrandInfoBean> brands = getData();
        for (BrandInfoBean brand : brands) {
            if (brand.isTag())
                brand.setTag(false);
        }
        notifyDataSetChanged();
    }

    private void setTagStyle(SuperTextView tv, boolean selected) {
        if (selected) {
            tv.setStrokeWidth(1f);
            tv.setStrokeColor(Color.RED);
            tv.setTextColor(Color.RED);
            tv.setSolid(Color.parseColor("#FFE2DB"));
        } else {
            tv.setStrokeWidth(0f);
            tv.setTextColor(Color.BLACK);
            tv.setSolid(mContext.getResources().getColor(R.color.split_color_1));
        }
    }

    /**
     * Does not redraw; the new cap applies only after the caller notifies the adapter.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
