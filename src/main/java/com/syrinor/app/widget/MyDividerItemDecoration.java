package com.syrinor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawn after each item of a linear list (below it when vertical, to its right when
 * horizontal) from a drawable, by default the theme's list divider. The first headerCount items
 * get no divider, and skipLast leaves the last item without one.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int headerCount;
    private final boolean skipLast;
    private final Rect bounds = new Rect();

    public MyDividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 0);
    }

    public MyDividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation, drawableId, 0, false);
    }

    public MyDividerItemDecoration(Context context, int orientation, int drawableId, int headerCount) {
        this(context, orientation, drawableId, headerCount, false);
    }

    public MyDividerItemDecoration(Context context, int orientation, int drawableId, boolean skipLast) {
        this(context, orientation, drawableId, 0, skipLast);
    }

    private MyDividerItemDecoration(Context context, int orientation, int drawableId, int headerCount, boolean skipLast) {
        this.orientation = orientation;
        this.headerCount = headerCount;
        this.skipLast = skipLast;
        if (drawableId != 0) {
            divider = ContextCompat.getDrawable(context, drawableId);
        } else {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return divider != null && position >= headerCount
                && !(skipLast && position == state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
