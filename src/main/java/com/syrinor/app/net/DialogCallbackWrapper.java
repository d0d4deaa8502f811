/*
 * Adapts a JsonCallback result to one of two caller styles: a ResultListener that gets the raw
 * JSON plus errcode and errmsg, or a DataCallback paired with a LoadingDialog that is shown when
 * the wrapper is built and dismissed when the result arrives. Constructor 1 selects the listener
 * path and creates no dialog. Constructors 2 to 4 select the callback path, and each decides in
 * its own way whether the dialog stays up. The wrapper is handed to a request, whose code calls
 * execute with the response, or with null when the request failed.
 */
package com.syrinor.app.net;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;

import org.json.JSONObject;

/**
 * 调用方在数据请求时，必须要通知dialog, 完成请求一定要执行callback 或者 listener
 */
public class DialogCallbackWrapper implements JsonCallback {

    /**
     * 控制dialog
     */
    LoadingDialog dialog = null;
    Context     appContext;
    DataCallback callback;
    ResultListener resultListener;
    /**
     * 为 true 时通过 {@link ResultListener} 返回结果
     */
    private boolean useListener;
    /**
     * Set only by constructor 3; execute never reads it.
     */
    int     requestCode;

    private boolean showDialog = true;

    int pageIndex = 1;


    @Override
    public void execute( org.json.JSONObject result ) {
        try {
            if (useListener) {
                // 使用统一接口返回结果
                if (resultListener == null) {
                    return;
                }
                if (result == null) {
                    // A null result, which the request layer sends for any failed request, is
                    // reported to the listener as errCode 1 with message JsonException.
                    resultListener.onResult( null, 1, "JsonException" );
                } else {
                    // Both keys must be present and errcode must parse as an int. A missing key or
                    // a non-numeric code throws, the outer catch swallows the exception, and the
                    // listener is then not called at all.
                    int errCode = Integer.parseInt( result.get( "errcode" ).toString() );
                    String errMsg = result.get( "errmsg" ).toString();

                    resultListener.onResult( result, errCode, errMsg );
                }

            } else {
                try {
                    if (dialog != null) {
                        dialog.dismiss();//Dismiss the dialog only if exists
                    }
                } catch (Exception e) {

                } finally {
                    // On this path a null result is dropped after the dialog is dismissed, so the
                    // DataCallback only ever receives non-null JSON.
                    if (result != null) {
                        callback.execute( result );
                    }
                }
            }
        } catch (Exception e) {

        }


    }



    /**构造函数1*/
    public DialogCallbackWrapper( ResultListener resultListener ) {
        this.useListener = true;
        this.resultListener = resultListener;
    }

    /**构造函数2*/
    public DialogCallbackWrapper( Context context, DataCallback callback ) {
        this.callback = callback;
        // Save the app context
        this.appContext = context.getApplicationContext();

        //Show the dialog, with default settings
        dialog = LoadingDialog.show( context, "" );
        // LoadingDialog.show only builds the dialog; this call puts it on screen.
        dialog.show();

        //有网才显示
        if (!NetworkUtils.isConnected()) {
            // With no connection the dialog is closed right after being shown. The reference is
            // kept, so execute dismisses it a second time when the result arrives.
            dialog.dismiss();
        }
    }

    /**构造函数3*/
    public DialogCallbackWrapper( Context context, DataCallback callback, int requestCode, boolean showDialog ) {
        this.callback = callback;

        // Save the app context
        this.appContext = context.getApplicationContext();

        this.requestCode = requestCode;

        this.showDialog = showDialog;


        //Show the dialog, with default settings
        dialog = LoadingDialog.show( context, "" );
        dialog.show();

        //控制是否显示dialog
        if (!this.showDialog) {
            // This constructor always creates the dialog and, when showDialog is false, closes it
            // at once instead of never showing it, so dialog is never null here.
            dialog.dismiss();
        }
    }

    /***构造函数4*/
    public DialogCallbackWrapper( Context context, DataCallback callback, Boolean showDialog ) {
        this.callback = callback;
        // Save the app context
        this.appContext = context.getApplicationContext();

        // Here the dialog is only created when showDialog is true; otherwise dialog stays null and
        // execute skips the dismiss.
        if (showDialog) {
            //Show the dialog, with default settings
            dialog = LoadingDialog.show( context, "" );
            dialog.show();
        }


        //有网才显示
        if (!NetworkUtils.isConnected() && showDialog) {
            dialog.dismiss();
        }
    }




    /**
     * 数据回调 返回结果
     */
    public interface DataCallback {
        void execute( org.json.JSONObject result );
    }

    /**
     * 数据回调 返回结果
     */
    public interface ResultListener {
        void onResult( @Nullable JSONObject response, int errCode, String msg );
    }

}
