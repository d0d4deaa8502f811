/*
 * Covers three share operations: listing via starQuan, publishing via shareQuan, and fetching via
 * rewardQuanComments. Each subscribes through RetrofitClient against the activity and forwards the
 * BaseBean outcome to a caller's ResultCallback. The publish path is the only one that transforms
 * its input before sending.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

import retrofit2.http.Query;

public class ShareRequest extends BaseRequest {

	public ShareRequest(BaseActivity context) {
		super(context);
	}

	/**
	 * page and pagesize go to starQuan unchanged.
	 */
	public void loadShareCity(int page, int pagesize, final ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().starQuan(page, pagesize), new ResultObserver() {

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
	 * 发布分享内容
	 * 
	 * @param cityid
	 *            城市id
	 * @param shareType
	 *            分享内容类型
	 * @param desc
	 *            描述
	 * @param img
	 *            图片地址
	 * @param content
	 *            内容
	 */
	public void submitShare(@Query("cityid") String cityid, @Query("lat") String lat, @Query("lng") String lng,
			@Query("share_type") int shareType, @Query("link") String link, @Query("desc") String desc,
			@Query("img") String img, @Query("content") String content, final ResultCallback callback) {
		// link, desc, img and content are run through ApiUrls.urlEncode before sending; cityid,
		// lat, lng and shareType are sent as given. The @Query annotations on this method's own
		// parameters do not shape the request, because Retrofit reads them only on service
		// interface methods.
		RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().shareQuan(cityid, lat, lng,
				shareType, ApiUrls.urlEncode(link), ApiUrls.urlEncode(desc), ApiUrls.urlEncode(img), ApiUrls.urlEncode(content)),
				new ResultObserver() {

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
	
	public void loadShareContent(int shareType, String id, final ResultCallback callback) {
		// shareType and id are passed to rewardQuanComments in that order.
		RetrofitClient.getInstance().subscribeWithActivity(activity, RetrofitClient.getService().rewardQuanComments(shareType, id),
				new ResultObserver() {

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
