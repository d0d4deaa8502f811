/*
 * Loads a feed header and its recommended comments into the shared BaseView, and runs follow, like
 * and list requests whose results go to a ResultCallback the caller supplies. Header and recommend
 * results reach the same view methods, so each is stamped with tagData ("type_head" or
 * "type_commend") for the view to tell them apart. For one call, a successful header load is what
 * starts the page-1 recommend request, so the view sees the header before the recommend list.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract.DynamicListener;
import com.syrinor.app.contract.DynamicContract.BaseView;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.dynamic.DynamicRootInfo;
import com.syrinor.app.presenter.RequestContract.ResultCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DynamicRequest  extends BaseRequest implements DynamicListener{

	public DynamicRequest(BaseActivity context, BaseView<BaseBean> listener) {
		super(context, listener);
	}

	/**
	 * For type 3, getQuanDetail(3) runs first. On success the view gets the header, and only then
	 * is getQuanComments(3, 1) requested. If the header fails, no recommend request is made.
	 */
	public void loadDynamicHead(final int type) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getQuanDetail(type), new ResultObserver<DynamicRootInfo>() {

			@Override
			public void loadError(DynamicRootInfo error) {
				// A null error is dropped here, so the view hears nothing for this failure.
				if(error==null){
					return;
				}
				error.tagData = "type_head";
				view.onLoadFailed(error);
			}

			@Override
			public void loadSucessful(DynamicRootInfo entity) {
				entity.tagData = "type_head";
				view.onLoadSuccess(entity);
				// This request is issued only after the header has reached the view. Page
				// numbering starts at 1.
				loadRecommendList(type, 1);
			}

		});
	}

	public void loadDynamicFollow(int frontId, final ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().addQuanFavorite(frontId), new ResultObserver() {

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

	public void loadDynamicLike(int id, final ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().removeQuanFavorite(id), new ResultObserver() {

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
	 * Left empty; the class declares no fields of its own that need releasing.
	 */
	@Override
	public void destroy() {
	}
	
	@Override
	public void loadRecommendList(int type, int page) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getQuanComments(type,page), new ResultObserver() {

			@Override
			public void loadError(BaseBean error) {
				// Same null handling as the header path: a null error never reaches the view.
				if(error==null){
					return;
				}
				error.tagData = "type_commend";
				view.onLoadFailed(error);
			}

			@Override
			public void loadSucessful(BaseBean entity) {
				entity.tagData = "type_commend";
				view.onLoadSuccess(entity);
			}

		});
	}
	@Override
	public void loadDynamicList(int type, int page,int cotent,String num,final ResultCallback callback) {

		// The chain is built by hand. The call runs on the io scheduler, results are observed on
		// the Android main thread, and the stream is ended when the activity emits DESTROY.
		RetrofitClient.getService().addQuanCommentGet(type,page,cotent,num)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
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
