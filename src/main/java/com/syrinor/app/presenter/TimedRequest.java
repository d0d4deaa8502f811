/*
 * Loads one page of timed-list entries filtered by city, message id and type, and delivers the raw
 * outcome to a ResultCallback.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class TimedRequest extends BaseRequest {
	
	public TimedRequest(BaseActivity context) {
		super(context);
	}
	
	public void loadTimedList(int cityId, int page, int pageSize, int msg_id, int type, final ResultCallback callback) {
		// The chain is built by hand and disposed on activity DESTROY. observeOn comes before
		// subscribeOn here, which in RxJava still runs the call on the io scheduler and delivers
		// results on the main thread.
		RetrofitClient.getService().getHongyunListByInfoType(cityId, page, pageSize, msg_id, type)
				.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new ResultObserver() {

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
