/*
 * Implements RequestContract's single request method by fetching the app config and handing either
 * outcome to the caller's ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NoticeRequest extends BaseRequest{

	public NoticeRequest(BaseActivity context) {
		super(context);
	}

	@Override
	public void request(final ResultCallback callback) {
		// The chain is built directly. It is bound to the activity until DESTROY, subscribed on
		// the io scheduler, and observed on the Android main thread, so the callback runs on the
		// main thread.
		RetrofitClient.getService().getAppConfig()
			.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new ResultObserver(){

				@Override
				public void loadError(BaseBean entity) {
					callback.onFailed(entity);
				}

				@Override
				public void loadSucessful(BaseBean entity) {
					callback.onSuccessful(entity);
				}
				
			});
	}

}
