/*
 * A vertical wheel picker over a list of strings. The item at selectedIndex is drawn at the
 * center, shifted by scrollOffset, and the others are spaced minTextSize × 2.8 apart; their size
 * and alpha fall off with the square of their distance from center. Dragging adds to scrollOffset,
 * and each time it passes half a spacing the selection moves one step. In loop mode the step
 * rotates the list itself so selectedIndex stays put; otherwise selectedIndex changes and stops at
 * the ends. On release a TimerTask fires every 10 ms and posts to a Handler, which eases
 * scrollOffset to 0 and then notifies the listener. The list given to setData is used, and
 * rotated, directly.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrinor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * DatePicker效果的选择器
 */
public class DatePickerView extends View {
    private Context context;
    private List<String> items; //要显示的元素列表
    private int selectedIndex; // 选中项的索引

    private int viewWidth;

    private int viewHeight;

    private boolean loop = true;  // 列表是否可以循环

    /**
     * Both text sizes are replaced in onMeasure from the view height.
     */
    private float maxTextSize = 80; //元素最大的字体

    private float minTextSize = 40; //元素最小的字体

    private float maxAlpha = 0xff; //最大的元素透明度（十进制是 255）

    private float minAlpha = 0x78; //最小的元素透明度（十进制是 120）

    private Paint selectedPaint, unselectedPaint;  // 笔触样式
    private float lastTouchY;  // 最后触摸的位置(Y轴)
    /**
     * Measured in pixels, with positive meaning dragged down; steps keep it within about half a
     * spacing during a drag.
     */
    private float scrollOffset = 0;  // 滑动的偏移量
    private ScrollTask scrollTask;
    private Timer timer;

    private OnItemSelectListener selectListener;

    /**
     * Until the first measure sets the text sizes, onDraw draws nothing.
     */
    private boolean measured = false;
    private boolean canScroll = true;
    public static final float ITEM_HEIGHT_FACTOR = 2.8f;  // 系数
    public static final float SCROLL_STEP = 10f;  // 回弹动画系数

    public interface OnItemSelectListener {
        void onItemSelected(String item);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 设置显示的数据List
     */
    public void setData(List<String> items) {
        this.items = items;
        // The start index is a quarter into the list, e.g. 12 items give 3; no rotation happens
        // here, even in loop mode.
        selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
    }

    /**
     * 设置监听器
     */
    public void setOnSelectListener(OnItemSelectListener listener) {
        selectListener = listener;
    }

    /**
     * 通知监听器
     */
    private void notifySelected() {
        if (selectListener != null) {
            // The listener gets the item's text, not its index.
            selectListener.onItemSelected(items.get(selectedIndex));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is off, the event is not dispatched and false is returned, so it is left
        // to the parent.
        return canScroll && super.dispatchTouchEvent(event);
    }

    /**
     * 向下移动
     */
    private void rotateItemsDown() {
        if (loop) {
            // Moving the last item to the front shifts every item down one slot, so the previous
            // item lands at selectedIndex.
            String lastItem = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, lastItem);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule again, so a new one is made when the view is attached
        // again.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 7.0f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                // With that spacing, a 64 px downward drag selects the previous item, and
                // subtracting one spacing keeps the text where it was on screen.
                if (scrollOffset > (minTextSize * ITEM_HEIGHT_FACTOR) / 2) {
                    // At the first item without looping, the offset keeps growing and nothing
                    // moves.
                    if (!loop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!loop) {
                        selectedIndex--;
                    }
                    rotateItemsDown();
                    scrollOffset -= (minTextSize * ITEM_HEIGHT_FACTOR);
                } else if (scrollOffset < (-(minTextSize * ITEM_HEIGHT_FACTOR)) / 2) {
                    // This end check runs in loop mode too and blocks the step while the selection
                    // is the last entry.
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if (!loop) {
                        selectedIndex++;
                    }
                    rotateItemsUp();
                    scrollOffset += (minTextSize * ITEM_HEIGHT_FACTOR);
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel starts the snap back to a centered item.
                startSmoothScroll();
                break;
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
        }
        return true;
    }

    /**
     * 设置要选中的元素位置
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (loop) {
            // Loop mode rotates the target to index size / 2. Example: with 10 items, selecting 8
            // gives a distance of -3, so three rotateItemsUp calls move the item to index 5, and
            // selectedIndex becomes 5.
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateItemsUp();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateItemsDown();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * 设置要选中者
     */
    public void setSelected(String text) {
        // The first match wins; no match leaves the selection unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        timer = new Timer();
        items = new ArrayList<String>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setTextAlign(Paint.Align.CENTER);
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.color_desc));
    }

    private void rotateItemsUp() {
        if (loop) {
            String item = items.get(0);
            items.remove(0);
            items.add(item);
        }
    }

    /**
     * 在Canvas上绘制元素的选项
     */
    private void drawItems(Canvas canvas) {
        // A quarter of the height is where scale hits 0, so items that far from center get the
        // minimum size and alpha.
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        selectedPaint.setTextSize(scale * (maxTextSize - minTextSize) + minTextSize);
        selectedPaint.setAlpha((int) ((scale * (maxAlpha - minAlpha)) + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom places the text's vertical center
        // at y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, selectedPaint);
        // Every item on each side is drawn, including those beyond the view's edges.
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, -1, i);
        }
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, 1, i);
        }
    }

    private void drawItem(Canvas canvas, int index, int offset) {
        // factor is this item's distance from center: offset spacings, plus the drag offset signed
        // by direction, so items above and below move with the drag.
        float factor = minTextSize * ITEM_HEIGHT_FACTOR * offset + scrollOffset * index;
        float scale = computeScale(viewHeight / 4f, factor);
        unselectedPaint.setTextSize(scale * (maxTextSize - minTextSize) + minTextSize);
        unselectedPaint.setAlpha((int) ((scale * (maxAlpha - minAlpha)) + minAlpha));
        float y = (float) (viewHeight / 2.0 + index * factor);
        Paint.FontMetricsInt fmi = unselectedPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        // index * offset is the signed step from the selection, so items above come from lower
        // list positions.
        canvas.drawText(items.get(selectedIndex + index * offset), (float) (viewWidth / 2.0), baseline,
                unselectedPaint);
    }

    private float computeScale(float total, float value) {
        // For example, value = total / 2 gives 1 - 0.25 = 0.75; beyond total the result is clamped
        // to 0.
        float scale = (float) (1.0f - Math.pow(value / total, 2));
        return scale < 0 ? 0 : scale;
    }

    /**
     * 响应触屏事件
     */
    private void onTouchDown(MotionEvent event) {
        // A touch during the snap-back stops it where it is, and that snap never notifies the
        // listener.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * 手指释放后执行的平滑过渡，直到下一段选项
     */
    private void startSmoothScroll() {
        // An offset already near 0 snaps flat and returns, so the listener hears nothing.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        // The first run is immediate, then every 10 ms on the Timer's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * The no-argument Handler posts to the Looper of the thread that builds the view, so
     * scrollOffset and invalidate change on that thread.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < SCROLL_STEP) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // The null check lets the listener fire only once per snap.
                    notifySelected();
                }
            } else {
                // remain the distance for scroll
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * SCROLL_STEP;
            }
            invalidate();
        }
    };

    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // This runs on the Timer thread and only posts a message.
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
