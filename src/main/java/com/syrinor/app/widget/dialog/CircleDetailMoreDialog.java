/*
 * Builds a centered menu dialog with a primary option, a secondary option and an optional reward
 * option, and sends each tap to a DetailListener before the dialog closes itself. The constructor
 * inflates the layout, sets the texts, attaches one click handler to all three buttons and sizes
 * the window. The listener can be set at any time before a tap, because the handler reads the
 * field only when a button is clicked. A static key map, shared by every instance of this class,
 * lets callers record which keys have already been shown.
 */
package com.syrinor.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrinor.app.R;

import java.util.HashMap;
import java.util.Map;

public class CircleDetailMoreDialog extends Dialog {
    public static int DEFAULT_GRAVITY = Gravity.CENTER;

    /**
     * Class-wide record of marked keys: only the presence of a key matters, and every stored value
     * is true.
     */
    public static Map<String, Boolean> shownKeys = new HashMap<>();
    private Context context = null;
    private TextView rewardButton;
    private TextView primaryButton;
    private TextView secondaryButton;
    private DetailListener detailListener;
    private View rewardLine;

    public CircleDetailMoreDialog(Context context, String primMsg, String secondMsg, boolean showReward) {
        super(context, R.style.JJDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_circledetail_more, null);

        rewardButton = (TextView) view.findViewById(R.id.dialog_cicle_detail_xuanshang);
        rewardLine = view.findViewById(R.id.dialog_cicle_detail_xuanshang_line);

        primaryButton = (TextView) view.findViewById(R.id.dialog_cicle_detail_1);
        secondaryButton = (TextView) view.findViewById(R.id.dialog_cicle_detail_2);

        // The reward button and its divider line are shown or removed together, so no stray line
        // is left when showReward is false.
        rewardButton.setVisibility(showReward ? View.VISIBLE : View.GONE);
        rewardLine.setVisibility(showReward ? View.VISIBLE : View.GONE);

        // A null or empty message keeps the text set in the layout.
        if (!TextUtils.isEmpty(primMsg)) {
            primaryButton.setText(primMsg);
        }
        if (!TextUtils.isEmpty(secondMsg)) {
            secondaryButton.setText(secondMsg);
        }
        attachClickListener(rewardButton);
        attachClickListener(primaryButton);
        attachClickListener(secondaryButton);


        this.setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is 90% of the display width, so 1080 px gives 972; because of the cast, the
        // context must be an Activity or construction throws ClassCastException.
        params.width = (int) (0.9 * ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth());
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }
    /**
     * A non-null listener replaces the constructor's handler, so this button then no longer calls
     * DetailListener or dismisses the dialog; a null listener changes only the text.
     */
    public void setPrimaryButton(String msg, View.OnClickListener listener){
        primaryButton.setText(msg);
        if(listener!=null){
            primaryButton.setOnClickListener(listener);
        }

    }

    public DetailListener getDetailListener() {
        return detailListener;
    }

    /**
     * Returns true if the key was marked before; otherwise it marks the key and returns false. The
     * first call for "a" yields false and later calls yield true until unmarkShown("a").
     */
    public static boolean tryMarkShown(String key) {
        if (shownKeys.containsKey(key)) {
            return true;
        }
        else {
            shownKeys.put(key, true);
            return false;
        }
    }

    public void setDetailListener(DetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public void setSecondaryButton(String msg, View.OnClickListener listener){
        secondaryButton.setText(msg);
        if(listener!=null){
            secondaryButton.setOnClickListener(listener);
        }

    }

    private void attachClickListener(View button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // One handler serves all three buttons and picks the action by view id; the
                // listener, if one is set, runs before dismiss.
                switch (view.getId()) {
                    case R.id.dialog_cicle_detail_xuanshang:
                        if (detailListener != null) {
                            detailListener.onRewardClick();
                        }
                        dismiss();
                        break;
                    case R.id.dialog_cicle_detail_1:
                        if (detailListener != null) {
                            detailListener.onPrimaryClick();
                        }
                        dismiss();
                        break;
                    case R.id.dialog_cicle_detail_2:
                        if (detailListener != null) {
                            detailListener.onSecondaryClick();
                        }
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Works on the static map, so the key is cleared for every instance, not just this one.
     */
    public void unmarkShown(String key) {
        shownKeys.remove(key);
    }

    public interface DetailListener {
        void onPrimaryClick();

        void onSecondaryClick();

        void onRewardClick();
    }
}
