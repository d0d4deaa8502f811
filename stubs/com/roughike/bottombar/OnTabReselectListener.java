// Stand-in for roughike BottomBar (not served): callback for a tap on the already selected tab.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
