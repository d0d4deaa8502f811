/*
 * Displays a confirmation dialog with a title, a content text and OK and cancel buttons. It calls
 * a ConfirmListener only when OK is tapped, and either button closes the dialog. The constructor
 * fills in the texts, attaches one click handler to both buttons and sizes the window to 90% of
 * the Activity's display width. The back key can be blocked through keyBackDisabled, which onKeyUp
 * checks, and a static key map shared by all instances records which keys were marked as shown.
 */
package com.syrinor.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrinor.app.R;

import java.util.HashMap;
import java.util.Map;

public class CircleShareDialog extends Dialog {

    public static int DEFAULT_GRAVITY = Gravity.CENTER;

    public static Map<String, Boolean> shownKeys = new HashMap<String, Boolean>();
    public TextView contentView;
    public TextView cancelButton;
    public TextView titleView;
    public TextView okButton;
    private Context context = null;
    /**
     * Read by onKeyUp; while false, the back key behaves as it does in any Dialog.
     */
    private boolean keyBackDisabled = false;
    private ConfirmListener confirmListener;

    public CircleShareDialog(Context context, String title, String content) {
        super(context, R.style.JJDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_circle_share, null);

        okButton = (TextView) view.findViewById(R.id.dialog_cicle_share_ok);
        cancelButton = (TextView) view.findViewById(R.id.dialog_cicle_share_no);
        titleView = (TextView) view.findViewById(R.id.dialog_cicle_share_title);
        contentView = (TextView) view.findViewById(R.id.dialog_cicle_share_content);


        // A null or empty title or content keeps the text set in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        attachClickListener(okButton);
        attachClickListener(cancelButton);

        this.setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 720 px wide display gives a 648 px window; the context must be an
        // Activity or the cast throws.
        params.width = (int) (0.9 * ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth());
        getWindow().setAttributes(params);

        // A tap outside the window or the back key cancels the dialog, unless keyBackDisabled
        // intercepts the back key-up.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Marks the key and returns false on the first call; returns true on each later call until
     * unmarkShown removes it.
     */
    public static boolean tryMarkShown(String key) {
        if (shownKeys.containsKey(key)) {
            return true;
        } else {
            shownKeys.put(key, true);
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false for a BACK key-up skips Dialog's back handling, so the dialog stays
        // open; every other key, and every key while the flag is false, goes to Dialog.
        if (keyBackDisabled) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            } else {
                return super.onKeyUp(keyCode, event);
            }
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void setCancelable(boolean b) {
        super.setCancelable(b);
    }

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void attachClickListener(View button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // OK notifies the listener, if one is set, before dismissing; cancel only
                // dismisses.
                switch (view.getId()) {
                    case R.id.dialog_cicle_share_ok:
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                        dismiss();
                        break;
                    case R.id.dialog_cicle_share_no:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void unmarkShown(String key) {
        shownKeys.remove(key);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
