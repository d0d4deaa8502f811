/*
 * Runs an Alipay purchase as one RxJava chain: a server call records the purchase, a second call
 * with the returned order id yields the order string, and the Alipay SDK then shows its payment
 * screen. The network calls and the blocking SDK call run on the io scheduler, and the result is
 * handled on the main thread, which shows toasts and reports to the caller's callback. orderId is
 * filled in during pay, so getOrderId only returns a value once the first server call has
 * succeeded.
 */
package com.syrinor.app.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AlipayPayment {

    private Activity activity;
    private int payType;
    private int typeId;
    private String goodsId;
    private String goodsDesc;
    private String extraOne;
    private String extraTwo;
    /**
     * Set from the first server response inside pay; it stays null until that call returns errcode
     * 200.
     */
    private String orderId;

    public AlipayPayment(Activity activity, int payType, int typeId, String goodsId, String goodsDesc, String extraOne, String extraTwo) {
        this.activity = activity;
        this.payType = payType;
        this.typeId = typeId;
        this.goodsId = goodsId;
        this.goodsDesc = goodsDesc;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    /**
     * Leaves extraOne and extraTwo null, and pay passes them to saveCoinLogAlipay as they are.
     */
    public AlipayPayment(Activity activity, int payType, int typeId, String goodsId, String goodsDesc) {
        this.activity = activity;
        this.payType = payType;
        this.typeId = typeId;
        this.goodsId = goodsId;
        this.goodsDesc = goodsDesc;
    }

    private Observable createOrder(int payType, String goodsId, String goodsDesc, String extraOne, String extraTwo) {
        return RetrofitClient.getService().saveCoinLogAlipay(payType, goodsId, goodsDesc, extraOne, extraTwo);
    }

    private Observable createSimpleOrder(int payType, String goodsId, String goodsDesc) {
        return createOrder(payType, goodsId, goodsDesc, null, null);
    }

    /**
     * Requests the Alipay order body for the given type and order id through createAlipayOrder;
     * pay feeds its alipaybody into PayTask.
     */
    private Observable fetchOrderStatus(int typeId, String orderid) {
        return RetrofitClient.getService().createAlipayOrder(typeId, orderid);
    }

    private Observable fetchPayInfo(String orderid) {
        return RetrofitClient.getService().getOrderStatus(orderid);
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Starts the chain and returns at once; the callback runs later on the main thread, at most
     * once per call.
     */
    public void pay(final RequestContract.ResultCallback callback) {
        try {
            createOrder(payType, goodsId, goodsDesc, extraOne, extraTwo).flatMap(new Function<BaseEntity, ObservableSource>() {

                @Override
                public ObservableSource apply(BaseEntity e) throws Exception {
                    // Only errcode 200 continues the chain; any other code passes the entity to
                    // showResultToast and completes empty, so neither callback method is called.
                    if (e.errcode == 200) {
                        orderId = e.orderid;
                        return fetchOrderStatus(typeId, orderId);
                    } else {
                        AppUtils2.getInstance().showResultToast(e);
                        return Observable.empty();
                    }
                }
            }).map(
                    new Function<BaseEntity, Map>() {
                        @Override
                        public Map apply(BaseEntity payInfoEntity) throws Exception {
                            // payV2 blocks until the payment screen returns its result map, which
                            // is why the chain is subscribed on the io scheduler.
                            PayTask alipay = new PayTask(activity);
                            return alipay.payV2(payInfoEntity.alipaybody, true);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map>() {
                        @Override
                        public void accept(final Map map) throws Exception {
                            // resultStatus is the status code the Alipay SDK puts in its result
                            // map.
                            final String resultStatus = (String) map.get("resultStatus");
                            // 9000 is the Alipay SDK's code for a completed payment.
                            if ("9000".equals(resultStatus)) {
                                // 延迟一秒后再回调支付成功
                                Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        callback.onSuccessful(map);
                                    }
                                });

                            } else {
                                // 8000 means the outcome is still being confirmed, yet it still
                                // ends in onFailed, so callers must treat a failure callback as
                                // possibly pending.
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    ToastUtils.showShort("支付结果确认中");
                                } else {
                                    ToastUtils.showShort("支付失败");
                                }
                                callback.onFailed(map);
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }
}
