/*
 * Draws a vertical letter index strip along the right edge and, while a finger is on it, a filled
 * wave that bulges left from the strip plus a round bubble showing the touched letter.
 * dispatchTouchEvent maps the touch height to an index into letters, stores touchY and
 * currentIndex, tells the listener when the index changes, and animates progress between 0 and 1.
 * onDraw reads that shared state in a fixed order: the letters first, which records letterY for
 * the selected one, then the wave path, then the bubble cut by that path, then the highlighted
 * letter and hint.
 */
package com.syrinor.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syrinor.app.R;

public class LetterListView extends View {

    private int borderColor;


    private int topPadding;

    private float textSize;
    private float smallTextSize;
    private float hintTextSize;


    private int themeColor;

    private int indicatorSize;
    private int bubbleRadius;


    Paint strokePaint = new Paint();

    private Paint wavePaint = new Paint();
    private Paint hintPaint = new Paint();
    private Paint letterPaint = new Paint();

    /**
     * Loaded in a field initializer, so it is ready before init and onMeasure run; it must hold at
     * least one entry because onMeasure divides by its length.
     */
    private String[] letters = getResources().getStringArray(R.array.waveSideBarLetters);
    /**
     * Index of the letter under the finger, or -1 when none; drawLetters skips drawing that entry
     * and drawSelectedLetter redraws it in textColor.
     */
    private int currentIndex = -1;

    private Path wavePath = new Path();
    private Path bubblePath = new Path();

    private float bubbleX;
    private int touchY;

    /**
     * Animated reveal fraction: 0 leaves the wave flat against the right edge and the bubble out
     * of view, 1 gives the full bulge and puts the bubble at its resting x.
     */
    private float progress;

    private float letterX;
    /**
     * Baseline of the selected letter, written by drawLetters in the same onDraw pass just before
     * drawSelectedLetter reads it.
     */
    private float letterY;

    private int itemHeight;

    private int viewHeight;
    private int viewWidth;

    ValueAnimator animator;

    private OnTouchingLetterChangedListener listener;

    int lastIndex = -1;

    int screenWidth = ScreenUtils.getScreenWidth();

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    Path clipPath = new Path();

    boolean isTouching = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float eventY = event.getY();
        float eventX = event.getX();

        int previousIndex = currentIndex;

        // The index ignores topPadding and scales the touch height to the whole view: with
        // viewHeight 1040 and 26 letters, eventY 500 gives (500 / 1040) * 26 = 12.5, truncated to
        // 12; values below 0 or at least letters.length are rejected by the checks below.
        int index = (int) ((eventY / viewHeight) * letters.length);

        switch (action) {

            case MotionEvent.ACTION_DOWN:

                // 判断 down 的位置是在字母的区域还是箭头的区域, 箭头的区域不消费事件, 交给父控件
                if (eventX < viewWidth - indicatorSize * 2) {
                    // Returning false on the down event means no later move or up event of this
                    // gesture is delivered to this view.
                    return false;
                }

                touchY = (int) eventY;
                // The listener fires only when the index changes, so dragging within one letter's
                // band reports it once.
                if ((previousIndex != index) && index >= 0 && index < letters.length) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                }
                // Starting from the current progress rather than 0 lets a new touch pick up a
                // collapsing animation where it stands.
                startAnimation(progress, 1f);
                break;

