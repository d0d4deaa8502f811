/*
 * Two lookups that share WithdrawTypeBean as their result type: the full list from
 * getWithdrawTypes, and the entries for one id from getPayTypes. Each forwards the typed result to
 * a raw ResultCallback, so receivers must cast it back.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.WithdrawTypeBean;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class WithdrawRequest extends BaseRequest {

	public WithdrawRequest(BaseActivity context) {
		super(context);
	}

	public void loadWithdrawTypes(final ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getWithdrawTypes(), new ResultObserver<WithdrawTypeBean>() {

			@Override
			public void loadError(WithdrawTypeBean error) {
				callback.onFailed(error);
			}

			@Override
			public void loadSucessful(WithdrawTypeBean entity) {
				callback.onSuccessful(entity);
			}

		});
	}

	public void loadWithdrawType(int id, final ResultCallback callback) {
		// id is passed unchanged to getPayTypes. Success and failure both carry a
		// WithdrawTypeBean.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getPayTypes(id), new ResultObserver<WithdrawTypeBean>() {

			@Override
			public void loadError(WithdrawTypeBean error) {
				callback.onFailed(error);
			}

			@Override
			public void loadSucessful(WithdrawTypeBean entity) {
				callback.onSuccessful(entity);
			}

		});
	}

}
