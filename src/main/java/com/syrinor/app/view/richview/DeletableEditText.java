/*
 * EditText whose input connection turns a soft-keyboard deletion of the single character before
 * the cursor into DEL key down and up events. Key listeners such as the one RichTextEditor
 * installs therefore also see those deletions.
 */
package com.syrinor.app.view.richview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class DeletableEditText extends EditText {
    
    
    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DeletableEditText(Context context) {
        super(context);
    }
    
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection this view hands out is wrapped, so the translation applies to any
        // keyboard that deletes through deleteSurroundingText.
        return new DeleteKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }
    
    private class DeleteKeyInputConnection extends InputConnectionWrapper {
        
        public DeleteKeyInputConnection(InputConnection target, boolean fullEditor) {
            super(target, fullEditor);
        }
        
        /**
         * 删除光标前一个字符时改为发送删除键的按下和抬起事件，使删除键监听也能收到
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Reports success only when both events are accepted; the && skips the up event if the
            // down event fails. Other length pairs, such as a forward delete, reach the wrapped
            // connection unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }
    }
}