            case MotionEvent.ACTION_MOVE:
                touchY = (int) eventY;
                if ((previousIndex != index) && index >= 0 && index < letters.length) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                }


                // Redraw so the wave and bubble follow touchY even when the letter has not
                // changed.
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAnimation(progress, 0f);
                // touchY is left as is, so the wave and bubble shrink back at the last touch
                // height while the selected letter disappears at once.
                currentIndex = -1;
                break;

        }

        return true;
    }


    /**
     * The order matters: drawLetters sets letterY used by drawSelectedLetter, and drawWave
     * rebuilds wavePath, which drawBubble subtracts from the bubble.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLetters(canvas);
        drawWave(canvas);
        drawBubble(canvas);
        drawSelectedLetter(canvas);
    }

    private void drawSelectedLetter(Canvas canvas) {


        if (currentIndex != -1) {
            letterPaint.reset();
            letterPaint.setColor(textColor);
            letterPaint.setTextSize(textSize);
            letterPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(letters[currentIndex], letterX, letterY, letterPaint);

            // The large hint in the bubble appears only near the end of the reveal, once progress
            // reaches 0.9.
            if (progress >= 0.9f) {
                String hint = letters[currentIndex];
                Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
                // For top -30 and bottom 8 this gives |-8 + 30| = 22; half of it added to touchY
                // sets the baseline so the glyphs sit about centred on the bubble.
                float textHeight = Math.abs(-fontMetrics.bottom - fontMetrics.top);
                canvas.drawText(hint, bubbleX, touchY + textHeight / 2, hintPaint);
            }

        }

    }

    /**
     * Reuses one ValueAnimator: any running animation is cancelled and its update listener
     * replaced, so only the newest run writes progress; each frame stores the animated value and
     * requests a redraw.
     */
    private void startAnimation(float... values) {
        if (animator == null) {
            animator = new ValueAnimator();
        }
        animator.cancel();

        animator.setFloatValues(values);
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 取四份之一PI 的COS 和 SIN 的值
     */
    private static final double QUARTER_PI = Math.PI / 4;
    private static final double HALF_PI = Math.PI / 2;

    private void drawWave(Canvas canvas) {
        wavePath.reset();

        // The closed path spans six indicatorSize units of height centred on touchY along the
        // right edge; every x that moves left is scaled by progress, so at progress 0 the whole
        // shape lies on x = viewWidth and shows nothing.
        wavePath.moveTo(viewWidth, touchY - indicatorSize * 3);


        int topX6 = (int) (viewWidth - indicatorSize * Math.cos(QUARTER_PI) * progress);
        int topY6 = (int) (touchY - indicatorSize * 2 + indicatorSize * Math.sin(QUARTER_PI));

        wavePath.quadTo(viewWidth, touchY - indicatorSize * 2, topX6, topY6);


        // sin(HALF_PI) is 1, so the middle control point sits 1.8 * indicatorSize * progress left
        // of the edge: with indicatorSize 90 and progress 1 that is 162 px.
        int cp1x = (int) (viewWidth - indicatorSize * 1.8f * Math.sin(HALF_PI) * progress);
        int cp1y = touchY;

        int bottomX6 = (int) (viewWidth - indicatorSize * Math.cos(QUARTER_PI) * progress);
        int bottomY6 = (int) (touchY + indicatorSize * 2 - indicatorSize * Math.cos(QUARTER_PI));

        wavePath.quadTo(cp1x, cp1y, bottomX6, bottomY6);

        wavePath.quadTo(viewWidth, touchY + indicatorSize * 2, viewWidth, touchY + indicatorSize * 3);

        wavePath.close();

        canvas.drawPath(wavePath, wavePaint);

    }

    private void drawBubble(Canvas canvas) {
        // With no screen width the bubble slides left by 2 * (bubbleRadius + indicatorSize),
        // starting bubbleRadius past the right edge. Otherwise it moves from screenWidth +
        // bubbleRadius at progress 0 to screenWidth / 2 at progress 1; for screenWidth 1080,
        // bubbleRadius 90 and progress 0.5, bubbleX = 540 + 630 * 0.5 = 855.
        if (screenWidth == 0) {
            bubbleX = viewWidth + bubbleRadius - (bubbleRadius * 2.0f + indicatorSize * 2.0f) * progress;
        }else {
            bubbleX = screenWidth/2+(screenWidth/2+bubbleRadius)*(1-progress);
        }


        bubblePath.reset();
        bubblePath.addCircle(bubbleX, touchY, bubbleRadius, Path.Direction.CW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later the wave area is cut out of the circle so the two shapes do not
            // overlap; older versions draw the full circle.
            bubblePath.op(wavePath, Path.Op.DIFFERENCE);
        }
        bubblePath.close();

        canvas.drawPath(bubblePath, wavePaint);
    }

    /**
     * Draws the strip background and border around the column at letterX, then each letter except
     * the selected one.
     */
    private void drawLetters(Canvas canvas) {
        RectF roundRect = new RectF();
        roundRect.left = letterX - textSize;
        roundRect.right = letterX + textSize;
        roundRect.top = textSize / 2 - 5;
        roundRect.bottom = viewHeight - textSize / 2;
        int bdColor = Color.parseColor("#F9F9F9");

        //绘制背景
        letterPaint.reset();
        letterPaint.setStyle(Paint.Style.FILL);
        letterPaint.setColor(bdColor);
        letterPaint.setAntiAlias(true);
        canvas.drawRoundRect(roundRect, textSize, textSize, letterPaint);
        //描边
        letterPaint.reset();
        letterPaint.setStyle(Paint.Style.STROKE);
        letterPaint.setColor(borderColor);
        letterPaint.setAntiAlias(true);
        canvas.drawRoundRect(roundRect, textSize / 2, textSize / 2, letterPaint);

        for (int i = 0, length = letters.length; i < length; i++) {
            letterPaint.reset();
            letterPaint.setColor(borderColor);
            letterPaint.setAntiAlias(true);

            // Entries longer than one character use smallTextSize so they fit the column.
            if (letters[i].length() > 1) {
                letterPaint.setTextSize(smallTextSize);
            } else {
                letterPaint.setTextSize(textSize);
            }


            letterPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fontMetrics = letterPaint.getFontMetrics();

            float textHeight = Math.abs(-fontMetrics.bottom - fontMetrics.top);
            // Baselines step by itemHeight from topPadding: with itemHeight 38, topPadding 42 and
            // textHeight 20, entry 3 sits at 10 + 114 + 42 = 166.
            float y = textHeight / 2 + i * itemHeight + topPadding;

            // The selected entry is not drawn here; only its baseline is kept for
            // drawSelectedLetter.
            if (i == currentIndex) {
                letterY = y;
            } else {
                canvas.drawText(letters[i], letterX, y, letterPaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Integer division: a height of 1040 with topPadding 42 and 26 letters gives 998 / 26 =
        // 38, leaving the leftover pixels at the bottom.
        itemHeight = (viewHeight - topPadding) / letters.length;

        // Centre x of the letter column, 1.6 text sizes in from the right edge; drawLetters and
        // drawSelectedLetter both draw centred on it.
        letterX = viewWidth - textSize * 1.6f;
    }

    public LetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterListView(Context context) {
        this(context, null);
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }


    private int textColor;


    /**
     * Reads colours and pixel sizes from resources; it runs from the three-argument constructor
     * that the others chain to, so every path sets these before the first measure or draw.
     */
    private void init(Context context) {

        borderColor = Color.parseColor("#969696");

        themeColor = context.getResources().getColor(R.color.theme_color);
        textColor = Color.parseColor("#ffffff");


        textSize = context.getResources().getDimensionPixelSize(R.dimen.size_14);
        smallTextSize = context.getResources().getDimensionPixelSize(R.dimen.size_10);
        hintTextSize = context.getResources().getDimensionPixelSize(R.dimen.size_20);

        topPadding = context.getResources().getDimensionPixelSize(R.dimen.size_14);
        indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.size_30);
        bubbleRadius = context.getResources().getDimensionPixelSize(R.dimen.size_30);


        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(themeColor);


        hintPaint.setAntiAlias(true);
        hintPaint.setColor(textColor);
        hintPaint.setStyle(Paint.Style.FILL);
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setTextAlign(Paint.Align.CENTER);

    }
}
