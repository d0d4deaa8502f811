/*
 * JzvdStd player with its own layout, a completion callback and its own control visibility.
 * onAutoCompletion runs the library's handling first and then notifies the listener.
 * setAllControlsVisiblity always hides the title, battery/time and clarity views, applies the
 * caller's values to the other controls, and shows the thumbnail outside full-screen and tiny
 * modes.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;

public class HYJCVideoPlayer extends JzvdStd {

    public CompletionListener completionListener;

    public HYJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HYJCVideoPlayer(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated in place of the library's default.
        return R.layout.item_jc_video;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        LogUtils.e("JZVD", "onAutoCompletion " );
        // Called after the library's own completion handling; nothing happens while no listener is
        // set.
        if (completionListener != null) completionListener.onCompletion();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Replaces any earlier listener; passing null stops the callback.
     */
    public void setJCComletionListner(CompletionListener completionListner) {
        this.completionListener = completionListner;
    }

    public interface CompletionListener {
        void onCompletion();

    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingProgress, int thumbImg, int bottomPro, int retryLayout) {
        // 仅在全屏或小窗模式下显示缩略图的可见性设置
        if (screen != SCREEN_FULLSCREEN && screen != SCREEN_TINY) {
            // Outside those modes the thumbnail is always shown, whatever the caller passed.
            thumbImg = VISIBLE;
        }
        // Hidden on every call, whatever the arguments.
        titleTextView.setVisibility(GONE);
        batteryTimeLayout.setVisibility(GONE);
        clarity.setVisibility(GONE);
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingProgress);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
    }
}
