/*
 * Shows a city list with three row types: a location header, hot-city rows and normal city rows.
 * On the first bind after the data holds more than 10 items, it records the first position of each
 * uppercase pinyin initial. A normal row shows its letter label only when it sits at that recorded
 * position. getLetterPositions exposes the same map to other code.
 */
package com.syrinor.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.db.provicity.ProviCityDB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListAdapter extends BaseMultiItemQuickAdapter<ProviCityDB.ProvinceBean.CityBean, BaseViewHolder> {
    private static final int NORMAL_CITY = 0;
    private static final int LOCATE_HEADER = 3;
    private static final int HOT_HEADER = 4;

    /**
     * Maps an uppercase initial to the position of the first row in a run of that initial.
     */
    Map<String,Integer> letterPositions=new HashMap<String, Integer>();
    /**
     * Carries the previous row's initial across the loop in buildLetterIndex, so a new entry
     * starts only where the initial changes.
     */
    String lastInitial="";
    /**
     * The index is built once. Data set later does not rebuild it, so positions refer to the list
     * as it was on that first bind.
     */
    boolean needsIndexing=true;

    public CityListAdapter(List<ProviCityDB.ProvinceBean.CityBean> data) {
        super(data);
        addItemType(LOCATE_HEADER, R.layout.item_city_location);
        addItemType(HOT_HEADER, R.layout.item_city_hot);
        addItemType(NORMAL_CITY, R.layout.item_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviCityDB.ProvinceBean.CityBean item) {
        // Lists of 10 or fewer items are never indexed, so no letter label appears in them.
        if (needsIndexing && getData().size() > 10) {  //仅第一次创建索引
            buildLetterIndex(getData());
            needsIndexing = false;
        }
        int itemPosition=helper.getLayoutPosition();
        TextView textView = null;
        switch (helper.getItemViewType()){
            case NORMAL_CITY:
                textView = helper.getView(R.id.alpha);
                helper.setText(R.id.tv_city, item.getShortname());
                String initial = item.getPinyin().substring(0, 1).toUpperCase();
                // Integer.valueOf(...).equals handles a letter that is missing from the map, whose
                // get returns null: the result is false and the label is hidden.
                if (Integer.valueOf(itemPosition).equals(letterPositions.get(initial))) {
                    textView.setText(initial);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // Taps on tv_text reach the adapter's child-click listener and not the row-click
                // listener.
                helper.addOnClickListener(R.id.tv_text);
                break;
            case LOCATE_HEADER:
                TextView locateHint = helper.getView(R.id.locateHint);
                final ProgressBar pbLocate=helper.getView(R.id.pbLocate);
                locateHint.setText(item.getName());
                // The progress bar shows only while the header item's name is the exact "正在定位"
                // text.
                if ("正在定位".equals(item.getName())){
                    pbLocate.setVisibility(View.VISIBLE);
                }else {
                    pbLocate.setVisibility(View.GONE);
                }
                break;
            case HOT_HEADER:
                textView = helper.getView(R.id.tv_head);
                TextView cityName=helper.getView(R.id.tv_city);
                cityName.setText(item.getName());
                // Only the hot row at position 1 shows tv_head; every other hot row hides it.
                if(itemPosition==1){
                    textView.setVisibility(View.VISIBLE);
                }else{
                    textView.setVisibility(View.GONE);
                }
                break;
        }
    }

    public Map<String, Integer> getLetterPositions() {
        return letterPositions;
    }
    private void buildLetterIndex(List<ProviCityDB.ProvinceBean.CityBean> list) {
        final int size=list.size();
        // Example: pinyin "anqing", "anshan", "baoding" at 0, 1 and 2 gives A→0 and B→2. A letter
        // that reappears after a different letter is overwritten with its later position.
        for(int i=0;i<size;++i){
            String pinyin=list.get(i).getPinyin();
            // Rows with empty pinyin are skipped and leave lastInitial unchanged, so they do not
            // break a run.
            if (!TextUtils.isEmpty(pinyin)) {
                String initial = pinyin.substring(0, 1);
                if (!lastInitial.equals(initial)) {
                    lastInitial = initial;
                    letterPositions.put(initial.toUpperCase(), i);
                }
            }
        }
    }
}
