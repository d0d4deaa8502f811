package com.syrinor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.syrinor.app.R;
import com.syrinor.app.widget.AutoPlayScrollListener;

/**
 * 滑动时自动播放视频的列表
 */
public class AutoPlayVideoRecyclerView extends RecyclerView {
    public AutoPlayVideoRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoPlayVideoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayVideoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor funnels into this one, so the scroll listener is added exactly once
        // per instance.
        addOnScrollListener(new AutoPlayScrollListener());
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // Rows without a videoplayer view return null here and are left alone.
        JzvdStd jzvd = child.findViewById(R.id.videoplayer);
        if (jzvd != null && jzvd.jzDataSource.containsTheUrl(jzvd.jzDataSource.getCurrentUrl())) {
            Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
        }
    }
}
