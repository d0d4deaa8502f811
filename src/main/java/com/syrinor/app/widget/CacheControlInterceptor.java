package com.syrinor.app.widget;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 */

public class CacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the response is rewritten; the request passes through unchanged.
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .removeHeader("Pragma") // 清除 Pragma 头信息
                .header("Cache-Control", "max-age=1") //设置缓存时间
                .build();
    }
}
