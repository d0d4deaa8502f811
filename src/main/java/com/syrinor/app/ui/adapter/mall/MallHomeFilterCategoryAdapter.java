/*
 * Shows category chips whose selected state comes from each item's tag. While collapsed, at most
 * three chips are shown. Clicks are passed to the caller through the base adapter's child click
 * listener. getSelectedCategories collects the tagged items and caches their ids and titles as
 * comma-joined strings. The caller can also set those two strings directly.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class MallHomeFilterCategoryAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {
    /**
     * Set by getSelectedCategories or setCategoryNames, whichever ran last; null before either.
     */
    private String categoryNames;
    private String categoryIds;
    /**
     * When false and more than three categories are loaded, only the first three rows are shown.
     */
    private boolean showAll;

    public MallHomeFilterCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        SuperTextView tv = helper.getView(R.id.tv_text);
        tv.setCorner(25);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.height = SizeUtils.dp2px(30);
        tv.setLayoutParams(params);
        tv.setText(item.getTitle());
        setTagStyle(tv, item.isTag());
        // The tag is flipped by the caller's child click listener, not here.
        helper.addOnClickListener(R.id.tv_text);
    }

    /**
     * Scans all data, including rows hidden by the cap. For example, tagged items with ids 2 and 7
     * give categoryIds "2,7" and a two-element list. With no tags, both strings end up empty.
     */
    public List<CategoryItem> getSelectedCategories() {
        ArrayList<CategoryItem> result = new ArrayList<>();
        List<CategoryItem> values = getData();
        StringBuffer cids = new StringBuffer();
        StringBuffer cnames = new StringBuffer();
        if (values != null && values.size() > 0) {
            for (CategoryItem bean : values) {
                if (bean.isTag()) {
                    result.add(bean);
                    if (cids.length() > 0)
                        cids.append(",");
                    cids.append(bean.getId());
                    if (cnames.length() > 0)
                        cnames.append(",");
                    cnames.append(bean.getTitle());
                }
            }
        }
        categoryIds = cids.toString();
        categoryNames = cnames.toString();
        return result;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Five categories while collapsed gives a count of 3; two categories gives the base count.
     */
    @Override
    public int getItemCount() {
        List<CategoryItem> values = getData();
        if (values != null && values.size() > 3 && !showAll) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Clears every tag and redraws, but the cached id and name strings stay as they are until
     * getSelectedCategories runs.
     */
    public void clearSelection() {
        List<CategoryItem> items = getData();
        for (CategoryItem item : items) {
            if (item.isTag())
                item.setTag(false);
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
     * Overrides the cached names; the next getSelectedCategories call replaces this value.
     */
    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    /**
     * Overrides the cached ids in the same way, until the next getSelectedCategories call.
     */
    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * The cap changes only after the caller notifies the adapter; this setter does not redraw.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
