/*
 * Three product-page requests. Each subscribes a single service call and passes its BaseBean
 * outcome straight to a caller's ResultCallback, without reading or altering the result.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class ProductRequest extends BaseRequest {

	public ProductRequest(BaseActivity context) {
		super(context);
	}

	/**
	 * Arguments go to getShopComments in the order cat_id, page, pagesize, city_id. All four are
	 * ints, so swapping two of them still compiles.
	 */
	public void loadProductPage(int cat_id, int page, int pagesize, int city_id, final ResultCallback callback) {
		// For cat_id 5, page 2, pagesize 10 and city_id 1, the service is called as
		// getShopComments(5, 2, 10, 1).
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getShopComments(cat_id, page, pagesize, city_id), new ResultObserver() {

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

	public void loadProductDetail(int id, final ResultCallback callback) {
		// id goes to deleteShopComment, and whatever that call returns is what the callback gets.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().deleteShopComment(id), new ResultObserver() {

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

	public void loadProductByKeyword(int page,int pagesize,String key, final ResultCallback callback) {
		// The argument order shifts here: addShopComment takes page and pagesize first, then the
		// key string. key is sent as given, without an ApiUrls.urlEncode step.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().addShopComment(page,pagesize,key), new ResultObserver() {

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
