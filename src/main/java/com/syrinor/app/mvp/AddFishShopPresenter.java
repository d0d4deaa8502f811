/*
 * Sends a new fishing-tackle shop's details through ShopInfoApi and reports the outcome with a
 * toast. It then calls the attached view's successful method, passing the response bean on success
 * and null on failure. The view field from BasePresenter must be attached before a reply arrives.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopInfoApi;
import com.syrinor.app.ui.activity.AddFishShopActivity;

import retrofit2.http.Query;

/**
 * @desc:提交信息请求操作类。
 */
public class AddFishShopPresenter extends BasePresenter<AddFishShopActivity> {

    /**
     * Request helper built from the activity in the constructor; every submission goes through it.
     */
    private final ShopInfoApi fishShopModel;

    public AddFishShopPresenter(BaseActivity activity) {
        fishShopModel = new ShopInfoApi(activity);
    }


    public void addFishShop(@Query("name") String name, @Query("address") String address,
                            @Query("lat") String lat, @Query("lng") String lng, @Query("location_address") String location_address,
                            @Query("tel") String tel, @Query("mianji") String mianji, @Query("product") String product,
                            @Query("shop_hours") String shop_hours, @Query("detail") String detail,
                            @Query("photolist") String photolist, @Query("is_admin") int is_admin, @Query("is_songhuo") int is_songhuo) {
        fishShopModel.submitShopInfo(name, address, lat, lng, location_address, tel, mianji, product, shop_hours,
                detail, photolist, is_admin, is_songhuo, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean data) {
                        ToastUtils.showShort(data.errmsg);
                        view.successful(data);
                    }

                    @Override
                    public void onFailed(BaseBean data) {
                        // A null bean means there is no server reply to read, so a fixed message
                        // is shown; otherwise errcode and errmsg are joined, e.g. 500 and "busy"
                        // show "500,busy".
                        if (data == null) {
                            ToastUtils.showShort("添加渔具店失败");
                        } else {
                            ToastUtils.showShort(data.errcode + "," + data.errmsg);
                        }
                        // Failure also ends in successful, but with null, so the view can tell the
                        // two outcomes apart.
                        view.successful(null);
                    }
                });
    }

    @Override
    public void loadData() {

    }
}
