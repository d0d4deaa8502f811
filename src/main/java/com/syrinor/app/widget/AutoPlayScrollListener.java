/*
 * Auto-starts the video player in a RecyclerView once scrolling comes to rest. When the scroll
 * state turns idle, it looks in the first attached child for a JzvdStd with id videoplayer. If
 * that player's state is not 4, it clicks the start button. During scrolling it records the first
 * visible position, but only when the layout manager is a LinearLayoutManager.
 */
package com.syrinor.app.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.syrinor.app.R;

public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
    private int firstVisibleItem = 0, lastVisibleItem = 0;

    private int pendingIndex = 0;
    //重写onScrollStateChanged()方法监听是不是已经滑动停止
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //滚动完毕 handle自动播放
            handleVisibleVideo(recyclerView,VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearManager.findFirstVisibleItemPosition();
        }
    }

    /**
     * 处理第一个可见ItemView中的视频播放器，按action切换其播放状态
     */
    private void handleVisibleVideo(RecyclerView recyclerView, VideoTagEnum action) {
        // Returns silently if there is no child, or if the first child has no player.
        if(recyclerView==null || recyclerView.getChildAt(0)==null || recyclerView.getChildAt(0).findViewById(R.id.videoplayer)==null){
            return;
        }
        // The first attached child can be only partly on screen, not the first fully visible item.
        JzvdStd jz = (JzvdStd) recyclerView.getChildAt(0).findViewById(R.id.videoplayer);
        if(jz.state != 4)
            dispatchTagAction(action,jz);
    }

    /**
     * Both actions work by clicking the start button. The pause action clicks only when the state
     * is not 5, and this class only dispatches the auto-play action.
     */
    private void dispatchTagAction(VideoTagEnum action, JzvdStd jzvd) {
        switch (action) {
            case TAG_AUTO_PLAY_VIDEO:
                if (jzvd.state != 4) {
                    jzvd.startButton.performClick();
                }
                break;
            case TAG_PAUSE_VIDEO:
                if (jzvd.state != 5) {
                    jzvd.startButton.performClick();
                }
                break;
        }
    }

    public enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO,    //自动播放
        TAG_PAUSE_VIDEO         //播放&暂停
    }

}
