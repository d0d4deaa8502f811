/*
 * Implements the search listener by sending the search key to getHomeBanners and forwarding either
 * result to the caller's ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FieldContract.SearchListener;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class SearchRequest2 extends BaseRequest implements SearchListener {

	public SearchRequest2(BaseActivity context) {
		super(context);
	}

	/**
	 * key goes to getHomeBanners() as given. Unlike the text in submitShare, it is not passed through
	 * ApiUrls.urlEncode.
	 */
	@Override
	public void loadSearchResult(String key, final ResultCallback callback) {
		// Each call starts its own subscription. Nothing here cancels an earlier search when a new
		// one starts, so several requests can be in flight at once.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getHomeBanners(key), new ResultObserver() {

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
