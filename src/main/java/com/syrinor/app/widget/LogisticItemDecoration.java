package com.syrinor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Timeline for a logistics trace list: a column on the left of each row with a vertical line and
 * a dot; the first (latest) trace has a larger, highlighted dot and the line starts at it.
 */
public class LogisticItemDecoration extends RecyclerView.ItemDecoration {

    private final List<?> traces;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LogisticItemDecoration(Context context, List<?> traces) {
        this.traces = traces;
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set((int) (36 * density), 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = traces == null ? state.getItemCount() - 1 : traces.size() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            float x = child.getLeft() - 18 * density;
            float dotY = child.getTop() + 16 * density;
            paint.setColor(0xFFDDDDDD);
            c.drawLine(x, position == 0 ? dotY : child.getTop(), x, position == last ? dotY : child.getBottom(), paint);
            boolean latest = position == 0;
            paint.setColor(latest ? 0xFFFF5A36 : Color.LTGRAY);
            c.drawCircle(x, dotY, (latest ? 6 : 4) * density, paint);
        }
    }
}
