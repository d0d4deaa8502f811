package com.syrinor.app.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * List of debate points shown just above an anchor view. Picking one reports its index to the
 * DebatePointSelectListener and closes the list; closing in any way calls the dismiss listener.
 */
public class DebatePointPopup {

    private final PopupWindow popupWindow;
    private final LinearLayout list;
    private DebatePointDismissListener dismissListener;

    public interface DebatePointSelectListener {
        void onPointSelected(int position);
    }

    public interface DebatePointDismissListener {
        void onDismiss();
    }

    public DebatePointPopup(Context context, List<String> points, final DebatePointSelectListener selectListener) {
        float density = context.getResources().getDisplayMetrics().density;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        int padding = (int) (12 * density);
        for (int i = 0; i < points.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(points.get(i));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onPointSelected(position);
                }
                popupWindow.dismiss();
            });
            list.addView(item);
        }
    }

    public void setDismissListener(DebatePointDismissListener listener) {
        dismissListener = listener;
    }

    public void show(View anchor) {
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - list.getMeasuredHeight());
    }
}
