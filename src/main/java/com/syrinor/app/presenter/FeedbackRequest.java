/*
 * Wraps one detail lookup. getShopDetailById is subscribed through RetrofitClient against the
 * activity, and each outcome is forwarded unchanged to the caller's ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class FeedbackRequest extends BaseRequest {

	public FeedbackRequest(BaseActivity context) {
		super(context);
	}

	/**
	 * id is passed straight through. The callback gets the BaseBean on failure and on success
	 * alike.
	 */
	public void loadFeedbackDetail(int id, final ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getShopDetailById(id), new ResultObserver() {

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
