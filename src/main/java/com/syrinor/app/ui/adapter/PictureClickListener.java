/*
 * Opens ImagePagerActivity over all picture URLs of a DynamicMediaAdapter, starting at the
 * position of the tapped cell, with the adapter's context used as a BaseActivity.
 */
package com.syrinor.app.ui.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;

import java.util.ArrayList;

class PictureClickListener implements View.OnClickListener {
    final DynamicMediaAdapter mediaAdapter;
    /**
     * Index into mediaAdapter.getData(), taken from the layout position when the cell was bound.
     */
    final int position;
    final ImageView imageView;

    PictureClickListener(final DynamicMediaAdapter dynamicMediaAdapter, final int current_position, final ImageView iv_picture) {
        this.mediaAdapter = dynamicMediaAdapter;
        this.position = current_position;
        this.imageView = iv_picture;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e(DynamicMediaAdapter.logTag(), "ImagePagerActivity");
        // On API 21 and up the tapped ImageView is also handed to the pager; below that, only the
        // list and start position are passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImagePagerActivity.show((BaseActivity) mediaAdapter.getAdapterContext(),
                    (ArrayList<String>) mediaAdapter.getData(), this.position, this.imageView);
        } else {
            ImagePagerActivity.show((BaseActivity) mediaAdapter.getAdapterContext(), (ArrayList<String>) mediaAdapter.getData(), this.position);
        }
    }
}
