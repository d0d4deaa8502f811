package com.syrinor.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrinor.app.R;

/**
 * Title, message, cancel and confirm. Confirm calls its click listener and the
 * ConfirmDialogListener; both buttons dismiss the dialog. An empty title hides the title line; an
 * empty button text keeps the default text.
 */
public class ConfirmDialog extends Dialog {

    public TextView cancelButton;
    private final TextView confirmButton;
    private final TextView messageView;
    private ConfirmDialogListener confirmListener;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    public interface ConfirmDialogListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context, String title, String message) {
        this(context, title, message, Gravity.CENTER);
    }

    public ConfirmDialog(Context context, String title, String message, int messageGravity) {
        super(context, R.style.JJDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_two_button, null);
        TextView titleView = view.findViewById(R.id.confirm_dialog_title);
        messageView = view.findViewById(R.id.confirm_dialog_message);
        cancelButton = view.findViewById(R.id.confirm_dialog_cancel);
        confirmButton = view.findViewById(R.id.confirm_dialog_ok);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        messageView.setGravity(messageGravity);
        cancelButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        confirmListener = listener;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
        }
        confirmClickListener = listener;
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
        cancelClickListener = listener;
    }
}
