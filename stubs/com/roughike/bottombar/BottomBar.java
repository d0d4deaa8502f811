// Stand-in for roughike BottomBar (not served): a row whose child views are the tabs (by view id), with select/reselect listeners.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;
    private int currentTabId = View.NO_ID;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View tab) {
        super.onViewAdded(tab);
        tab.setOnClickListener(v -> selectTabWithId(v.getId()));
        if (currentTabId == View.NO_ID) {
            currentTabId = tab.getId();
            tab.setSelected(true);
        }
    }

    /** Like the library, the listener is called at once with the current tab. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentTabId != View.NO_ID) {
            listener.onTabSelected(currentTabId);
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public int getCurrentTabId() {
        return currentTabId;
    }

    public void selectTabWithId(int tabId) {
        if (findViewById(tabId) == null) return;
        if (tabId == currentTabId) {
            if (onTabReselectListener != null) onTabReselectListener.onTabReSelected(tabId);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == tabId);
        }
        currentTabId = tabId;
        if (onTabSelectListener != null) onTabSelectListener.onTabSelected(tabId);
    }
}
