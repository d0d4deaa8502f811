/*
 * App bar behavior that adjusts nested flings from a scrolling child. Each pre-scroll records
 * whether the last drag moved down. A fling whose sign disagrees with that direction has its
 * velocity flipped before it is passed on. For RecyclerView targets, an upward fling is marked
 * consumed once the list has moved past item 3.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    private static final int FLING_POSITION_LIMIT = 3;

    private boolean scrollingDown;

    private int pendingOffset;

    public FlingBehavior() {}

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Example: velocityY 500 after an upward drag (scrollingDown false) becomes −500. A
        // matching sign passes through unchanged.
        float adjustedVelocityY
                = velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown ? velocityY * -1 : velocityY;

        if (target instanceof RecyclerView && adjustedVelocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: first child at adapter position 5 gives consumed true, and position 3 gives
            // false.
            consumed = childAdapterPosition > FLING_POSITION_LIMIT;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, adjustedVelocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Runs after super, so the direction applies to the next fling, not to this pre-scroll.
        scrollingDown = dy > 0;
    }
}
