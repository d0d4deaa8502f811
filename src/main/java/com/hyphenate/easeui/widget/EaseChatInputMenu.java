package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;

import java.util.List;

/**
 * Chat input: the primary input bar and, below it, the emoticon keyboard opened by the bar's
 * emoticon button. Emoticons are typed into the text field (big expressions go to the listener);
 * send, anonymous toggle and press-to-talk touches are reported to the ChatInputMenuListener.
 */
public class EaseChatInputMenu extends LinearLayout {

    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private ChatInputMenuListener listener;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onNimingClicked(boolean niming);
    }

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emojiconMenu = new EaseEmojiconMenu(context);
        emojiconMenu.setVisibility(GONE);
        addView(emojiconMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        primaryMenu.sendButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendMessage(primaryMenu.editText.getText().toString());
            }
        });
        primaryMenu.faceButton.setOnClickListener(v -> {
            if (emojiconMenu.getVisibility() == VISIBLE) {
                hideExtendMenuContainer();
            } else {
                hideKeyboard();
                emojiconMenu.setVisibility(VISIBLE);
            }
        });
        primaryMenu.editText.setOnTouchListener((v, event) -> {
            hideExtendMenuContainer();
            return false;
        });
        primaryMenu.nimingListener = v -> {
            if (listener != null) {
                listener.onNimingClicked(primaryMenu.niming);
            }
        };
        primaryMenu.pressToSpeakButton.setOnTouchListener((v, event) ->
                listener != null && listener.onPressToSpeakBtnTouch(v, event));
    }

    /** Fills the emoticon keyboard from the given groups. */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        emojiconMenu.init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (listener != null) {
                        listener.onBigExpressionClicked(emojicon);
                    }
                } else if (emojicon.getEmojiText() != null) {
                    Editable text = primaryMenu.editText.getText();
                    int size = (int) (primaryMenu.editText.getTextSize() * 1.5);
                    text.insert(Math.max(0, primaryMenu.editText.getSelectionStart()),
                            EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText(), size));
                }
            }

            @Override
            public void onDeleteImageClicked() {
                primaryMenu.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                primaryMenu.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void hideExtendMenuContainer() {
        emojiconMenu.setVisibility(GONE);
    }

    /** Closes the emoticon keyboard if it is open and answers false; true means back may go on. */
    public boolean onBackPressed() {
        if (emojiconMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(primaryMenu.editText.getWindowToken(), 0);
        }
    }
}
