/*
 * Implements ShopInfoContract.Presenter by sending shop details and single profile fields through
 * ProfileRequest. submitShop shows progress on the attached ShopInfoContract.View, hides it on
 * either outcome and shows the server's bean on success. submitInfo sends a key and value and
 * ignores both outcomes.
 */
package com.syrinor.app.mvp;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.ShopInfoContract;
import com.syrinor.app.presenter.ProfileRequest;
import com.syrinor.app.presenter.RequestContract;

/**
 * @desc:请求类。
 */
public class ShopInfoPresenter extends BasePresenter<ShopInfoContract.View> implements ShopInfoContract.Presenter {

    private final ProfileRequest shopModel;

    public ShopInfoPresenter(BaseActivity activity) {
        shopModel = new ProfileRequest(activity);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void submitShop(String name, String fisid, String lat, String lng,
                           String location_address,
                           String tel, String mianji, String product,
                           String shop_hours, String detail,
                           String photolist, String songhuo_area) {
        // No null check on view, so attachView must come first.
        view.showProgress();
        // The twelve values reach submitShopInfo in the order received, with songhuo_area last
        // before the callback.
        shopModel.submitShopInfo(name, fisid, lat, lng, location_address, tel,
                mianji, product, shop_hours, detail, photolist,
                songhuo_area, new RequestContract.ResultCallback() {

                    @Override
                    public void onSuccessful(Object data) {
                        view.hideProgress();
                        view.showResult((BaseBean) data);
                    }

                    @Override
                    public void onFailed(Object data) {
                        // Failure only hides progress; no message reaches the view.
                        view.hideProgress();
                    }
                });
    }

    public void submitInfo(String key, String value) {
        // Both callbacks are empty, so neither success nor failure of the update is shown.
        shopModel.updateProfileField(key, value, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
            }

            @Override
            public void onFailed(BaseBean data) {
            }
        });
    }

}
