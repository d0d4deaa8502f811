package com.syrinor.app.view.citypicker;

import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;

/**
 * Result of a CityPicker. The district is null when the picker showed no district wheel.
 */
public class CityPickerCallback {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
