/*
 * Opens the image pager over a VideoItemAdapter's photo URLs, starting at the row position
 * recorded when the row was bound.
 */
package com.syrinor.app.ui.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;

import java.util.ArrayList;

class PhotoItemClickListener implements View.OnClickListener {
    final VideoItemAdapter videoAdapter;
    final int position;
    /**
     * The tapped thumbnail, handed to the pager only on API 21 and above.
     */
    final ImageView imageView;

    PhotoItemClickListener(VideoItemAdapter videoItemAdapter, int currPosition, ImageView imageView) {
        this.videoAdapter = videoItemAdapter;
        this.position = currPosition;
        this.imageView=imageView;
    }

    @Override
    public void onClick(View v) {
        // 预览图片
        LogUtils.e(VideoItemAdapter.getTag() , "ImagePagerActivity");
        // 21 is the Lollipop API level. Below it, the pager is opened without the view.
        if (Build.VERSION.SDK_INT >= 21) {
            // The raw ArrayList cast requires the adapter's data to be an ArrayList, or a
            // ClassCastException is thrown.
            ImagePagerActivity.show((BaseActivity)videoAdapter.getAdapterContext(), (ArrayList)videoAdapter.getData(), position,imageView );
        } else {
            ImagePagerActivity.show((BaseActivity)videoAdapter.getAdapterContext(), (ArrayList)videoAdapter.getData(), position );
        }
    }
}
