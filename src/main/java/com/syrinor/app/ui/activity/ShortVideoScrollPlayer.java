/*
 * A JzvdStd player variant with its own item_player_video layout. It restarts the video each time
 * playback completes. Its control-visibility override hides the top bar, bottom bar and loading
 * indicator, and applies only the caller's start-button and thumbnail values. When touch dispatch
 * throws, it logs the error and reports the event as not handled.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;

public class ShortVideoScrollPlayer extends JzvdStd {

    private ImageView coverImage;

    public ShortVideoScrollPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoScrollPlayer(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
       // exceptions thrown while dispatching touch events are logged and swallowed
       boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtils.e("JZVD", "视频无map数据");
        }
        return result;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // Only when screen is not 1 is the caller's thumbnail value overridden to VISIBLE.
        if (screen != 1) {
            thumbImg = VISIBLE;
        }
        // topCon, bottomCon, loadingPro, bottomPro and retryLayout are ignored; only startBtn and
        // thumbImg from the caller take effect.
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(GONE);
        thumbImageView.setVisibility(thumbImg);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Restarts after the parent's completion handling has run, which makes playback loop.
        startVideo();
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_player_video;
    }
}
