/*
 * Wraps the award-related service calls. Each public method builds one call from
 * RetrofitClient.getService(), subscribes it through subscribeWithActivity with the activity
 * stored by BaseRequest, and passes the reply to the caller's RequestContract.ResultCallback.
 * Every observer forwards loadError to onFailed and loadSucessful to onSuccessful with the same
 * object, so any reading of the reply happens in the caller. Two methods only fill in defaults and
 * delegate: loadAwardsDefault calls loadAwardPage, and loadAwardsWithDefault calls
 * commitMallOrder. The class keeps no state beyond the inherited activity and puts no order on its
 * calls.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.AwardSwitchSubCategoryBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.CustomEntity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.award.AwardBean;
import com.syrinor.app.entity.award.AwardOrder;
import com.syrinor.app.entity.award.Comment;
import com.syrinor.app.entity.award.AwardDetailBean;
import com.syrinor.app.entity.award.AwardGoodsHomeBean;
import com.syrinor.app.entity.award.AwardOrderDetailBean;
import com.syrinor.app.entity.mall.MallCommitOrderBean;
import com.syrinor.app.entity.mall.ProductSku;
import com.syrinor.app.net.ApiUrls;

public class AwardPresenter extends BaseRequest {
    /**
     * The activity goes to BaseRequest and is later passed to every subscribeWithActivity call in
     * this class.
     */
    public AwardPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Loads the first page by passing 0 as pageIndex. For example, loadAwardsDefault(3, 8, 11, 12,
     * cb) calls loadAwardPage(3, 0, 8, 11, 12, cb), which sends getHongyunListByInfoType(3, 0, 8,
     * 11, 12). The 0 goes into the second slot, not the last.
     */
    public void loadAwardsDefault(int serviceId, int subserviceId, int cityId, int countyId, RequestContract.ResultCallback callback) {
        loadAwardPage(serviceId, 0, subserviceId, cityId, countyId, callback);
    }

    /**
     * Argument order differs from loadAwardsDefault: pageIndex sits between serviceId and
     * subserviceId. Values go to getHongyunListByInfoType in this same order.
     */
    public void loadAwardPage(int serviceId, int pageIndex, int subserviceId, int cityId, int countyId, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunListByInfoType(serviceId, pageIndex ,subserviceId, cityId, countyId),
                new ResultObserver<BaseEntity<AwardBean>>() {
                    @Override
                    public void loadError(BaseEntity<AwardBean> models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseEntity<AwardBean> models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * userOrderId is passed to getHongyunOrderDetail as given, and the reply reaches both the
     * failure hook and the success hook as an AwardOrderDetailBean.
     */
    public void loadOrderDetail(int userOrderId, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunOrderDetail(userOrderId),
                new ResultObserver<AwardOrderDetailBean>() {
                    @Override
                    public void loadError(AwardOrderDetailBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(AwardOrderDetailBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Calls getHongyunGoodsDesc with id. The observer uses a raw BaseEntity, so the reply carries
     * no declared payload type when it reaches the callback.
     */
    public void loadOrderStatus(int id, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunGoodsDesc(id),
                new ResultObserver<BaseEntity>() {
                    @Override
                    public void loadError(BaseEntity models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseEntity models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * subserviceId and then pageIndex go to getHongyunListPaged in that order. Both are ints, so a
     * swapped pair at a call site still compiles. Replies arrive as BaseBean<AwardDetail>.
     */
    public void loadAwardList(int subserviceId, int pageIndex, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunListPaged(subserviceId, pageIndex),
                new ResultObserver<BaseBean<AwardDetail>>() {
                    @Override
                    public void loadError(BaseBean<AwardDetail> models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean<AwardDetail> models) {
                        callback.onSuccessful(models);
                    }
                });

    }

    /**
     * productId is sent to getHongyunDetail as given.
     */
    public void loadAwardDetail(int productId, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunDetail(productId),
                new ResultObserver<AwardDetailBean>() {
                    @Override
                    public void loadError(AwardDetailBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(AwardDetailBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Takes no arguments. The getHongyunHome reply is typed as BaseEntity<Comment> and passed on
     * as it is.
     */
    public void loadAwardHome(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunHome(),
                new ResultObserver<BaseEntity<Comment>>() {
                    @Override
                    public void loadError(BaseEntity<Comment> models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseEntity<Comment> models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Fetches getHongyunConfig and passes the reply on as an AwardSwitchSubCategoryBean. There are
     * no arguments, so repeated calls send identical requests.
     */
    public void loadSubCategories(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunConfig(),
                new ResultObserver<AwardSwitchSubCategoryBean>() {
                    @Override
                    public void loadError(AwardSwitchSubCategoryBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(AwardSwitchSubCategoryBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Delegates to commitMallOrder with note set to the empty string. subserviceId fills the
     * activityId slot and pageIndex fills the type slot. For example, loadAwardsWithDefault(4, 11,
     * 12, 1, 2, cb) sends buyHongyunGoods(4, 11, 12, 1, 2, "").
     */
    public void loadAwardsWithDefault(int subserviceId, int cityId, int countyId,
                                      int adtype, int pageIndex, RequestContract.ResultCallback callback) {
        commitMallOrder(subserviceId, cityId, countyId, adtype, pageIndex, "", callback);
    }

    /**
     * The six values go to buyHongyunGoods in this order. note is passed as given, even when it is
     * empty.
     */
    public void commitMallOrder(int activityId, int cityId, int countyId,
                                int adtype, int type, String note,
                                RequestContract.ResultCallback callback) {
        // Nothing is validated before the call, so zero or negative ids reach buyHongyunGoods as
        // they are.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().buyHongyunGoods(activityId, cityId, countyId, adtype, type, note),
                new ResultObserver<MallCommitOrderBean>() {
                    @Override
                    public void loadError(MallCommitOrderBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(MallCommitOrderBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Calls getHongyunMyList with subserviceId and then pageIndex. Replies arrive as
     * BaseBean<AwardOrder>, a different element type from the AwardDetail list in loadAwardList.
     */
    public void loadAwardGoods(int subserviceId, int pageIndex, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunMyList(subserviceId, pageIndex),
                new ResultObserver<BaseBean<AwardOrder>>() {
                    @Override
                    public void loadError(BaseBean<AwardOrder> models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean<AwardOrder> models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * 两个字符串参数先做 URL 编码再提交
     */
    public void commitEncodedOrder(int cityId, int countyId, String channel, String encodeAdders, RequestContract.ResultCallback callback) {
        // Only channel and encodeAdders pass through ApiUrls.urlEncode, while cityId and countyId
        // go in as ints. The encoding is applied once, here, while the call is built.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().buyHongyunGoodsWithNote(cityId, countyId, ApiUrls.urlEncode(channel), ApiUrls.urlEncode(encodeAdders)),
                new ResultObserver<MallCommitOrderBean>() {
                    @Override
                    public void loadError(MallCommitOrderBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(MallCommitOrderBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * s is the only argument and goes to hideHongyunOrder unchanged.
     */
    public void loadByKey(String s, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().hideHongyunOrder(s),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadError(BaseBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(BaseBean models) {
                        callback.onSuccessful(models);
                    }
                });
    }

    /**
     * Takes no arguments. The getHongyunGoodsList reply is passed on as an AwardGoodsHomeBean.
     */
    public void loadGoodsHome(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getHongyunGoodsList(),
                new ResultObserver<AwardGoodsHomeBean>() {
                    @Override
                    public void loadError(AwardGoodsHomeBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(AwardGoodsHomeBean models) {
                        callback.onSuccessful(models);
                    }
                });

    }

    /**
     * activityId, cityId, countyId, type and note are sent to buyHongyunGoodsWithQuan in that
     * order. Unlike the strings in commitEncodedOrder, note is not URL-encoded here.
     */
    public void commitOrderWithNote(int activityId, int cityId, int countyId, int type, String note, RequestContract.ResultCallback callback) {
        // Like commitMallOrder but without adtype, and it uses the separate buyHongyunGoodsWithQuan
        // service call.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().buyHongyunGoodsWithQuan(activityId, cityId, countyId, type, note),
                new ResultObserver<MallCommitOrderBean>() {
                    @Override
                    public void loadError(MallCommitOrderBean models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(MallCommitOrderBean models) {
                        callback.onSuccessful(models);
                    }
                });

    }

    /**
     * id, channel and channelId go to getProductAttributes by position. All three are ints, so a
     * swapped pair still compiles and changes the request. The reply is a
     * CustomEntity<ProductSku>, a different wrapper from the BaseEntity and BaseBean types used
     * elsewhere in this class.
     */
    public void loadMallItem(int id, int channel, int channelId, RequestContract.ResultCallback callback) {

        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getProductAttributes(id, channel, channelId),
                new ResultObserver<CustomEntity<ProductSku>>() {
                    @Override
                    public void loadError(CustomEntity<ProductSku> models) {
                        callback.onFailed(models);
                    }

                    @Override
                    public void loadSucessful(CustomEntity<ProductSku> models) {
                        callback.onSuccessful(models);
                    }
                });
    }
}
