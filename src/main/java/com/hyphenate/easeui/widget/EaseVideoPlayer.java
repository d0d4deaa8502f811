/*
 * Wraps the JZVD standard player with its own layout and its own rule for which controls show. The
 * thumbnail stays visible outside fullscreen and tiny modes. A flag set through setAllViewGone
 * hides the top and bottom bars. An exception from the parent's touch handling is logged instead
 * of propagating.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.easeui.R;

public class EaseVideoPlayer extends JzvdStd {

    private ImageView mDownLoad;
    private boolean isGone;

    public EaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = false;
        try {
             b = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtils.e("JZVD","视频无map数据");
        }
        return b;
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that the parent class inflates for this player.
        return R.layout.item_player_video;
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLay) {
        // Example: in normal screen mode a thumbImg of GONE is overridden to VISIBLE; only
        // fullscreen and tiny modes honour the argument.
        int visibility;
        if (screen == SCREEN_FULLSCREEN || screen == SCREEN_TINY){
            visibility = thumbImg;
        }else{
            visibility = VISIBLE;
        }
        if (isGone){
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
        }else{
            titleTextView.setVisibility(GONE);
            batteryTimeLayout.setVisibility(GONE);
            clarity.setVisibility(GONE);
            topContainer.setVisibility(topCon);
            bottomContainer.setVisibility(bottomCon);
        }
        loadingProgressBar.setVisibility(loadingPro);
        startButton.setVisibility(startBtn);
        thumbImageView.setVisibility(visibility);
        bottomProgressBar.setVisibility(bottomPro);
        // Sets the library's static flag that marks the Wi-Fi tip dialog as shown, which affects
        // every player instance.
        WIFI_TIP_DIALOG_SHOWED = true;
    }

    /**
     * Passing true hides the top and bottom bars on every later visibility update; nothing changes
     * on screen until setAllControlsVisiblity next runs.
     */
    public void setAllViewGone(boolean isShow){
        isGone = isShow;
    }
}
