/*
 * Two requests whose typed results, BaseEntity<GiftCard> and BaseEntity<MallBannerInfo>, are
 * passed untouched to a caller's ResultCallback. Nothing is stored between calls, so the two can
 * be made in either order.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.mall.GiftCard;
import com.syrinor.app.entity.mall.MallBannerInfo;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class MallRequest2 extends BaseRequest {

	public MallRequest2(BaseActivity context) {
		super(context);
	}

	/**
	 * page and pagesize go to getVipCardList as given. The callback receives a BaseEntity<GiftCard>
	 * on both paths.
	 */
	public void loadMallGoods(int page, int pagesize, final ResultCallback callback) {
		// The ResultCallback is raw, so its methods take Object, and the receiver has to cast the
		// result back to BaseEntity<GiftCard> itself.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getVipCardList(page, pagesize), new ResultObserver<BaseEntity<GiftCard>>() {

			// Errors are not filtered here: a null error is forwarded as null.
			@Override
			public void loadError(BaseEntity<GiftCard> error) {
				callback.onFailed(error);
			}

			@Override
			public void loadSucessful(BaseEntity<GiftCard> entity) {
				callback.onSuccessful(entity);
			}

		});
	}

	/**
	 * The callback receives a BaseEntity<MallBannerInfo> from getMyVipCard.
	 */
	public void loadMallCategories(final ResultCallback callback) {
		// No paging arguments are involved; getMyVipCard is called with none, and the receiver
		// casts the raw result back to BaseEntity<MallBannerInfo>.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getMyVipCard(), new ResultObserver<BaseEntity<MallBannerInfo>>() {

			@Override
			public void loadError(BaseEntity<MallBannerInfo> error) {
				callback.onFailed(error);
			}

			@Override
			public void loadSucessful(BaseEntity<MallBannerInfo> entity) {
				callback.onSuccessful(entity);
			}

		});
	}
}
