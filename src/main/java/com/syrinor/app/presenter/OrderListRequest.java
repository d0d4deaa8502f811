/*
 * Fetches one page of transactions for an OrderManagerActivity and relays the raw result to a
 * ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;
import com.syrinor.app.ui.activity.OrderManagerActivity;

public class OrderListRequest extends BaseRequest {

	/**
	 * Only an OrderManagerActivity is accepted, so this request cannot be built from any other
	 * activity type.
	 */
	public OrderListRequest(OrderManagerActivity activity) {
		super(activity);
	}

	/**
	 * The first argument to getTransactionList is always the literal "list". Only typeId, page and
	 * pagesize vary between calls.
	 */
	public void loadOrderList(int typeId, int page, int pagesize, final ResultCallback callback) {
		// For typeId 2, page 1 and pagesize 20, the service receives ("list", 2, 1, 20). Both
		// outcomes go to the callback unchanged.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getTransactionList("list", typeId, page, pagesize), new ResultObserver() {

					@Override
					public void loadError(BaseBean error) {
						callback.onFailed(error);
					}

					@Override
					public void loadSucessful(BaseBean entity) {
						callback.onSuccessful(entity);
					}

				});
	}
}
