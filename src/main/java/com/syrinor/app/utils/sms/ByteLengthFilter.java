package com.syrinor.app.utils.sms;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 按字节长度限制输入，非ASCII字符按2计
 */
public class ByteLengthFilter implements InputFilter {


    private int maxLength;

    public ByteLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dindex = 0;
        int count = 0;

        // Existing text counts 1 per ASCII char and 2 per other char. The range of dest being
        // replaced is not counted.
        while (count <= maxLength && dindex < dest.length()) {
            char c = dest.charAt(dindex++);
            if (dindex > dstart && dindex <= dend) {
                continue;
            }
            if (c < 128) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }

        if (count > maxLength) {
            return "";
        }

        int sindex = 0;
        // Example with maxLength 10, dest "abcdefgh" (8) and source "中文": 中 brings the count to 10
        // and 文 to 12. sindex steps back to 1, so only "中" is accepted.
        while (count <= maxLength && sindex < source.length()) {
            char c = source.charAt(sindex++);
            if (c < 128) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }

        if (count > maxLength) {
            sindex--;
        }

        return source.subSequence(0, sindex);
    }
}
