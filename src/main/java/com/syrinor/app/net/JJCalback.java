/*
 * Base callback that turns a JSON response into a typed bean with Gson and routes it to onSuccess,
 * onFailure or onEmpty. The bean type is read at construction from the type argument that a
 * subclass gives JJCalback, so the class has to be subclassed with a concrete type, for example as
 * an anonymous class. execute parses the same response twice: once as BaseBean for errcode and
 * errmsg, and once as T for the payload.
 */
package com.syrinor.app.net;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络请求回调
 * <p>
 * 解析回调中的json为bean
 *
 * @param <T> 数据类型
 */
public abstract class JJCalback<T> implements JsonCallback {
    private static final String TAG = "JJCalback";
    private Class<T> dataClass;
    private Context   context;

    public JJCalback() {
        this( null );
    }


    public JJCalback( @Nullable Context context ) {
        this.context = context;
        // Resolved once per instance; if T does not resolve to a plain class, Gson parses the
        // payload into Object.class.
        dataClass = (Class<T>) getTypeArgument( getClass(), 0 );
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess( T data, String msg, int errcode );

    /**
     * 失败回调 返回错误码
     */
    public abstract void onFailure( BaseBean baseBean );

    /**
     * 请求异常回调
     */
    public void onEmpty() {
    }


    @Override
    public final void execute( JSONObject response ) {
        // A null response means the request failed before any JSON arrived. Subclasses handle this
        // by overriding onEmpty, which does nothing by default.
        if (response == null) {
            onEmpty();
            return;
        }
        BaseBean bean = null;
        int errcode = 0;
        String errMsg = null;

        try {
            bean = parseJson( String.valueOf( response ), BaseBean.class );
            errcode = bean.errcode;
            errMsg = bean.errmsg;
            T data = parseJson( response.toString(), dataClass );
            LogUtils.e( "call", data.toString() + ", " + response.toString() );
            // A payload that Gson maps to null is turned into a failure: the division by zero
            // throws ArithmeticException, which lands in the catch below.
            if (data == null) {
                LogUtils.e( "response.toString() convert null" );
                // 主动抛出异常，进入失败回调
                int forceError = 1 / 0;
            }
            onSuccess( data, bean.errmsg, bean.errcode );
        } catch (Exception e) {
            Log.e( TAG, "execute: " + e.toString() );
            // The failure bean carries the errcode and errmsg from the BaseBean pass if that pass
            // succeeded. If BaseBean parsing itself threw, it reports errcode 0 and a null errmsg.
            bean = new BaseBean();
            bean.errmsg = errMsg;
            bean.errcode = errcode;
            onFailure( bean );
        }
    }

    /**
     * Reads the type argument at index from the direct superclass of clazz. For new
     * JJCalback<UserBean>(){} the superclass is JJCalback<UserBean>, so index 0 yields
     * UserBean.class. A raw subclass, an out-of-range index, or an argument such as List<UserBean>
     * (a ParameterizedType, not a Class) yields Object.class.
     */
    private Class<Object> getTypeArgument( Class clazz, int index ) {
        Type genType = clazz.getGenericSuperclass();
        if (!( genType instanceof ParameterizedType )) {
            return Object.class;
        }
        Type[] params = ( (ParameterizedType) genType ).getActualTypeArguments();
        if (index >= params.length || index < 0) {
            return Object.class;
        }
        if (!( params[ index ] instanceof Class )) {
            return Object.class;
        }
        return (Class) params[ index ];
    }

    /**
     * Creates a new Gson on each call; malformed JSON surfaces as a Gson exception that execute
     * catches.
     */
    private <K> K parseJson( String response, Class<K> clazz ) {
        Gson gson = new Gson();
        return gson.fromJson( response, clazz );
    }

    private <T> void parseList( String response ) {
        Gson gson = new Gson();
        List<T> dataList = gson.fromJson( response, new TypeToken<List<T>>() {
        }.getType() );
    }

}
