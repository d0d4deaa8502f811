/*
 * Binds the rows of a filter list and marks which rows are selected. Items come in five item
 * types, and all of them use the same layout. Callers push selection state through two setters: a
 * map holding one selected id per item type, and a flat id list that only type 3 rows read.
 * convert first works out each row's id from its type, then checks that id against the matching
 * selection store to pick the text color and whether the check icon shows. Types 0 and 4 take
 * their ids from the row's layout position rather than from the item, so for them selection
 * follows row order.
 */
package com.syrinor.app.ui.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.MultiContentItem;
import com.syrinor.app.entity.db.provicity.DistrictDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFilterItemAdapter extends BaseMultiItemQuickAdapter<MultiContentItem, BaseViewHolder> {
    /**
     * Maps an item type to the one id selected for it; rows of every type except 3 read it.
     */
    Map<Integer, Integer> selectedIdsByType = new ArrayMap<>();
    /**
     * Ids picked among type 3 rows, where several rows can be selected at once.
     */
    List<Integer> selectedIds = new ArrayList<>();

    public HomeFilterItemAdapter(List<MultiContentItem> data) {
        super(data);
        // Every type inflates the same layout, so the view ids looked up in convert exist in every
        // row.
        addItemType(0, R.layout.item_sex_choice);
        addItemType(1, R.layout.item_sex_choice);
        addItemType(2, R.layout.item_sex_choice);
        addItemType(3, R.layout.item_sex_choice);

        addItemType(4, R.layout.item_sex_choice);
    }

    /**
     * Copies the entries, so later edits to the caller's map have no effect until this is called
     * again, then redraws every row.
     */
    public void setSelectedIdsByType(Map<Integer, Integer> selectedIdsByType) {
        this.selectedIdsByType.clear();
        this.selectedIdsByType.putAll(selectedIdsByType);
        notifyDataSetChanged();
    }
    /**
     * Replaces the type 3 selection without a redraw, so rows already on screen show it only after
     * they are bound again.
     */
    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiContentItem item) {
        int position = helper.getLayoutPosition();
        TextView tvName = helper.getView(R.id.filter_name);
        ImageView imageView = helper.getView(R.id.filter_check);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
        // The height is set on every bind because view holders are recycled between rows.
        layoutParams.height = SizeUtils.dp2px(42);
        tvName.setLayoutParams(layoutParams);

        // Any type outside 0 to 4 keeps id 0.
        int itemId = 0;
        switch (item.getItemType()) {
            case 0:
                tvName.setText(((DistrictDB) item).getName());
                // District rows use their row position as the id, so the third row gets id 2.
                itemId = position;
                break;
            case 1:
                tvName.setText(((InitInfoBean.InitData.ChargeGroup) item).getName());
                itemId = ((InitInfoBean.InitData.ChargeGroup) item).getId();
                break;
            case 2:
                tvName.setText(((InitInfoBean.InitData.FieldType) item).getValue());
                itemId = ((InitInfoBean.InitData.FieldType) item).getId();
                break;
            case 3:
                tvName.setText(((InitInfoBean.InitData.FishingMethodItem) item).getValue());
                itemId = ((InitInfoBean.InitData.FishingMethodItem) item).getId();
                break;
            case 4:
                tvName.setText(item.getContent());
                // The first row gets -1 and every later row gets 1, so a map entry of -1
                // highlights only the first row, while an entry of 1 highlights all the others.
                itemId = position == 0 ? -1 : 1;
                break;
        }

        // 多选模式
        if (item.getItemType() == 3) {
            if (selectedIds.size() == 0) {
                // 未选择时默认选中第一项
                if (position == 0) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                }
            } else {
                // itemId is boxed to Integer here, so contains matches by value.
                if (selectedIds.contains(itemId)) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                }
            }

        } else {
            // With no entry for this type, the row is drawn as not selected.
            if (selectedIdsByType.get(item.getItemType()) != null) {
                // The null check above keeps this unboxing from throwing, and the int comparison
                // is by value.
                if (itemId == selectedIdsByType.get(item.getItemType())) {
                    tvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                    tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                }
            } else {
                imageView.setVisibility(View.GONE);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            }
        }


    }
}
