/*
 * Flow layout that wraps children left to right into rows. onMeasure measures each child, adds its
 * margins, and starts a new row whenever the next child would pass the spec width, storing rows
 * and row heights in the shared lists. onLayout then places each row's children side by side at
 * the running row offset and clears the lists. onLayout depends on the rows from the preceding
 * onMeasure. Margins are read from MarginLayoutParams, LinearLayout or FrameLayout params; a child
 * with any other params counts as zero size and is not positioned.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class JJFlowLayout extends ViewGroup {

    /**
     * Children grouped by row in child order; filled by onMeasure and emptied by onLayout.
     */
    List<List<View>> rows = new ArrayList<>();

    /**
     * Tallest child in each row, including its vertical margins, at the same index as rows.
     */
    List<Integer> rowHeights = new ArrayList<>();

    public JJFlowLayout(Context context) {
        super(context);
    }

    public JJFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 对子View进行排列
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutX = 0;
        int layoutY = 0;
        int rowCount = rows.size();
        for (int rowNum = 0; rowNum < rowCount; rowNum++) {
            List<View> viewList = rows.get(rowNum);
            int viewCount = viewList.size();
            // x restarts at each row; y advances by that row's height once the row is placed.
            layoutX = 0;
            for (int viewNum = 0; viewNum < viewCount; viewNum++) {
                View view = viewList.get(viewNum);
                // 水平方向一次布局
                LayoutParams layoutParams = view.getLayoutParams();
                int left;
                int top;
                int right;
                int bottom;
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                    // Example: a child 100 wide with margins of 8 on each side, placed at x 0,
                    // spans 8 to 108 and moves the next x to 116.
                    left = layoutX + params.leftMargin;
                    top = layoutY+params.topMargin;
                    right = left + view.getMeasuredWidth();
                    bottom = top+view.getMeasuredHeight();
                    view.layout(left,top,right,bottom);
                    layoutX += view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                }else if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    left = layoutX + params.leftMargin;
                    top = layoutY+params.topMargin;
                    right = left + view.getMeasuredWidth();
                    bottom = top+view.getMeasuredHeight();
                    view.layout(left,top,right,bottom);
                    layoutX += view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                }else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    left = layoutX + params.leftMargin;
                    top = layoutY+params.topMargin;
                    right = left + view.getMeasuredWidth();
                    bottom = top+view.getMeasuredHeight();
                    view.layout(left,top,right,bottom);
                    layoutX += view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                }
            }
            layoutY += rowHeights.get(rowNum);
        }
        // After this clear, another onLayout without a new measure positions nothing.
        rowHeights.clear();
        rows.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Used as the wrap limit in every measure mode, not only EXACTLY.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // 确定自己的宽和高
        int width = 0;
        int height = 0;
        // 总是测量子View并分行；如果宽和高的测量模式不都是EXACTLY，表明宽和高至少有一个是WRAP_CONTENT，
        // 这样我们需要根据子View的大小来动态确定自己的宽和高
        {
            // 多次测量时丢弃上一次的分行结果
            rows.clear();
            rowHeights.clear();
            // 一行内，子View的最大高度值
            int rowMaxHeight = 0;
            // 当前行已占用的宽度
            int rowWidth = 0;
            // 该行内所有的View
            List<View> viewList = new ArrayList<>();
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // 测量子View的宽和高
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // 得到LayoutParams
                MarginLayoutParams lp = null;
                int caculatedWidth = 0;
                int caculatedHeight = 0;
                LayoutParams childLayoutparams = child.getLayoutParams();
                if (childLayoutparams instanceof MarginLayoutParams) {
                    lp = (MarginLayoutParams) child.getLayoutParams();
                    caculatedWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    caculatedHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                }else if (childLayoutparams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    caculatedWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    caculatedHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                }else if (childLayoutparams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                    caculatedWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    caculatedHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                }

                // 如果当前行已经没有位置放置当前View
                if (rowWidth + caculatedWidth > selfWidth) {
                    // Closes the current row and starts a new one with this child. With selfWidth
                    // 300, a row at 250 and a child of 80, 330 > 300 wraps. If the first child is
                    // already wider than selfWidth, an empty row of height 0 is recorded before
                    // it.
                    height += rowMaxHeight;
                    width = Math.max(rowWidth, width);
                    rows.add(viewList);
                    viewList = new ArrayList<>();
                    viewList.add(child);
                    // 存储该行的最大高度
                    rowHeights.add(rowMaxHeight);
                    rowMaxHeight = caculatedHeight;
                    rowWidth = caculatedWidth;
                    // 否则
                }else {
                    rowWidth += caculatedWidth;
                    // 寻找行内最大高度
                    rowMaxHeight = Math.max(rowMaxHeight, caculatedHeight);
                    viewList.add(child);
                }
                // The last child closes the final row; with no children the loop never runs, so
                // rows stay empty and the size is 0 by 0 unless both modes are EXACTLY.
                if (i == count - 1) {
                    width = Math.max(width, rowWidth);
                    // 累加各个行最大高
                    height += rowMaxHeight;
                    rows.add(viewList);
                    rowHeights.add(rowMaxHeight);
                }
            }
        }
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            // With both dimensions fixed, the spec sizes are used directly; children are still
            // measured and assigned to rows above.
            width = selfWidth;
            height = selfHeight;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Only children present at call time get a listener, each replacing that child's existing
     * click listener, and position is the child's index at that moment; children added later get
     * none.
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public interface ItemClickListener {

        /**
         * position is the child's index within this layout.
         */
        void onItemClick(View view, int position);

    }

}
