/*
 * Static helpers that convert between dp, sp and pixels using the context's display metrics, and
 * check whether a view is fully on screen and not overlapped by any view drawn above it. isCovered
 * climbs from the target through each ViewGroup parent and uses indexOfViewInParent to find the
 * siblings that come later in drawing order.
 */
package com.syrinor.app.view.beautyview;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Scales dp by display density, and the cast truncates: 1.4 dp at density 2 is 2.8, which
     * becomes 2.
     */
    static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Adding 0.5 before the cast rounds non-negative values to nearest: 31 px at scaled density 2
     * is 15.5, which gives 16.
     */
    static int pxToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(px/scaledDensity + 0.5f);
    }

    /**
     * Uses the same rounding in the other direction: 7.3 sp at scaled density 2.5 is 18.25, which
     * gives 18.
     */
    static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(scaledDensity * sp + 0.5f);
    }

    /**
     * 判断控件是否被遮盖
     */
    public static boolean isCovered(View target) {
        Rect currentViewRect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view shows. The visible rect must
        // also be at least the measured size, so a view clipped by a parent or the screen edge
        // counts as covered.
        boolean currentVisible = target.getGlobalVisibleRect(currentViewRect);
        boolean heightVisible = currentViewRect.bottom - currentViewRect.top >= target.getMeasuredHeight();
        boolean widthVisible = currentViewRect.right - currentViewRect.left >= target.getMeasuredWidth();
        boolean totalViewVisible = currentVisible && heightVisible && widthVisible;
        if (!totalViewVisible)
            return true;
        View current = target;
        // Stops when the parent is no longer a ViewGroup. At each level only siblings with a
        // higher index than the current branch are checked, because those are drawn after it.
        while (current.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) current.getParent();
            if (currentParent.getVisibility() != View.VISIBLE)
                return true;
            int start = indexOfViewInParent(current, currentParent);
            // Each later sibling is tested against the target's own visible rect, not the
            // ancestor's, so an overlap at any level means covered.
            for (int i = start + 1; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                target.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect))
                    return true;
            }
            current = currentParent;
        }
        return false;
    }

    /**
     * 从当前的parent容器中获取某一个子view的位置
     */
    private static int indexOfViewInParent(View view, ViewGroup parent) {
        // If the view is not a child, the loop ends at the child count and returns that value,
        // which leaves the caller's sibling loop empty.
        int index;
        for (index=0; index<parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view)
                break;
        }
        return index;
    }
}
