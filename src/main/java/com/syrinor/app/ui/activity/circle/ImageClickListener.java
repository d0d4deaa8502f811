/*
 * Opens ImagePagerActivity on the whole URL list at the tapped image's position. On API 21 and
 * above it also passes the tapped ImageView. The adapter context must be a BaseActivity and urls
 * must be an ArrayList, or the casts throw.
 */
package com.syrinor.app.ui.activity.circle;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {

    final DynamicMediaAdapter mediaAdapter;
    final int position;
    final ImageView view;


    ImageClickListener(DynamicMediaAdapter mediaAdapter, int position, ImageView view) {
        super();
        this.mediaAdapter = mediaAdapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if ( Build.VERSION.SDK_INT >= 21) {
            ImagePagerActivity.show((BaseActivity)  this.mediaAdapter.getAdapterContext(), (ArrayList) this.mediaAdapter.urls, this.position, this.view);
        } else {
            ImagePagerActivity.show((BaseActivity)  this.mediaAdapter.getAdapterContext(), (ArrayList) this.mediaAdapter.urls, this.position);
        }

    }


}
