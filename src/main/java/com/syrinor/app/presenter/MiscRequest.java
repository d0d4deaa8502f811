/*
 * Four independent requests, each subscribing one service call through RetrofitClient and relaying
 * both outcomes unchanged to a caller's ResultCallback. The class holds no fields, so the calls
 * share no state and can be made in any order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class MiscRequest extends BaseRequest {

	public MiscRequest(BaseActivity context) {
		super(context);
	}

	/**
	 * page and page_size are passed to buySVip unchanged.
	 */
	public void loadMiscPage(int page, int page_size, final ResultCallback callback) {
		// The raw ResultObserver hands both outcomes over as BaseBean. The callback sees them as
		// plain Object because it is raw too.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().buySVip(page, page_size), new ResultObserver() {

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

	public void loadMiscBanner(final ResultCallback callback) {
		// The observer is explicitly parameterized with BaseBean. At runtime it behaves like the
		// raw observers used by the other methods here.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getSVipPriceList(), new ResultObserver<BaseBean>() {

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

	public void loadMiscConfig(final ResultCallback callback) {
		// No arguments are sent; getSVipInfo is called bare.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getSVipInfo(), new ResultObserver() {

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

	public void loadMiscNotice(final ResultCallback callback) {
		// Same shape as loadMiscConfig, but against getVipBanners.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getVipBanners(), new ResultObserver() {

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
