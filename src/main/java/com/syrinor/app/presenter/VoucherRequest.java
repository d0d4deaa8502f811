/*
 * Four voucher requests, each subscribing one service call and forwarding its outcome unchanged to
 * a caller's raw ResultCallback. The observers carry types such as BaseBean<OrderGoods>,
 * MyVoucherInfoBean and BaseBean<ActivityRecord>, but those types are dropped at the callback, so
 * receivers must cast. No state is kept between calls.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ActivityRecord;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.MyVoucherInfoBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.mall.OrderGoods;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class VoucherRequest extends BaseRequest {

	public VoucherRequest(BaseActivity context) {
		super(context);
	}

	public void loadVoucherPage(int page, int page_size, final ResultCallback callback) {
		// The observer is typed BaseBean<OrderGoods>, yet its overrides take raw BaseBean. This
		// compiles because the two signatures erase to the same one.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getQuanOrderList(page, page_size), new ResultObserver<BaseBean<OrderGoods>>() {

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
	
	public void loadVoucherInfo(final ResultCallback callback) {
		// Takes no arguments; the MyVoucherInfoBean result is handed over as-is.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getMyVoucherInfo(), new ResultObserver<MyVoucherInfoBean>() {

			@Override
			public void loadError(MyVoucherInfoBean error) {
				callback.onFailed(error);
			}

			@Override
			public void loadSucessful(MyVoucherInfoBean entity) {
				callback.onSuccessful(entity);
			}

		});
	}

	public void loadVoucherStatus(int userturntableid, final ResultCallback callback) {
		// userturntableid is sent to getCategoryCommend. As in loadVoucherPage, the observer is
		// typed BaseBean<ActivityRecord> with raw overrides.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getCategoryCommend(userturntableid), new ResultObserver<BaseBean<ActivityRecord>>() {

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

	/**
	 * Loads one record by recordId. The callback receives the page as a BaseBean.
	 */
	public void loadVoucherDetail(int recordId, final ResultCallback callback) {
		// recordId goes to getMallQuanList unchanged, and a null error is forwarded as null.
		RetrofitClient.getInstance().subscribeWithActivity(
				activity, RetrofitClient.getService().getMallQuanList(recordId), 
				new ResultObserver<BaseBean>() {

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
