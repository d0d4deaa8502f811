/*
 * Opens the full-screen image pager over a MediaItemAdapter's photo URLs, starting at the tapped
 * row's position.
 */
package com.syrinor.app.ui.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;

import java.util.ArrayList;

class PhotoClickListener implements View.OnClickListener {
    final MediaItemAdapter mediaAdapter;
    /**
     * Layout position captured when the row was bound, used as the pager's start index.
     */
    final int position;
    final ImageView imageView;

    PhotoClickListener(MediaItemAdapter mediaAdapter, int currPosition, ImageView imageView) {
        this.mediaAdapter = mediaAdapter;
        this.position = currPosition;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // 预览图片
        LogUtils.e(MediaItemAdapter.getTag() , "ImagePagerActivity");
        // On API 21 and above the tapped ImageView is passed as well. Older versions call the
        // overload that takes no view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The raw ArrayList cast only succeeds while the adapter's data list really is an
            // ArrayList.
            ImagePagerActivity.show((BaseActivity)mediaAdapter.getAdapterContext(), (ArrayList)mediaAdapter.getData(), position,imageView );
        } else {
            ImagePagerActivity.show((BaseActivity)mediaAdapter.getAdapterContext(), (ArrayList)mediaAdapter.getData(), position );
        }
    }
}
