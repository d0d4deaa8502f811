package com.syrinor.app.widget;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.syrinor.app.widget.gestures.GestureDetector2;
import com.syrinor.app.widget.gestures.GestureDetectorFactory;

/**
 * Makes an ImageView zoomable: pinch and double tap zoom (1x, 1.75x, 3x), drag and fling move the
 * image, which is kept inside the view. The image is refitted whenever its drawable or the view
 * size changes. While the image is at an edge, horizontal drags are left to the parent (a pager).
 */
public class ImageAttacher implements View.OnTouchListener, GestureCallback, ViewTreeObserver.OnPreDrawListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;
    private final ImageView imageView;
    private final GestureDetector2 dragDetector;
    private final GestureDetector tapDetector;
    private final OverScroller flinger;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private Drawable fittedDrawable;
    private int fittedWidth;
    private int fittedHeight;
    private int lastFlingX;
    private int lastFlingY;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (flinger.computeScrollOffset()) {
                suppMatrix.postTranslate(lastFlingX - flinger.getCurrX(), lastFlingY - flinger.getCurrY());
                lastFlingX = flinger.getCurrX();
                lastFlingY = flinger.getCurrY();
                apply();
                imageView.postOnAnimation(this);
            }
        }
    };

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
        dragDetector = GestureDetectorFactory.create(imageView.getContext(), this);
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        tapDetector.setOnDoubleTapListener(new PhotoTapListener(this));
        flinger = new OverScroller(imageView.getContext());
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnPhotoTapListener getPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public OnViewTapListener getViewTapListener() {
        return viewTapListener;
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    public float getMediumScale() {
        return MID_SCALE;
    }

    public float getMaximumScale() {
        return MAX_SCALE;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale around (focusX, focusY), animated or at once. */
    public void setScale(float scale, final float focusX, final float focusY, boolean animate) {
        if (!animate) {
            float factor = scale / getScale();
            suppMatrix.postScale(factor, factor, focusX, focusY);
            apply();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setScale((float) animation.getAnimatedValue(), focusX, focusY, false));
        animator.start();
    }

    /** Where the image is drawn inside the view, or null without an image. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    @Override
    public boolean onPreDraw() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != fittedDrawable || imageView.getWidth() != fittedWidth || imageView.getHeight() != fittedHeight) {
            fittedDrawable = drawable;
            fittedWidth = imageView.getWidth();
            fittedHeight = imageView.getHeight();
            baseMatrix.reset();
            suppMatrix.reset();
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                        new RectF(0, 0, viewWidth(), viewHeight()), Matrix.ScaleToFit.CENTER);
            }
            imageView.setImageMatrix(getDrawMatrix());
        }
        return true;
    }

    /** Moves the image back inside the view (centred where it is smaller) and shows it. */
    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            suppMatrix.postTranslate(correction(rect.left, rect.right, viewWidth()), correction(rect.top, rect.bottom, viewHeight()));
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = imageView.getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                flinger.forceFinished(true);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RectF rect = getDisplayRect();
                if (getScale() < MIN_SCALE && rect != null) {
                    setScale(MIN_SCALE, rect.centerX(), rect.centerY(), true);
                }
                break;
        }
        tapDetector.onTouchEvent(ev);
        dragDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (dragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        apply();
        RectF rect = getDisplayRect();
        ViewParent parent = imageView.getParent();
        if (parent != null && rect != null) {
            boolean atEdge = rect.width() <= viewWidth() + 0.5f
                    || (dx >= 1 && rect.left >= -0.5f) || (dx <= -1 && rect.right <= viewWidth() + 0.5f);
            parent.requestDisallowInterceptTouchEvent(!atEdge);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        lastFlingX = Math.round(-rect.left);
        lastFlingY = Math.round(-rect.top);
        int rangeX = Math.max(0, Math.round(rect.width() - viewWidth()));
        int rangeY = Math.max(0, Math.round(rect.height() - viewHeight()));
        flinger.fling(lastFlingX, lastFlingY, Math.round(velocityX), Math.round(velocityY),
                rangeX > 0 ? 0 : lastFlingX, rangeX > 0 ? rangeX : lastFlingX,
                rangeY > 0 ? 0 : lastFlingY, rangeY > 0 ? rangeY : lastFlingY);
        imageView.postOnAnimation(flingRunnable);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (getScale() < MAX_SCALE || scaleFactor < 1f) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            apply();
        }
    }
}
