/*
 * Lists filter parameters; each row holds a title, a label of chosen values and a three-column
 * grid of value chips driven by a nested FilterValueAdapter. Selections are kept in
 * selectedValues, keyed by parameter name. This map is read when rows bind, rewritten by
 * buildValueText after each chip click, and flattened by getSelectedIds for the registered
 * listener. A row is collapsed to its first three values until its label is tapped. Rebinding
 * every row recreates the nested adapters from the map.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.widget.MarginItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallHomeFilterAdapter extends BaseQuickAdapter<MallFilterInfoBean.FilterParam, BaseViewHolder> {
    /**
     * Scratch reference overwritten on every row bind and every chip bind; it holds only the list
     * looked up last.
     */
    List<SkuAttribute2> currentValues;
    HashMap<String, List<SkuAttribute2>> selectedValues = new HashMap<>();
    public MallHomeFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the live map itself, so changes the caller makes show up on the next bind.
     */
    public HashMap<String, List<SkuAttribute2>> getSelectedValues() {
        return selectedValues;
    }

    public interface FilterChangeListener {
        void onFilterChanged(String ids);
    }
    @Override
    protected void convert(BaseViewHolder helper, MallFilterInfoBean.FilterParam item) {
        TextView tv = helper.getView(R.id.tv_type);
        TextView tabValue = helper.getView(R.id.tv_type_key);
        RecyclerView itemList = helper.getView(R.id.rv_type_list);
        itemList.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        int margin = SizeUtils.dp2px(5);
        // Rows are recycled, so without this check each bind would stack one more margin
        // decoration on the same grid.
        if (itemList.getItemDecorationCount() == 0)
            itemList.addItemDecoration(new MarginItemDecoration(margin, margin, margin, margin));
        currentValues = selectedValues.get(item.getPram_name());
        // The label joins only stored values that are tagged; for example, stored [Red tagged,
        // Blue untagged] gives "Red".
        if (currentValues != null && currentValues.size() > 0) {
            StringBuffer sb = new StringBuffer();
            List<SkuAttribute2> values = currentValues;
            for (SkuAttribute2 value : values) {
                if (value.isTag()) {
                    if (sb.length() > 0)
                        sb.append(",");
                    sb.append(value.getValue_str());
                }
            }
            tabValue.setText(sb.toString());
        } else {
            tabValue.setText(null);
        }
        // A fresh nested adapter is built on every bind, so its chips always reflect the current
        // showAll flag and the stored map.
        FilterValueAdapter adapter = new FilterValueAdapter(this, R.layout.item_simple_textview_center, item, tabValue);
        itemList.setAdapter(adapter);
        List<SkuAttribute2> values = item.getValues();
        // With eight values and the row collapsed, only the first three are shown. subList is a
        // view over the same objects, so tags set on the visible chips land in item.getValues().
        if (!item.isShowAll() && values.size() > 3) {
            adapter.setNewData(values.subList(0, 3));
        } else
            adapter.setNewData(values);
        tabValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setShowAll(!item.isShowAll());
                setArrowIcon(tabValue, item.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
                // Rebinds every row, which rebuilds this row's grid with either the full list or
                // the first three values.
                notifyDataSetChanged();
            }
        });
        tv.setText(item.getPram_name());
    }

    private void setArrowIcon(TextView arrow, int drawable_id) {
        Drawable arrow_icon = mContext.getResources().getDrawable(drawable_id);
        // setCompoundDrawables draws using the drawable's bounds, so they must be set to the
        // intrinsic size first.
        arrow_icon.setBounds(0, 0, arrow_icon.getIntrinsicWidth(), arrow_icon.getIntrinsicHeight());
        arrow.setCompoundDrawables(null, null, arrow_icon, null);
    }

    /**
     * Rebuilds the stored list for this parameter from the full value list and returns its names
     * joined by commas. Tagged values are always added. An untagged value at index three or more,
     * in a collapsed row whose parameter already has an entry, is added when a stored attribute
     * with the same string and id exists. For example, with values [A,B,C,D,E] collapsed, a stored
     * E and a tap on A, the result is "A,E".
     */
    String buildValueText(MallFilterInfoBean.FilterParam item) {
        String parmName = item.getPram_name();
        List<SkuAttribute2> values = item.getValues();
        StringBuffer sb = new StringBuffer();
        boolean selected = selectedValues.containsKey(parmName);
        ArrayList<SkuAttribute2> selecedItems = new ArrayList<>();
        int index = 0;
        for (SkuAttribute2 value : values) {
            if (value.isTag()) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(value.getValue_str());
                selecedItems.add(value);
            } else {
                //这个被选中的，处于不展开状态，也要填入
                if (selected && !item.isShowAll() && index >= 3) {
                    List<SkuAttribute2> selectedValue = selectedValues.get(parmName);
                    for (SkuAttribute2 attribute : selectedValue) {
                        if (attribute.getValue_str().equals(value.getValue_str()) && attribute.getValue_id() == value.getValue_id()) {
                            if (sb.length() > 0)
                                sb.append(",");
                            sb.append(attribute.getValue_str());
                            selecedItems.add(attribute);
                        }
                    }
                }
            }
            index++;
        }
        // The entry is replaced even when empty, so a parameter with no selection keeps its key
        // with an empty list.
        selectedValues.put(parmName, selecedItems);
        return sb.toString();
    }

    /**
     * Joins the ids of every stored value, tagged or not, across all parameters in HashMap
     * iteration order. When nothing is stored the result is "".
     */
    public String getSelectedIds() {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry entry : selectedValues.entrySet()){
            List<SkuAttribute2> values = (List<SkuAttribute2>) entry.getValue();
            for (SkuAttribute2 value : values) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(value.getValue_id());
            }
        }
        return sb.length()==0?"":sb.toString();
    }

    /**
     * Copies the map entries, not the lists; null just clears the map. Every row is then rebound
     * from the new selection.
     */
    public void setSelectedValues(HashMap<String, List<SkuAttribute2>> values) {
        selectedValues.clear();
        if (values!=null)
        selectedValues.putAll(values);
        notifyDataSetChanged();
    }

    /**
     * May stay null; the chip click handler checks it before reporting.
     */
    FilterChangeListener listener;

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }
}
