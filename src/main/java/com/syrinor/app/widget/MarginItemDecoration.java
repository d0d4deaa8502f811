package com.syrinor.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing. With four values every item gets those left, top, right and bottom margins. With
 * two values (edge, space) a linear list gets space between neighbouring items and edge before the
 * first and after the last item, along its orientation.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect margins;
    private final int edge;
    private final int space;

    public MarginItemDecoration(int edge, int space) {
        margins = null;
        this.edge = edge;
        this.space = space;
    }

    public MarginItemDecoration(int left, int top, int right, int bottom) {
        margins = new Rect(left, top, right, bottom);
        edge = 0;
        space = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (margins != null) {
            outRect.set(margins);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int start = position == 0 ? edge : 0;
        int end = position == state.getItemCount() - 1 ? edge : space;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL) {
            outRect.set(0, start, 0, end);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
