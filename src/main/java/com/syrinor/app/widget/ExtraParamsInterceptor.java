/*
 * Adds common query parameters (OS, app version, installation id, auth token) and a User-Agent
 * header to each request before it proceeds down the chain. It uses the same header and query
 * helpers as the common header interceptor, but sets no cache policy and no platform header.
 */
package com.syrinor.app.widget;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.App;
import com.syrinor.app.utils.AppUtils2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExtraParamsInterceptor implements Interceptor {


    HashMap<String, String> extraHeaders;

    public ExtraParamsInterceptor(HashMap<String, String> extraHeaders){
        this.extraHeaders = extraHeaders;
    }

    /**
     * This appends rather than replaces, so a request that already has a User-Agent ends up with
     * both values.
     */
    private void addHeaders(Request request, Request.Builder builder, Map<String, String> headers) {
        Headers.Builder headersBuilder = request.headers().newBuilder();
        for (String headerKey : headers.keySet()) {
            headersBuilder.add(headerKey, headers.get(headerKey));
        }
        builder.headers(headersBuilder.build());
    }

    /**
     * Each map entry becomes a query parameter in the map's iteration order, after any the URL
     * already has; for example ?page=2 becomes ?page=2&os=android&… .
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
        //支持公共参数写法
        HashMap<String, String> queryStrings = new HashMap<String, String>();
        String deviceid = AppUtils2.getInstallationId(App.app);
        queryStrings.put("os", "android");
        queryStrings.put("ver", String.valueOf(AppUtils.getAppVersionName()));
        queryStrings.put("auth_mac_address", deviceid);
        queryStrings.put("auth_token", AppUtils2.getAuthKey());

        Request originalRequest = chain.request();
        // The user agent joins the app name and version with the string from AppUtils2, separated
        // by a space.
        String userAgent = "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent();
        // Both helpers read from the original request and write into this one builder, so it must
        // be built only after both have run.
        Request.Builder builder = originalRequest.newBuilder();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", userAgent);
        // 添加并处理头部
        addHeaders(originalRequest, builder, headers);
        addQueryParams(originalRequest, builder, queryStrings);
        LogUtils.e(ExtraParamsInterceptor.class.getName(), "HttpUrl:" + originalRequest.url().toString());
        // 生成新的请求并返回结果
        Response response = chain.proceed(builder.build());
        return response;
    }


}
