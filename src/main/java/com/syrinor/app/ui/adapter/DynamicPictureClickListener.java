/*
 * Opens ImagePagerActivity over every picture URL held by a VideoDynamicAdapter, starting at the
 * tapped cell's position, using the adapter's context cast to BaseActivity.
 */
package com.syrinor.app.ui.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;

import java.util.ArrayList;

class DynamicPictureClickListener implements View.OnClickListener {
    final VideoDynamicAdapter videoAdapter;
    /**
     * Layout position captured when the cell was bound; the pager uses it as its start index into
     * the adapter's data.
     */
    final int position;
    final ImageView imageView;

    DynamicPictureClickListener(VideoDynamicAdapter videoDynamicAdapter, int current_position, ImageView iv_picture) {
        this.videoAdapter = videoDynamicAdapter;
        this.position = current_position;
        this.imageView = iv_picture;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e(VideoDynamicAdapter.logTag(), "ImagePagerActivity");
        // From API 21 the tapped ImageView is passed as well; older versions get only the list and
        // the position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImagePagerActivity.show((BaseActivity) videoAdapter.getAdapterContext(),
                    (ArrayList<String>) videoAdapter.getData(), position, imageView);
        } else {
            ImagePagerActivity.show((BaseActivity) videoAdapter.getAdapterContext(), (ArrayList<String>) videoAdapter.getData(), position);
        }
    }
}
