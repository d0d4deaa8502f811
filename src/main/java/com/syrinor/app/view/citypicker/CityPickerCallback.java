package com.syrinor.app.view.citypicker;

import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;

/**
 * Result of a CityPicker. onSelected passes the choice on to a(...), and onCancel to a(), so
 * overriding either form works. The district is null when the picker showed no district wheel.
 */
public class CityPickerCallback {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        a(province, city, district);
    }

    public void a(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
        a();
    }

    public void a() {
    }
}
