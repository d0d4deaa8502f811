/*
 * Image view that also carries the local file path and an optional Bitmap for the image it shows.
 * Both are plain fields set by callers, and RichTextEditor reads the path back through
 * getAbsolutePath when it collects content.
 */
package com.syrinor.app.view.richview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DataImageView extends ImageView {
    // 图片的本地存储的绝对路径
    private String absolutePath;
    // 该imageview展示的bitmap对象
    private Bitmap bitmap;

    /**
     * The constructors chain down to the three-argument one, with null attributes and style 0.
     */
    public DataImageView(Context context) {
        this(context, null);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public DataImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
