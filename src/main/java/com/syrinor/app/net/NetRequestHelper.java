/*
 * Builds Volley requests for the app and submits them through RequestManager, tagging each one
 * with the calling Context so that a screen's requests can be cancelled together. getJson sends a
 * GET and forwards the parsed JSONObject to a JsonCallback, or null on any error. postJson sends
 * three form fields and only logs the outcome. Both send the same User-Agent header, built from
 * the app version name and AppUtils2's agent string. The helper is a lazily created singleton
 * bound to the application object.
 */
package com.syrinor.app.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.App;
import com.syrinor.app.utils.AppUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestHelper {
    Context context;
    private static NetRequestHelper instance;

    protected NetRequestHelper( Context context ) {
        this.context = context;
    }

    /**
     * The context argument is ignored: the single instance is always bound to App.app, and each
     * request method takes its own context separately.
     */
    public static NetRequestHelper getInstance( Context context ) {
        if (instance == null) {
            instance = new NetRequestHelper( App.app );
        }
        return instance;
    }

    public static synchronized NetRequestHelper getInstanceOrNull() {
        return instance;
    }


    /**
     * do GET json request with jsonobject callback
     */
    public void getJson( final Context context, String url, final JsonCallback callback ) {
        // Get JSON Object
        Request<JSONObject> request = new JsonObjectRequest( Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse( JSONObject response ) {
                        // Volley delivers responses on the main thread, so the callback runs
                        // there.
                        callback.execute( response );
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse( VolleyError error ) {
                        LogUtils.e( error.getMessage() + "," + error.toString() );
                        // Every failure, whether network, timeout, HTTP error status or an
                        // unparseable body, reaches the callback as null. JJCalback turns this
                        // into onEmpty, and DialogCallbackWrapper's listener path turns it into
                        // errCode 1.
                        callback.execute( null );
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built again each time Volley asks for headers. The only header sent is
                // User-Agent.
                Map<String, String> headers = new HashMap<String, String>();
                // 设置发送请求头
                headers.put( "User-Agent", "SyriNorApp/" + AppUtils.getAppVersionName()
                                                    + " " + AppUtils2.getUserAgent() );

                return headers;
            }
        };

        // Each GET goes to the network instead of being served from Volley's cache.
        request.setShouldCache( false );

        // initialize runs on every request, which also refreshes RequestManager's version fields.
        // Tagging with context lets RequestManager.cancelAll(context) drop that screen's pending
        // requests.
        RequestManager.initialize( context ).addRequestWithContext( context, request );
    }

    // post form params read from jsonobject data
    public void postJson( final Context context, String url, final JSONObject json ) {
        // Declared with the raw Request type; the String response is only logged and never reaches
        // the caller.
        Request request = new StringRequest( Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse( String s ) {
                        LogUtils.e( "", "" + s );
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse( VolleyError volleyError ) {
                        LogUtils.e( "", "" + volleyError );
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // 设置发送请求头
                headers.put( "User-Agent", "SyriNorApp/" + AppUtils.getAppVersionName()
                                                    + " " + AppUtils2.getUserAgent() );
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley form-encodes this map as the POST body. json must hold title, content and
                // an int taxonomyid. If a key is missing, the JSONException is printed and the
                // request still goes out with only the fields read before it; for example, a
                // missing content sends title alone.
                Map<String, String> params = new HashMap<>();

                try {
                    params.put( "title", json.getString( "title" ) );
                    params.put( "content", json.getString( "content" ) );
                    params.put( "taxonomyid", "" + json.getInt( "taxonomyid" ) );
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                return params;
            }
        };

        // Fire the request
        RequestManager.initialize( context ).addRequestWithContext( context, request );
    }
}
