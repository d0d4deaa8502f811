package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel showing five rows of text; the middle row is the selection. It can be
 * dragged and flung, and always settles on a whole row.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;
    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final float rowHeight;
    private final float textSize;
    private float offset;
    private int selected;
    private float lastY;
    private boolean moving;
    private VelocityTracker tracker;
    private OnWheelSelectListener listener;

    public interface OnWheelSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        textSize = 16 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
    }

    public void setOnSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows and selects the first one. */
    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        setDefault(0);
    }

    /** Replaces the rows and keeps the selected index, moved into range if the list got shorter. */
    public void refreshData(List<String> list) {
        int keep = selected;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        setDefault(keep);
    }

    /** Selects a row without notifying the listener; an index out of range selects the nearest row. */
    public void setDefault(int index) {
        scroller.forceFinished(true);
        moving = false;
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = selected * rowHeight;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        return selected < data.size() ? data.get(selected) : "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
        int first = Math.max(0, (int) ((offset - centerY) / rowHeight));
        int last = Math.min(data.size() - 1, (int) ((offset + centerY) / rowHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * rowHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * 2.5f));
            textPaint.setTextSize(textSize * (1.1f - 0.3f * distance));
            textPaint.setColor(i == selected ? Color.BLACK : Color.argb((int) (255 * (1 - 0.7f * distance)), 0x66, 0x66, 0x66));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(data.get(i), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                moving = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) -tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                moving = true;
                scroller.fling(0, (int) offset, 0, velocity, 0, 0, 0, (int) (rowHeight * (data.size() - 1)));
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        offset = Math.max(0, Math.min(rowHeight * (data.size() - 1), offset + dy));
        int index = Math.round(offset / rowHeight);
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.selecting(selected, getSelectedText());
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrY() - offset);
            postInvalidateOnAnimation();
        } else if (moving) {
            int target = (int) (selected * rowHeight);
            if (Math.abs(offset - target) >= 1) {
                scroller.startScroll(0, (int) offset, 0, target - (int) offset, 150);
                postInvalidateOnAnimation();
            } else {
                moving = false;
                offset = target;
                invalidate();
                if (listener != null) {
                    listener.endSelect(selected, getSelectedText());
                }
            }
        }
    }
}
