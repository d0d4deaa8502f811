/*
 * Posts a new equipment listing with twelve fields and reports the BaseBean result to a callback.
 * It is built from a fragment and takes the fragment's host activity for BaseRequest.
 * publishEquipment then subscribes the addQuanAsk Observable with subscribeWithActivity against
 * that activity.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;

import io.reactivex.Observable;

public class EquipmentPublishRequest extends BaseRequest {
    public EquipmentPublishRequest(BaseFragment fragment) {
        // The host must be a BaseActivity, or this cast throws ClassCastException. getActivity()
        // returns null when the fragment is not attached, and that would leave activity null for
        // every later subscription.
        super((BaseActivity) fragment.getActivity());
    }

    /**
     * The twelve values go to addQuanAsk by position in this order. Prices and the unit stay
     * strings, while the category, counts and status codes are ints.
     */
    public void publishEquipment(int catid,
                                 String title,
                                 String brand,
                                 String productModel,
                                 int status,
                                 int outsideStatus,
                                 String desc,
                                 String outerPrice,
                                 String pricingUnit,
                                 int commodityNum,
                                 String city,
                                 String phone,
                                 final RequestContract.ResultCallback callback) {
        Observable<BaseBean> observable =
                RetrofitClient.getService().addQuanAsk(catid, title, brand, productModel, status, outsideStatus, desc, outerPrice, pricingUnit, commodityNum, city, phone);

        RetrofitClient.getInstance()
                .subscribeWithActivity(activity, observable,
                        new ResultObserver() {
                            @Override
                            public void loadError(BaseBean baseBean) {
                                // Both outcomes forward the BaseBean untouched.
                                callback.onFailed(baseBean);
                            }

                            @Override
                            public void loadSucessful(BaseBean baseBean) {
                                        callback.onSuccessful(baseBean);
                            }
                        });
    }

}
