/*
 * Issues server requests through RetrofitClient's service with RxJava, each running on the io
 * scheduler and delivering results on the Android main thread. Every method subscribes a
 * ResultObserver, whose loadSucessful or loadError decides where the response goes. Failures in
 * five of the six methods are shown as a toast through AppUtils2 and never reach the caller's
 * callback. Only fetchFieldLive forwards failures to onFailed. The two text-sending methods
 * URL-encode the message as UTF-8 before it goes into the request.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.FieldLiveBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.utils.AppUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 业务服务器请求
 */
public class ApiRequester extends BaseRequest {
    //构造方法
    public ApiRequester(BaseActivity act) {
        super(act);
    }

    /**
     * 根据编号获取 BaseBean
     */
    public void fetchBean(int id, final RequestContract.ResultCallback<BaseBean> callback) {
        // stopLiveMobile receives the id as given. subscribeOn puts the request on the io
        // scheduler and observeOn moves the observer callbacks to the main thread, so the callback
        // may update views directly.
        RetrofitClient.getService().stopLiveMobile(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {//封装验证的Observer
                            // On error only a toast is shown and the callback is never called, so
                            // a caller waiting on it gets no signal.
                            @Override
                            public void loadError(BaseBean baseBean) {
                                AppUtils2.getInstance().showResultToast(baseBean);
                            }

                            @Override
                            public void loadSucessful(BaseBean baseBean) {
                                callback.onSuccessful(baseBean);
                            }
                        });
    }

    /**
     * 发送编码后的消息
     *
     * @param isPost  未使用
     * @param msg     消息
     * @param call
     */
    public void sendEncodedText(boolean isPost, String msg, final RequestContract.ResultCallback call) {
        try {
            // For example "a b&c" becomes "a+b%26c"; the encoded text, not the raw one, is what
            // the request sends.
            msg = URLEncoder.encode(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, msg would be sent unencoded.
            e.printStackTrace();
        }
        RetrofitClient.getService().getLivePlayInfo(1, msg)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {//封装验证的Observer
                    @Override
                    public void loadError(BaseBean baseBean) {
                        AppUtils2.getInstance().showResultToast(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseBean baseBean) {
                        // Only a response whose runtime type is BaseEntity reaches onSuccessful.
                        // Any other BaseBean goes to onFailed, even though ResultObserver already
                        // treated it as a success.
                        if (baseBean instanceof BaseEntity) {
                            call.onSuccessful((BaseEntity) baseBean);
                        } else {
                            call.onFailed(baseBean);
                        }
                    }
                });
    }

    /**
     * 获取分享信息
     */
    public void fetchEntity(int id, final RequestContract.ResultCallback<BaseEntity<InitInfoBean.InitData.InitShareInfo>> callback) {
        RetrofitClient.getService().getLivePushUrl(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseEntity>() {//封装验证的Observer
                    @Override
                    public void loadError(BaseEntity baseBean) {
                        AppUtils2.getInstance().showResultToast(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseEntity baseBean) {
                        callback.onSuccessful(baseBean);
                    }
                });
    }
    // 获取现场直播
    public void fetchFieldLive(int id, RequestContract.ResultCallback callback) {
        // Same threading as the other requests. subscribeOn and observeOn appear here in the other
        // order, which does not change where the work or the callbacks run.
        RetrofitClient.getService().getLiveList(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseBean<FieldLiveBean>>() {
                    // Here a failure goes to callback.onFailed with the error bean instead of a
                    // toast, leaving the reporting to the caller.
                    @Override
                    public void loadError(BaseBean<FieldLiveBean> baseBean) {
                        callback.onFailed(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseBean<FieldLiveBean> fieldLiveBean) {
                        callback.onSuccessful(fieldLiveBean);
                    }
                });
    }

    /**
     * 根据编号获取 BaseBean
     * @param id      编号
     * @param call
     */
    public void fetchItemBean(int id, final RequestContract.ResultCallback<BaseBean> call) {
        RetrofitClient.getService().pushLiveToMobile(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {//封装验证的Observer
                    @Override
                    public void loadError(BaseBean baseBean) {
                        AppUtils2.getInstance().showResultToast(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseBean baseBean) {
                        call.onSuccessful(baseBean);
                    }
                });
    }
    // 按编号发送编码后的消息
    public void sendEncodedById(int id,String msg, final RequestContract.ResultCallback call) {
        try {
            // Encoded the same way as in sendEncodedText, so spaces become '+' and reserved
            // characters become percent escapes before renameLive sends them.
            msg = URLEncoder.encode(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The id is passed unchanged along with the encoded text. A success is forwarded as is,
        // and errors are only toasted.
        RetrofitClient.getService().renameLive(id, msg)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<BaseBean>() {//封装验证的Observer
                    @Override
                    public void loadError(BaseBean baseBean) {
                        AppUtils2.getInstance().showResultToast(baseBean);
                    }

                    @Override
                    public void loadSucessful(BaseBean baseBean) {
                        call.onSuccessful(baseBean);
                    }
                });
    }
}
