/*
 * Requests pages of orders through OrderListRequest and shows them on the attached
 * OrderManagerFragment, with progress shown before each request and hidden on either outcome. The
 * helper is built from the activity, while the view attached later is the fragment.
 */
package com.syrinor.app.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.presenter.OrderListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.OrderManagerActivity;
import com.syrinor.app.ui.fragment.OrderManagerFragment;

/**
 * @desc:订单列表请求类。
 */
public class OrderManagerPresenter extends BasePresenter<OrderManagerFragment> {

    private final OrderListRequest orderModel;


    public OrderManagerPresenter(OrderManagerActivity activity) {
        orderModel = new OrderListRequest(activity);
    }

    @Override
    public void loadData() {
        // Default first load: role 2, status -1 and page 1, passed unchanged to loadOrders.
        loadOrders(2, -1, 1);
    }

    /**
     * 加载订单列表数据。
     */
    public void loadOrders(int role, int status, int page) {
        view.showProgress();
        orderModel.loadOrderList(role, status, page, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                view.showData(data);
            }


            @Override
            public void onFailed(BaseBean errData) {
                view.hideProgress();
                // Expects a non-null bean on failure and shows errcode and errmsg joined by a
                // comma.
                ToastUtils.showShort(errData.errcode + "," + errData.errmsg);
            }

        });
    }

}
