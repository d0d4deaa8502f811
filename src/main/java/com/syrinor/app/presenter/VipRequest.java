/*
 * Three VIP requests that relay their results to a caller's ResultCallback. loadVipInfo types both
 * the observer and the callback as VipInfoBean, so its receiver gets that type without a cast. The
 * other two feed a ResultCallback<BaseBean> from a raw observer.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.VipInfoBean;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class VipRequest extends BaseRequest {

	public VipRequest(BaseActivity context) {
		super(context);
	}

	public void loadVipInfo(final ResultCallback<VipInfoBean> callback) {
		// Both paths pass a VipInfoBean, so onFailed and onSuccessful share one type here.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getVipInfo(), new ResultObserver<VipInfoBean>() {

			@Override
			public void loadError(VipInfoBean error) {
				callback.onFailed(error);
			}

			@Override
			public void loadSucessful(VipInfoBean entity) {
				callback.onSuccessful(entity);
			}

		});
	}

	public void loadVipBenefits(final ResultCallback<BaseBean> callback) {
		// No arguments are sent; getVipPriceList's BaseBean outcome goes to the typed callback.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getVipPriceList(), new ResultObserver() {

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
	 * payWay is sent to buyVip as given. The callback gets the BaseBean result on both paths.
	 */
	public void loadVipOrder(String payWay, final ResultCallback<BaseBean> callback) {
		// The raw observer's BaseBean matches the callback's type parameter, so no cast is needed.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().buyVip(payWay), new ResultObserver() {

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
