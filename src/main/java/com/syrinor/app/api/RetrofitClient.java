/*
 * Lazily builds one shared Retrofit ApiService, backed by an OkHttp client with fixed timeouts, no
 * proxy, header and cache interceptors and a disk cache. getService is the entry point: the first
 * call builds the client and the service under the class lock, and later calls return the same
 * object. The instance methods run any Observable on the IO scheduler and deliver results on the
 * Android main thread, optionally tied to an activity or fragment lifecycle.
 */
package com.syrinor.app.api;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CacheControlInterceptor;
import com.syrinor.app.widget.CommonHeaderInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 *
 * RetrofitClient管理一个Retrofit单例
 */
public class RetrofitClient {

    //设置超时并写入等待时间
    public static final int CONNECT_TIMEOUT = 20;
        /**
         * All three timeouts are in seconds, as set in createOkHttpClient.
         */
        public static final int WRITE_TIMEOUT = 30;
        public static final int READ_TIMEOUT = 30;

    /**
     * volatile lets the unlocked first check in getService see a fully built service.
     */
    private static volatile ApiService service;
    private static RetrofitClient instance;
    public static String authToken = "";

    //创建ApiService
    private static ApiService createService() {
        // The host can be overridden by the syrinor.api.host system property; Retrofit requires
        // the base URL to end in "/". Gson parses bodies, and the RxJava2 adapter lets ApiService
        // methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("syrinor.api.host", "https://app.appsite.example/api/"))
                .client(createOkHttpClient())
                .build();
        service = retrofit.create(ApiService.class);
        return service;
    }

    //获取APIservice
    public static ApiService getService() {
        // The outer check skips the lock once the service exists; the inner one stops two racing
        // threads from each building a client.
        if (service == null) {
            synchronized (RetrofitClient.class) {
                if (service == null) {
                    service = createService();
                }
            }
        }
        return service;
    }

    //获取RetrofitClient实例
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    //创建okhttp
    private static OkHttpClient createOkHttpClient(){

        final CommonHeaderInterceptor headerInterceptor = new CommonHeaderInterceptor();  //通用请求头
        final CacheControlInterceptor cacheControlInterceptor = new CacheControlInterceptor();

        // App.app must already be set before the first getService call, since the cache directory
        // is resolved from it.
        String cache_network_path = AppUtils2.getCacheDirPathWithSub(App.app, 4, "network");
        // 1024 * 1024 * 10 = 10,485,760 bytes.
        int network_cache_size = 1024 * 1024 * 10;    //10M
        return new OkHttpClient.Builder()
                //设置请求读写的超时时间
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(cacheControlInterceptor)
                .cache(new Cache(new File(cache_network_path), network_cache_size))
                .build();
    }


    public void subscribeIoMain(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void subscribeWithActivity(BaseActivity activity, Observable observable, Observer observer) {
        // The lifecycle transformer is applied before the scheduler switches, so the stream can be
        // cut off when the activity's lifecycle ends it.
        observable.compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void subscribeWithFragment(@NonNull BaseFragment fragment, @Nullable Observable observable, @Nullable Observer observer) {
        observable.compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void refreshToken() {
        // Only writes an error-level log line; it makes no request and leaves authToken unchanged.
        LogUtils.e("RetrofitClient", "refreshToken");
    }
}
