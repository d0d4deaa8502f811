/*
 * Image view that tells counting bitmap drawables whether they are on screen. Whenever the
 * drawable changes or the view leaves its window, it marks the new image as displayed and the
 * replaced one as no longer displayed.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syrinor.app.utils.CountingBitmapDrawable;

/**
 * 在更换或移除图片时通知图片其显示状态的 ImageView
 */
public class RecyclingImageView extends ImageView
{

    public RecyclingImageView(Context context)
    {
        super(context);

    }

    public RecyclingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 设置图片的显示状态，LayerDrawable 的各层递归处理
     */
    private static void setRecycling(Drawable d, boolean isDisplayed)
    {
        // Null and other drawable types are ignored; layer drawables are walked recursively, so
        // nested counting drawables are reached too.
        if (d instanceof CountingBitmapDrawable)
        {
            ((CountingBitmapDrawable) d).setCaching(isDisplayed);
        }
        else if (d instanceof LayerDrawable)
        {
            LayerDrawable ld = (LayerDrawable) d;
            for (int i = 0, layerCount = ld.getNumberOfLayers(); i < layerCount; i++)
            {
                setRecycling(ld.getDrawable(i), isDisplayed);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Clearing the drawable on detach runs the same bookkeeping, marking the current image as
        // no longer displayed.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);
        // 新图片标记为显示，旧图片标记为不再显示
        setRecycling(drawable, true);
        setRecycling(previousDrawable, false);
    }
}
