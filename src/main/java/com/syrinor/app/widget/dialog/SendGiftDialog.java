/*
 * Lets the user pick a gift from a gift menu and send it to targetId through a network request.
 * When the server answers with status 200, the dialog closes and the sent gift is reported to a
 * GiftSelectListener. Tapping a gift in the menu only stores it in selectedGifticon. The send
 * button passes that gift to sendGift, which builds the request URL and, when the device is
 * online, sends the request with responseCallback as the handler. requestPending blocks further
 * sends between a request and its response, and sentGifticon keeps the gift that was actually
 * sent, even if the selection changes while waiting.
 */
package com.syrinor.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.hyphenate.easeui.gifticon.JJGiftMenuBase;
import com.hyphenate.easeui.gifticon.JJGifticon;
import com.hyphenate.easeui.gifticon.JJGiftjiconMenu;
import com.hyphenate.easeui.model.JJGifticonDatas;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SendGiftDialog extends Dialog {

    public static int DEFAULT_GRAVITY = Gravity.CENTER;

    public static Map<String, Boolean> shownKeys = new HashMap<>();
    public AppCompatImageView cancelButton = null;
    public TextView sendButton = null;
    private Context context = null;
    /**
     * Read by onKeyUp and changed through setKeyBackDisabled.
     */
    private boolean keyBackDisabled = false;
    private GiftSelectListener giftListener;
    private JJGifticon selectedGifticon;
    /**
     * The gift of the request in flight, which is reported on success; selectedGifticon may change
     * while the response is pending.
     */
    private JJGifticon sentGifticon;
    private String targetId;

    /**
     * True from the moment a request is sent until responseCallback runs; while it is set,
     * sendGift returns at once.
     */
    boolean requestPending = false;

    public SendGiftDialog(Context context, String targetId, GiftSelectListener listener) {
        super(context, R.style.gift_dialog_style);
        this.context = context;
        this.targetId = targetId;
        giftListener = listener;
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.send_gift_dialog, null);
        sendButton = (TextView) view
                .findViewById(R.id.send_gift_ok);
        attachClickListener(sendButton);
        cancelButton = (AppCompatImageView) view.findViewById(R.id.send_gift_cancle);
        attachClickListener(cancelButton);
        JJGiftjiconMenu menu = (JJGiftjiconMenu) view.findViewById(R.id.send_gift_menu_icon);



        menu.init(Arrays.asList(JJGifticonDatas.getGiftData(context)));
        menu.setJJGiftMenuListener(new JJGiftMenuBase.JJGiftMenuListener() {
            @Override
            public void onExpressionClicked(JJGifticon gifticon) {
                selectedGifticon = gifticon;
            }

        });

        this.setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 90% of the display width; the context must be an Activity or the cast throws.
        params.width = (int) (0.9 * ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth());
        getWindow().setAttributes(params);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While keyBackDisabled is true, a BACK key-up is reported as unhandled and never reaches
        // Dialog, so the back key does not close the dialog; other keys always go to Dialog.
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

    public static boolean tryMarkShown(String key) {
        if (shownKeys.containsKey(key)) {
            return true;
        } else {
            shownKeys.put(key, true);
            return false;
        }
    }

    private void closeDialog() {
        this.dismiss();
    }

    public boolean isKeyBackDisabled() {
        return keyBackDisabled;
    }

    public void setKeyBackDisabled(boolean keyBackDisabled) {
        this.keyBackDisabled = keyBackDisabled;
    }

    /**
     * In both overloads, a non-null listener replaces the constructor's handler, so the button
     * then no longer sends the selected gift; a null listener changes only the text.
     */
    public void setSendButton(String title,
                              android.view.View.OnClickListener listener) {
        sendButton.setText(title);
        if (listener != null) {
            sendButton.setOnClickListener(listener);
        }
    }

    public void setSendButton(int strId,
                              android.view.View.OnClickListener listener) {
        sendButton.setText(strId);
        if (listener != null) {
            sendButton.setOnClickListener(listener);
        }
    }


    /**
     * A non-null listener replaces the handler that dismissed the dialog.
     */
    public void setCancelButtonListener(android.view.View.OnClickListener listener) {
        if (listener != null) {
            cancelButton.setOnClickListener(listener);
        }
    }


    private void attachClickListener(View button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no GiftSelectListener the send button does nothing. With one, no selection
                // simply closes the dialog, and a selection starts a request that leaves the
                // dialog open until the response arrives.
                switch (view.getId()) {
                    case R.id.send_gift_ok:
                        if (giftListener != null) {
                            if (selectedGifticon == null) {
                                dismiss();
                            } else {
                                sendGift(selectedGifticon, targetId);
                            }
                        }
                        break;
                    case R.id.send_gift_cancle:
                        dismiss();
                    default:
                        break;
                }
            }
        });
    }

    public void unmarkShown(String key) {
        shownKeys.remove(key);
    }

    /**
     * Clears requestPending before reading the reply, so a refused send can be tried again. On
     * "200" the dialog closes, the listener gets sentGifticon, and errmsg is stored under "coin"
     * in SPUtils. On "302" a ConfirmDialog opens with an empty title and content, and any other
     * errcode shows errmsg as a toast. giftListener is non-null here, because sendGift is only
     * reached when it is set. A null reply only clears the flag, and a missing key throws from get
     * and is logged.
     */
    DialogCallbackWrapper.DataCallback responseCallback = new DialogCallbackWrapper.DataCallback() {

        @Override
        public void execute(JSONObject jsonObject) {
            Log.i("GiftDialog", "jsonObject" + jsonObject);
            requestPending = false;
            if (jsonObject != null) {
                try {
                    String status = jsonObject.get("errcode").toString();
                    if (status.equals("200")) {
                        closeDialog();
                        giftListener.onGiftSelected(sentGifticon);
                        String message = jsonObject.get("errmsg").toString();
                        SPUtils.getInstance().put("coin", message);

                    } else if (status.equals("302")) {

                        ConfirmDialog dialog = new ConfirmDialog(context, "", "");
                        dialog.show();

                    } else {
                        String message = jsonObject.get("errmsg").toString();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("HotAngelDetailsActivity", e.getLocalizedMessage());
                }
            }
        }
    };

    private void sendGift(JJGifticon gifticon, String targetId) {
        // Without a login the auth key stays empty and is still put into the URL.
        String authkey = "";
        if (requestPending) {
            return;
        }

        if (UserSession.getInstance().isLogin()) {
            authkey = AppUtils2.getAuthKey();
        }

        String id = gifticon.getId();
        // Removes every occurrence of that character from the price text, so "10元" is sent as
        // "10".
        String gprice = gifticon.getPrice().replace("元", "");
        String aniTxt = gifticon.getAniTxt();
        String url = ApiUrls.getInstance().getGiftsUrl(
                context, authkey, id, gprice, aniTxt, targetId);

        boolean isOnline = NetworkUtils.isConnected();
        // The pending flag and sentGifticon are set only when a request actually goes out; when
        // offline, a toast shows and send can be tapped again.
        if (isOnline) {
            requestPending = true;
            sentGifticon = gifticon;
            ApiUrls.getInstance().sendRequest(context,
                    url,
                    new DialogCallbackWrapper(context, responseCallback, false));
        } else {
            ToastUtils.showShort(context.getResources().getString(R.string.error_net_msg));
        }

    }

    public interface GiftSelectListener {
        void onGiftSelected(JJGifticon gifticon);
    }
}
