/*
 * Groups the mall requests of one activity: orders and group orders, forms, order lists and
 * details, refunds and after-sales, payment and delivery traces. The methods are independent and
 * keep no state beyond the activity inherited from BaseRequest, so they can be called in any
 * order. The generic type of each ResultObserver fixes which bean reaches the callback:
 * MallCommitOrderBean from commitOrderWithGroup, WXPayBean from requestWxPay,
 * MallAfterSalesDetailBean from fetchAfterSalesDetail and MallLogisticsBean from fetchLogistics.
 * Caller code must expect the bean type that matches the method it invoked. commitOrder is the
 * only method that delegates to another one here; the rest each build their own request.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.WXPayBean;
import com.syrinor.app.entity.mall.MallAfterSalesDetailBean;
import com.syrinor.app.entity.mall.MallCommitOrderBean;
import com.syrinor.app.entity.mall.MallLogisticsBean;

import retrofit2.http.Field;

/**
 * Each method starts one request through RetrofitClient.subscribeWithActivity with the activity held by
 * BaseRequest and hands the parsed bean to onSuccessful or onFailed. The callback is not
 * null-checked, so a null callback throws once the response is delivered.
 */
public class MallApi extends BaseRequest {

    /**
     * The activity passed in is the one every request in this class is subscribed with.
     */
    public MallApi(BaseActivity activity) {
        super(activity);
    }


    /**
     * Plain order without a group: it forwards to commitOrderWithGroup with groupId 0 and
     * weixinfee 0.0F. So commitOrder(5, 9, g, r, c, cb) ends up as submitPintuanOrder(5, 9, g, r,
     * c, 0, 0.0F).
     */
    public void commitOrder(int goodsId, int addressId, String goods, String remark, String coupon,
                            RequestContract.ResultCallback callback) {
        commitOrderWithGroup(goodsId, addressId, goods, remark, coupon, 0, 0.0F, callback);
    }

    public void commitOrderWithGroup(@Field("pintuan_id") int goodsId, @Field("address_id") int addressId,
                                     @Field("goods") String goods, @Field("usernote") String remark,
                                     @Field("card_no") String coupon, @Field("pintuan_group_id") int groupId,
                                     float weixinfee, RequestContract.ResultCallback callback) {
        // The observer is typed MallCommitOrderBean, so onSuccessful and onFailed both receive
        // that bean rather than a plain BaseBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().submitPintuanOrder(goodsId, addressId, goods, remark, coupon, groupId, weixinfee),
                new ResultObserver<MallCommitOrderBean>() {
                    @Override
                    public void loadSucessful(MallCommitOrderBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(MallCommitOrderBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }


    /**
     * Six values are passed by position to addGoodsQuestion: moduleType and typeId first, then
     * userName, phone, cityName and userCard in that order.
     */
    public void submitForm(String moduleType, int typeId, String userName, String phone,
                           String cityName, String userCard, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().addGoodsQuestion(moduleType, typeId, userName, phone, cityName, userCard),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Takes no input and calls getFreightCompanies, so the request is the same on every call; only
     * the relayed BaseBean varies.
     */
    public void fetchBaseInfo(RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getFreightCompanies(),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }


    /**
     * Overload without a name: it calls getMallOrderList, not editRefund, so no name value is
     * sent at all.
     */
    public void fetchByIdAndName(int id, int type, RequestContract.ResultCallback callback) {
        // id and type are forwarded to getMallOrderList in the same order.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getMallOrderList(id, type),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * With a name it goes to editRefund. Java picks the overload by argument count, so
     * passing a null name still takes this path.
     */
    public void fetchByIdAndName(int id, int type, String name, RequestContract.ResultCallback callback) {
        // name is passed as the third argument to editRefund, after id and type.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().editRefund(id, type, name),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * status, type and page are passed to getMallOrderListByType in this order. page is forwarded
     * as given, with no bounds check or default here.
     */
    public void fetchListByStatus(int status, String type, int page, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getMallOrderListByType(status, type, page),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * number is a String and payType a float, sent to payMallOrder in this order.
     */
    public void requestWxPay(String number, int actionObject, float payType, RequestContract.ResultCallback callback) {
        // This observer is the only one in the class created with a constructor argument, 0, and
        // the bean handed to the callback is a WXPayBean.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().payMallOrder(number, actionObject, payType),
                new ResultObserver<WXPayBean>(0) {
                    @Override
                    public void loadSucessful(WXPayBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(WXPayBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Sends id and type to checkGoodsReview and relays the BaseBean.
     */
    public void fetchDetailById(int id, String type, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().checkGoodsReview(id, type),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Only this method observes a BaseEntity rather than a BaseBean, so the callback gets the type
     * returned by getOrderPaySuccess.
     */
    public void fetchEntity(String type, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getOrderPaySuccess(type),
                new ResultObserver<BaseEntity>() {
                    @Override
                    public void loadSucessful(BaseEntity baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseEntity baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * The token string is the sole input to getOrderDetail; nothing here checks it for null or
     * empty before the request is built.
     */
    public void fetchInfoByToken(String token, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getOrderDetail(token),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Six values go to applyRefund by position: text, three ints, then two strings.
     */
    public void submitValues(String text, int firstValue, int secondValue, int thirdValue,
                             String firstText, String secondText, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().applyRefund(text, firstValue, secondValue, thirdValue, firstText, secondText),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * Takes the same six values as submitValues plus extraValue as the seventh argument, but sends
     * them to applyRefundWithQuan instead of applyRefund. A caller therefore picks the endpoint by
     * which of the two methods it calls.
     */
    public void submitValuesWithExtra(String text, int firstValue, int secondValue, int thirdValue,
                                      String firstText, String secondText, int extraValue,
                                      RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().applyRefundWithQuan(text, firstValue, secondValue, thirdValue,
                        firstText, secondText, extraValue),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * code, email and pin go to operateMallOrder in this order, with pin carried as an int.
     */
    public void submitFormByCode(String code, String email, int pin, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().operateMallOrder(code, email, pin),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * id, code and type are passed to submitQuanOrder in this order and the BaseBean result is
     * relayed.
     */
    public void fetchByCodeAndName(int id, String code, String type, RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().submitQuanOrder(id, code, type),
                new ResultObserver<BaseBean>() {
                    @Override
                    public void loadSucessful(BaseBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(BaseBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }



    /**
     * Both identifiers are strings here, including goods_id, and the result arrives typed as
     * MallAfterSalesDetailBean.
     */
    public void fetchAfterSalesDetail(String order_number, String goods_id,
                                      RequestContract.ResultCallback callback) {
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getRefundDetail(order_number, goods_id),
                new ResultObserver<MallAfterSalesDetailBean>() {
                    @Override
                    public void loadSucessful(MallAfterSalesDetailBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(MallAfterSalesDetailBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

    /**
     * 查看物流
     */
    public void fetchLogistics(String deliverySn, RequestContract.ResultCallback callback) {
        // deliverySn is the only argument to getDeliveryTrace, and the trace comes back as a
        // MallLogisticsBean on either callback.
        RetrofitClient.getInstance().subscribeWithActivity(activity,
                RetrofitClient.getService().getDeliveryTrace(deliverySn),
                new ResultObserver<MallLogisticsBean>() {
                    @Override
                    public void loadSucessful(MallLogisticsBean baseEntity) {
                        callback.onSuccessful(baseEntity);
                    }

                    @Override
                    public void loadError(MallLogisticsBean baseEntity) {
                        callback.onFailed(baseEntity);
                    }
                });
    }

}
