package com.syrinor.app.view.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;
import com.syrinor.app.view.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with province, city and (per CityConfig) district wheels, filled from the
 * assets/provicity.json region list ({"province":[{id,name,city:[{id,name,district:[{id,name}]}]}]}).
 * OK hands the chosen beans to the callback, cancel calls onCancel.
 */
public class CityPicker {

    private Context context;
    private CityConfig config = new CityConfig.CityConfigBuilder().build();
    private CityPickerCallback callback;
    private JSONArray provinces;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(CityPickerCallback callback) {
        this.callback = callback;
    }

    public void showCityPicker() {
        if (provinces == null) {
            provinces = loadProvinces();
        }
        final boolean showDistrict = config.wheelType == CityConfig.WheelType.PRO_CITY_DIS;
        final WheelView provinceWheel = new WheelView(context);
        final WheelView cityWheel = new WheelView(context);
        final WheelView districtWheel = new WheelView(context);
        LinearLayout wheels = new LinearLayout(context);
        for (WheelView wheel : showDistrict ? new WheelView[]{provinceWheel, cityWheel, districtWheel}
                : new WheelView[]{provinceWheel, cityWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        int provinceIndex = findProvince();
        provinceWheel.setData(names(provinces));
        provinceWheel.setDefault(provinceIndex);
        final int[] shownProvince = {provinceIndex};
        JSONArray cities = children(provinces, provinceIndex, "city");
        cityWheel.setData(names(cities));
        int cityIndex = indexOf(cities, config.defaultCityName);
        cityWheel.setDefault(cityIndex);
        JSONArray districts = children(cities, cityIndex, "district");
        districtWheel.setData(names(districts));
        districtWheel.setDefault(indexOf(districts, config.defaultDistrictName));

        provinceWheel.setOnSelectListener(new SelectListener() {
            @Override
            public void endSelect(int id, String text) {
                JSONArray list = children(provinces, id, "city");
                shownProvince[0] = id;
                cityWheel.setData(names(list));
                districtWheel.setData(names(children(list, 0, "district")));
            }
        });
        cityWheel.setOnSelectListener(new SelectListener() {
            @Override
            public void endSelect(int id, String text) {
                JSONArray list = children(provinces, provinceWheel.getSelected(), "city");
                districtWheel.setData(names(children(list, id, "district")));
            }
        });

        final Dialog dialog = new Dialog(context);
        TextView cancel = barButton(android.R.string.cancel);
        TextView ok = barButton(android.R.string.ok);
        cancel.setId(android.R.id.button2);
        ok.setId(android.R.id.button1);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback == null) {
                return;
            }
            int provinceId = provinceWheel.getSelected();
            boolean refilled = provinceId == shownProvince[0];
            int cityId = refilled ? cityWheel.getSelected() : 0;
            JSONObject province = provinces.optJSONObject(provinceId);
            JSONArray cityList = children(provinces, provinceId, "city");
            JSONObject city = cityList.optJSONObject(cityId);
            JSONObject district = showDistrict
                    ? children(cityList, cityId, "district").optJSONObject(refilled ? districtWheel.getSelected() : 0) : null;
            callback.onSelected(bean(province, ProvinceBean.class), bean(city, CityBean.class), bean(district, DistrictBean.class));
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barButton(int text) {
        TextView button = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        return button;
    }

    private JSONArray loadProvinces() {
        try (InputStream in = context.getAssets().open("provicity.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8")).getJSONArray("province");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    private int findProvince() {
        if (!TextUtils.isEmpty(config.defaultProvinceName)) {
            return indexOf(provinces, config.defaultProvinceName);
        }
        for (int i = 0; i < provinces.length(); i++) {
            JSONArray cities = children(provinces, i, "city");
            for (int j = 0; j < cities.length(); j++) {
                if (matches(cities.optJSONObject(j), config.defaultCityName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    private static JSONArray children(JSONArray list, int index, String key) {
        JSONObject item = list.optJSONObject(index);
        JSONArray children = item == null ? null : item.optJSONArray(key);
        return children == null ? new JSONArray() : children;
    }

    private static List<String> names(JSONArray list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            names.add(item == null ? "" : item.optString("name"));
        }
        return names;
    }

    /** Index of the entry whose name equals or starts with name, e.g. "长沙" finds "长沙市"; else 0. */
    private static int indexOf(JSONArray list, String name) {
        for (int i = 0; i < list.length(); i++) {
            if (matches(list.optJSONObject(i), name)) {
                return i;
            }
        }
        return 0;
    }

    private static boolean matches(JSONObject item, String name) {
        return item != null && !TextUtils.isEmpty(name) && item.optString("name").startsWith(name);
    }

    /** Only id and name are handed to Gson, so nested lists never have to fit the bean. */
    private static <T> T bean(JSONObject item, Class<T> type) {
        if (item == null) {
            return null;
        }
        JSONObject fields = new JSONObject();
        try {
            fields.put("id", item.opt("id"));
            fields.put("name", item.optString("name"));
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        return new Gson().fromJson(fields.toString(), type);
    }

    private abstract static class SelectListener implements WheelView.OnWheelSelectListener {
        @Override
        public void selecting(int id, String text) {
        }
    }
}
