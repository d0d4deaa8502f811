/*
 * Handles double taps and single taps for a zoomable image. Double taps cycle the attacher's scale
 * through its minimum, medium and maximum levels around the tap point. Confirmed single taps
 * report either a position relative to the displayed image or raw view coordinates to listeners
 * the attacher holds. All work goes through the attacher, which setAttacher can swap or clear.
 */
package com.syrinor.app.widget;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoTapListener implements GestureDetector.OnDoubleTapListener
{

    private ImageAttacher attacher;

    public PhotoTapListener(ImageAttacher attacher)
    {
        setAttacher(attacher);
    }

    public void setAttacher(ImageAttacher attacher)
    {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev)
    {
        // With no attacher the tap is left unhandled.
        if (attacher == null) return false;

        try
        {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Double tap steps up: below minimum goes to minimum, from minimum up to medium goes
            // to medium, from medium up to maximum goes to maximum, and at maximum or above
            // returns to minimum.
            if (scale < attacher.getMinimumScale())
            {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
            else if (scale >= attacher.getMinimumScale() && scale < attacher.getMediumScale())
            {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            }
            else if (scale < attacher.getMaximumScale())
            {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            }
            else
            {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Ignored
        }

        // Reported as handled even when the scale change threw.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        if (attacher == null) return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getPhotoTapListener())
        {
            final RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect)
            {
                final float x = e.getX(), y = e.getY();

                //判断点击范围
                if (displayRect.contains(x, y))
                {
                    // Coordinates become fractions of the displayed rect: left 100, width 200 and
                    // a tap at x 150 give 0.25.
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();

                    attacher.getPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }

        // Reached when there is no photo listener or the tap fell outside the image; the view
        // listener gets raw pixels and the tap still counts as unhandled.
        if (null != attacher.getViewTapListener())
        {
            attacher.getViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }

        return false;
    }
}
