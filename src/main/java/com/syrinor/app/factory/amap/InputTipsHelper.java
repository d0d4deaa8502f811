/*
 * Fetches address suggestions for text typed into a search box and shows their names in the box's
 * dropdown. requestTips sends a query limited to the city. onGetInputtips keeps each suggestion
 * that has coordinates, storing it as a LocationBean in tips and its name in the dropdown list, so
 * the two line up by position. bindInput must run before results arrive, because the result
 * handler sets the adapter on that view.
 */
package com.syrinor.app.factory.amap;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.syrinor.app.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class InputTipsHelper implements Inputtips.InputtipsListener {
    private static InputTipsHelper instance;

    private Context context;
    private Inputtips inputtips;
    private AutoCompleteTextView searchInput;
    private List<LocationBean> tips = new ArrayList<>();

    private InputTipsHelper(Context context) {
        this.context = context;
    }

    /**
     * There is one shared instance holding the most recent Context passed. It also builds the dropdown
     * adapter.
     */
    public static InputTipsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (InputTipsHelper.class) { // 锁定类对象
                if (instance == null) {
                    instance = new InputTipsHelper(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any other code leaves both the dropdown and tips unchanged.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            if (tipList != null) {
                // tips is cleared only when a list arrives; if tipList is null, the old tips stay
                // while the dropdown is emptied.
                tips.clear();
                for (Tip tip : tipList) {
                    if (tip.getPoint() == null) continue;
                    listString.add(tip.getName());
                    tips.add(new LocationBean(tip.getPoint().getLongitude
                            (), tip.getPoint().getLatitude(), tip.getAddress(), tip.getDistrict()));
                }

            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    context,
                    android.R.layout.simple_list_item_1, listString);
            searchInput.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public InputTipsHelper bindInput(AutoCompleteTextView searchInput) {
        this.searchInput = searchInput;
        return this;
    }

    /**
     * Returns the live list, which the next result refills in place.
     */
    public List<LocationBean> getTips() {
        return tips;
    }

    public void requestTips(String city, String newText) {
        InputtipsQuery inputquery = new InputtipsQuery(city, newText);
        inputquery.setCityLimit(true);
        // A new Inputtips is built for each request, using the most recently stored context.
        inputtips = new Inputtips(context, inputquery);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }
}
