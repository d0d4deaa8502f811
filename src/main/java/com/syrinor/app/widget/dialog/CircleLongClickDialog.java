/*
 * Shows an action sheet for a long-pressed item with copy, delete and cancel rows. Copy and delete
 * taps go to a LongClickListener, and the dialog closes after any row or after a tap on the
 * background. Two constructors build the same layout: one can remove the delete row, the other
 * relabels it. Both attach the same click handler to every row and take the window width from
 * AppConstants.DISPLAY_WIDTH. The static key map and its mark and unmark methods are shared by all
 * instances of this class and are separate from the maps of the other dialogs.
 */
package com.syrinor.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.utils.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class CircleLongClickDialog extends Dialog {

    public static int DEFAULT_GRAVITY = Gravity.CENTER;

    /**
     * Keys marked through tryMarkShown; the stored value is always true.
     */
    public static Map<String, Boolean> shownKeys = new HashMap<>();
    public TextView copyButton;
    public TextView deleteButton;
    public TextView cancelButton;
    private Context context = null;
    private View deleteLine;
    private LongClickListener actionListener;
    private View backgroundView;

    public CircleLongClickDialog(Context context, boolean hideDelete) {
        super(context, R.style.MyJJDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_circle_long_click, null);

        copyButton = (TextView) view.findViewById(R.id.dialog_circle_long_click_fuzhi);
        deleteButton = (TextView) view.findViewById(R.id.dialog_circle_long_click_delete);
        cancelButton = (TextView) view.findViewById(R.id.dialog_circle_long_click_cancle);
        deleteLine=view.findViewById(R.id.dialog_circle_long_click_delete_line);
        backgroundView = view.findViewById(R.id.dialog_circle_long_click_view);

        // Tapping the background area closes the dialog
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
            }
        });
        // Removes the delete row and its divider together; when hideDelete is false, both keep the
        // visibility set in the layout.
        if(hideDelete){

            deleteButton.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        }

        attachClickListener(copyButton);
        attachClickListener(deleteButton);
        attachClickListener(cancelButton);

        this.setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is used as given, with no 90% scaling and no Activity cast, unlike the other
        // dialogs in this package.
        params.width = AppConstants.DISPLAY_WIDTH;
        getWindow().setAttributes(params);

    }

    /**
     * Guards dismiss, so a background tap on a dialog that is not showing does nothing.
     */
    private void dismissIfShowing(){
        if(isShowing()){
            dismiss();
        }
    }

    public LongClickListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(LongClickListener actionListener) {
        this.actionListener = actionListener;
    }

    private void attachClickListener(View button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; copy and delete call the listener first, if one
                // is set, and then dismiss.
                switch (view.getId()) {
                    case R.id.dialog_circle_long_click_fuzhi:
                        if(actionListener!=null){
                            actionListener.onCopyClick();
                        }
                        dismiss();
                        break;
                    case R.id.dialog_circle_long_click_delete:
                        if(actionListener!=null){
                            actionListener.onDeleteClick();
                        }
                        dismiss();
                        break;
                    case R.id.dialog_circle_long_click_cancle:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * The first call for a key marks it and returns false; later calls return true until
     * unmarkShown removes the key.
     */
    public static boolean tryMarkShown(String key) {
        if (shownKeys.containsKey(key))
            return true;
        else
        {
            shownKeys.put(key, true);
            return false;
        }
    }

    public void unmarkShown(String key)
    {
        shownKeys.remove(key);
    }


    public interface LongClickListener{
        void onDeleteClick();
        void onCopyClick();
    }

    /**
     * Builds the same sheet but always keeps the delete row visible and shows deleteTxt on it
     * instead of the layout's label.
     */
    public CircleLongClickDialog(Context context,String deleteTxt) {
        super(context, R.style.MyJJDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_circle_long_click, null);

        copyButton = (TextView) view.findViewById(R.id.dialog_circle_long_click_fuzhi);
        deleteButton = (TextView) view.findViewById(R.id.dialog_circle_long_click_delete);
        cancelButton = (TextView) view.findViewById(R.id.dialog_circle_long_click_cancle);
        deleteLine=view.findViewById(R.id.dialog_circle_long_click_delete_line);
        backgroundView = view.findViewById(R.id.dialog_circle_long_click_view);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
            }
        });

        deleteButton.setText(deleteTxt);

        attachClickListener(copyButton);
        attachClickListener(deleteButton);
        attachClickListener(cancelButton);

        this.setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = AppConstants.DISPLAY_WIDTH;
        getWindow().setAttributes(params);

    }
}
