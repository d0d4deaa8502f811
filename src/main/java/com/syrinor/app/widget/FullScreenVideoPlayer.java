/*
 * JzvdStd video player with its own layout, optional looping and a mode that hides the top and
 * bottom bars. Touch dispatch swallows exceptions from the base player, logs them and reports the
 * touch as unhandled. Each visibility update forces the thumbnail visible outside screen modes 1
 * and 2. It also always hides the title, battery/time and clarity views unless all bars are
 * hidden.
 */
package com.syrinor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;

public class FullScreenVideoPlayer extends JzvdStd {


    private ImageView ivCover;
    /**
     * 是否循环播放
     */
    private boolean isLoop = false;

    private boolean isAllViewGone;

    public FullScreenVideoPlayer(Context context) {
        super(context);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onTouch=false;
        try {
            // Any exception here is logged and yields false instead of crashing the touch
            // pipeline.
            onTouch = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtils.e("JZVD", "视频无map数据");
        }
        return onTouch;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // The video restarts only after the base completion handling has run.
        if (isLoop) {
            startVideo();

        }
    }
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();

    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // In any screen mode other than 1 or 2, the caller's thumbnail visibility is overridden.
        if (screen != 1 && screen != 2) {
            thumbImg = VISIBLE;
        }
        // When set, both bars stay hidden whatever the caller passed. The other controls still
        // follow the arguments.
        if (isAllViewGone) {
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(GONE);
            batteryTimeLayout.setVisibility(GONE);
            clarity.setVisibility(GONE);
            topContainer.setVisibility(topCon);
            bottomContainer.setVisibility(bottomCon);

        }
        loadingProgressBar.setVisibility(loadingPro);
        startButton.setVisibility(startBtn);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        // Sets the library-wide static flag on every visibility update, not only for this
        // instance.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    public void setAllViewGone(boolean isGone) {
        isAllViewGone = isGone;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fullscreen_video;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
