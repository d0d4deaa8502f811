/*
 * Owns the single Volley RequestQueue and the singleton that adds requests to it. initialize must
 * run before getInstance returns non-null. It creates the instance once with the application
 * context and reads ANDROID_ID once, but refreshes versionCode and userAgent on every call. The
 * queue is created lazily on the first add, and cancelAll matches requests by the tag they were
 * added with.
 */
package com.syrinor.app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    public static final String DEFAULT_TAG = "VolleyPatterns";

    /**
     * Package-visible statics written by initialize; nothing in this class reads them afterwards.
     */
    static String userAgent;
    static int versionCode;
    static String androidId;

    private static RequestQueue requestQueue;
    Context context;

    private static RequestManager instance;

    protected RequestManager( Context context ) {
        this.context = context;
    }

    public static RequestManager initialize( Context context ) {
        if (instance == null) {
            // Storing the application context means this process-lifetime instance never holds an
            // Activity.
            instance = new RequestManager( context.getApplicationContext() );
            androidId = Settings.Secure.getString( context.getContentResolver(),
                                                   Settings.Secure.ANDROID_ID );
        }
        try {
            // Read on every call; if the package lookup throws, the previous values stay in place.
            versionCode = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionCode;
            userAgent = "Prometheus/"
                            + context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionCode
                            + " Android/" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return instance;
    }

    public static synchronized RequestManager getInstance() {
        return instance;
    }


    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // getApplicationContext() is key, it keeps you from leaking the
            // Activity or BroadcastReceiver if someone passes one in.
            requestQueue = Volley.newRequestQueue( context );
        }
        return requestQueue;
    }

    public <T> void addRequestWithTag( Request<T> request, String tag ) {
        // A null or empty tag falls back to DEFAULT_TAG, so cancelAll(DEFAULT_TAG) drops every
        // untagged request added here.
        request.setTag( TextUtils.isEmpty( tag ) ? DEFAULT_TAG : tag );
        VolleyLog.d( "Adding request to queue: %s", request.getUrl() );
        getRequestQueue().add( request );
    }

    public <T> void addRequestWithContext( Context context, Request<T> request ) {
        // The Context object itself is the tag. Volley matches tags by identity, so cancelAll must
        // be given the same Context instance.
        request.setTag( context );
        getRequestQueue().add( request );
    }

    public static void cancelAll( Object tag ) {
        // Before the first request is added no queue exists, and this call does nothing.
        if (requestQueue != null) {
            requestQueue.cancelAll( tag );
        }
    }
}
