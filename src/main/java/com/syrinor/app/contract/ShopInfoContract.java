package com.syrinor.app.contract;

import com.syrinor.app.bean.BaseBean;

/**
 * Submitting a tackle shop's info.
 */
public interface ShopInfoContract {

    interface Presenter {
        void submitShop(String name, String fisid, String lat, String lng, String location_address, String tel,
                        String mianji, String product, String shop_hours, String detail, String photolist,
                        String songhuo_area);
    }

    interface View {
        void showProgress();

        void hideProgress();

        void showResult(BaseBean result);
    }
}
