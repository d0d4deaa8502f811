package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

/**
 * Shipping address requests of the mall. Each method hands the result unchanged to the callback.
 */
public class MallRequest3 extends BaseRequest {

    public MallRequest3(BaseActivity activity) {
        super(activity);
    }

    //收货地址列表
    public void loadCouponById(int pageIndex, ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getAddressList(pageIndex),
                new ResultObserver<BaseBean<ShippingAddress>>() {
                    @Override
                    public void loadSucessful(BaseBean<ShippingAddress> bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean<ShippingAddress> result) {
                        callback.onFailed(result);
                    }
                });
    }

    //获取用户地址
    public void loadHomeData(ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().getUserAddress(),
                new ResultObserver<BaseEntity<DeliveryInfo>>() {
                    @Override
                    public void loadSucessful(BaseEntity<DeliveryInfo> entity) {
                        callback.onSuccessful(entity);
                    }

                    @Override
                    public void loadError(BaseEntity<DeliveryInfo> entity) {
                        callback.onFailed(entity);
                    }
                });
    }

    //删除用户地址
    public void loadProductById(int id, ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().deleteAddress(id),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }

    //添加/编辑收货地址, id为0时新增
    public void submitMallGoods(int id, String acceptName, String zip, String telphone, int province, int city, int area,
                                String address, String mobile, int isDefault, ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().editAddress(id, acceptName, zip, telphone, province, city, area, address, mobile, isDefault),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void loadError(BaseBean result) {
                        callback.onFailed(result);
                    }
                });
    }
}
