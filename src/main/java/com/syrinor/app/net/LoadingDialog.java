/*
 * Centred loading dialog tracked through one static field, so only the most recent instance is
 * reachable and each show replaces the previous reference. show builds the dialog from a custom
 * layout and style. setMessage and onWindowFocusChanged act through that static field, and
 * dismissLoading closes the dialog only when it was built for the given screen's context.
 */
package com.syrinor.app.net;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrinor.app.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    /**
     * Holds the last dialog built by show. An earlier dialog is not dismissed when this field is
     * overwritten.
     */
    private static LoadingDialog loadingDialog;

    private LoadingDialog( Context context ) {
        super( context );
    }

    public LoadingDialog( Context context, int theme ) {
        super( context, theme );
    }

    public static void dismissLoading( Context context ) {
        if (loadingDialog != null) {
            // Only the dialog shown over that screen; a newer screen's dialog stays up.
            if (((ContextWrapper) loadingDialog.getContext()).getBaseContext() == context) {
                loadingDialog.dismiss();
            }
            // Cleared whether or not the dialog was dismissed above.
            loadingDialog = null;
        }
    }

    public LoadingDialog getCurrentDialog( String tag ) {
        return loadingDialog;
    }

    /**
     * Runs when the dialog window gains or loses focus. The window is attached by then, so the
     * frame animation on the image background can start. It acts on the static dialog, not
     * necessarily on this instance.
     */
    @Override
    public void onWindowFocusChanged( boolean hasFocus ) {
        if (loadingDialog == null) {
            return;
        }
        ImageView imageView = loadingDialog.findViewById( R.id.loadingImageView );
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    public static LoadingDialog show( Context context, String message ) {
        WeakReference<Context> contextRef = new WeakReference<>( context );
        Context mContext = contextRef.get();

        loadingDialog = new LoadingDialog( mContext, R.style.CustomProgressDialog );
        loadingDialog.setContentView( R.layout.dialog_custpd );
        loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        // Touch-outside and default back cancelling are turned off; the key listener below still
        // lets the back key close the dialog.
        loadingDialog.setCancelable( false );
        // Must come after setContentView so that the message view can be found.
        loadingDialog.setMessage( message );


        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed here and closes the dialog even though it is not
                // cancelable; other keys fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        };
        loadingDialog.setOnKeyListener( keyListener );

        return loadingDialog;
    }

    public LoadingDialog setMessage( String message ) {
        // Works on the static dialog rather than this instance, and returns null when show has not
        // been called.
        if (loadingDialog == null) {
            return null;
        }
        TextView tv = loadingDialog.findViewById( R.id.id_tv_loadingmsg );
        if (tv != null) {
            tv.setText( message );
        }
        return loadingDialog;
    }
}
