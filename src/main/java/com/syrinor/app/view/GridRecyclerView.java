/*
 * RecyclerView that gives grid layout animations the row and column of each child, computed from
 * the GridLayoutManager's span count. setLayoutManager accepts only a GridLayoutManager.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if (getLayoutManager() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // Reuses parameters already attached to the child and creates them only the first
            // time.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Ceiling division: 10 items in 3 columns give 4 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;
            // Positions are counted back from the last child, so the last item ends the last row
            // and any short row comes first. With 10 items and 3 columns, index 0 sits alone at
            // row 0, column 2, and index 9 sits at row 3, column 2.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            // Reached when no layout manager is set yet.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // instanceof is false for null, so passing null also throws.
        if (!(layout instanceof GridLayoutManager)) {
            throw new ClassCastException("you should only use the GridLayoutManager as LayoutManager" +
                    " when you use this " + GridRecyclerView.class.getSimpleName() + " class");
        }
        super.setLayoutManager(layout);
    }
}
