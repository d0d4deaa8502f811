/*
 * Adds shared data to every outgoing request. It first sets a cache policy based on connectivity.
 * It then adds User-Agent and platform headers, plus common query parameters for OS, app version,
 * installation id and auth token, before passing the request on. Both helpers copy from the
 * request and write into the same builder, so the header and URL changes combine in one rebuilt
 * request.
 */
package com.syrinor.app.widget;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syrinor.app.base.App;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.util.DateUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor {
    /**
     * Appends each entry to a copy of the request's headers; add keeps any header already present
     * with the same name rather than replacing it.
     */
    private void addHeaders(Request request, Request.Builder builder, Map<String, String> headers) {
        Headers.Builder headersBuilder = request.headers().newBuilder();
        for (String headerKey : headers.keySet()) {
            headersBuilder.add(headerKey, headers.get(headerKey));
        }
        builder.headers(headersBuilder.build());
    }

    /**
     * Appends each entry as a query parameter on a copy of the request URL; an empty map leaves
     * the URL unchanged.
     */
    private void addQueryParams(Request request, Request.Builder builder, Map<String, String> headers) {
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        if (headers.size() > 0) {
            for (String headerKey : headers.keySet()) {
                urlBuilder.addQueryParameter(headerKey, headers.get(headerKey));
            }
        }

        builder.url(urlBuilder.build());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // Online, responses may be reused for up to one second; offline, only a cached response is
        // allowed, accepted even if up to 30 days stale, and OkHttp answers 504 when none exists.
        if (NetworkUtils.isConnected()) {
            request = chain.request()
                    .newBuilder()
                    .cacheControl(new CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build())
                    .build();
        } else {
            request = chain.request()
                    .newBuilder()
                    .cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(30, TimeUnit.DAYS).build())
                    .build();
        }

        HashMap<String, String> queryStrings = new HashMap<String, String>();
        String ts = DateUtils.getTimestampStr().substring(0,10);

        String deviceid = AppUtils2.getInstallationId(App.app);
        StringBuffer buf = new StringBuffer().append(deviceid).append(ts).append("android");
        EncryptUtils.encryptHmacSHA1ToString(buf.toString(), AppConstants.REQUEST_SIGN_KEY);

        queryStrings.put("os", "android");
        queryStrings.put("ver", String.valueOf(AppUtils.getAppVersionName()));
        queryStrings.put("auth_mac_address", deviceid);
        queryStrings.put("auth_token", AppUtils2.getAuthKey());
        String userAgent = "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent();
        // The builder starts from the cache-controlled request, so the cache policy chosen above
        // is kept in the final request.
        Request.Builder builder = request.newBuilder();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", userAgent);
        headers.put("platform", "com.syrinor.app");
        // 添加并处理头部
        addHeaders(request, builder, headers);
        // 添加并处理公共参数
        addQueryParams(request, builder, queryStrings);
        LogUtils.e(CommonHeaderInterceptor.class.getName(), "HttpUrl:" + request.url().toString());
        return chain.proceed(builder.build());
    }
}
