package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Input bar of EaseChatInputMenu: voice/keyboard switch with a press-to-talk button, optional
 * debate point chooser, text field, emoticon button, anonymous toggle and send button.
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    final EditText editText;
    final View faceButton;
    final Button sendButton;
    final TextView pressToSpeakButton;
    private final View voiceButton;
    private final View keyboardButton;
    private final TextView nimingTv;
    private final LinearLayout debatePointLayout;
    private final TextView debatePoint;
    private final ImageView debatePointIcon;
    boolean niming;
    OnClickListener nimingListener;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = findViewById(R.id.ease_et_sendmessage);
        faceButton = findViewById(R.id.ease_iv_face);
        sendButton = findViewById(R.id.ease_btn_send);
        pressToSpeakButton = findViewById(R.id.ease_btn_press_to_speak);
        voiceButton = findViewById(R.id.ease_btn_set_mode_voice);
        keyboardButton = findViewById(R.id.ease_btn_set_mode_keyboard);
        nimingTv = findViewById(R.id.ease_tv_niming);
        debatePointLayout = findViewById(R.id.ease_ll_debate_point);
        debatePoint = findViewById(R.id.ease_tv_debate_point);
        debatePointIcon = findViewById(R.id.ease_iv_debate_point);
        voiceButton.setOnClickListener(v -> setVoiceMode(true));
        keyboardButton.setOnClickListener(v -> setVoiceMode(false));
        nimingTv.setOnClickListener(v -> {
            setNimingDrawb(!niming);
            if (nimingListener != null) {
                nimingListener.onClick(v);
            }
        });
    }

    private void setVoiceMode(boolean voice) {
        voiceButton.setVisibility(voice ? GONE : VISIBLE);
        keyboardButton.setVisibility(voice ? VISIBLE : GONE);
        pressToSpeakButton.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        sendButton.setVisibility(voice ? GONE : VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    /** Hides (or shows again) the switch to voice input; hiding returns to text input. */
    public void jjHideSm(boolean hide) {
        if (hide) {
            setVoiceMode(false);
        }
        voiceButton.setVisibility(hide ? GONE : VISIBLE);
    }

    public TextView getNimingTv() {
        return nimingTv;
    }

    /** Shows the anonymous toggle as on or off. */
    public void setNimingDrawb(boolean on) {
        niming = on;
        nimingTv.setCompoundDrawablesWithIntrinsicBounds(on ? R.drawable.anonymous_select : R.drawable.anonymous_normal, 0, 0, 0);
    }

    public TextView getDebatePoint() {
        return debatePoint;
    }

    public LinearLayout getShowDebatePoint() {
        return debatePointLayout;
    }

    public ImageView getDebatePointIcon() {
        return debatePointIcon;
    }
}
