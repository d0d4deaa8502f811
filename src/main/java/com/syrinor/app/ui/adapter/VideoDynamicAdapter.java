/*
 * Binds each media URL of one feed item, like DynamicMediaAdapter, but its video cells play
 * through a proxied, looping JZDataSource and go straight to fullscreen. The parent adapter's
 * hasVideo flag chooses between a sized video player with a cover image and a square picture
 * thumbnail. A tap on a video thumbnail runs FullscreenClickListener, which later adds the
 * download button. A tap on a picture runs DynamicPictureClickListener, which opens the image
 * pager over this adapter's data.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.LinkedHashMap;
import java.util.List;

class VideoDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Parent adapter providing the hasVideo flag and hidePlayerControls.
     */
    final HomeCircleDynamicAdapter homeAdapter;
    final DynamicFeedItem feedItem;

    VideoDynamicAdapter(HomeCircleDynamicAdapter homeCircleDynamicAdapter, int layoutResId, DynamicFeedItem feedItem) {
        super(layoutResId);
        this.homeAdapter = homeCircleDynamicAdapter;
        this.feedItem = feedItem;
    }

    // Exposes the protected log tag to the listeners and callbacks of this adapter
    static String logTag() {
        return TAG;
    }

    /**
     * Exposes the protected mContext; both listeners cast it to BaseActivity.
     */
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // hasVideo comes from the parent, so every URL in this adapter binds in the same mode.
        if (homeAdapter.hasVideo) {
            final FullScreenVideoPlayer player = helper.getView(R.id.videoplayer);
            String coverUrl = "";
            List<String> photolist = feedItem.getPhotolist();
            if (photolist != null && photolist.size() > 0) {
                coverUrl = feedItem.getPhotolist().get(0);
            }
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) player.getLayoutParams());
            int video_width = (int) feedItem.video_width;
            int video_hegiht = (int) feedItem.video_height;
            // Uses a 1.45 ratio when either size is zero or negative; with both sizes 0 the
            // portrait branch below is taken.
            float aspect = video_width > 0 && video_hegiht > 0 ? video_width * 1.0f / video_hegiht : 1.45f;
            int width = ScreenUtils.getScreenWidth() / 2;
            int height = (int) (AppConstants.DISPLAY_WIDTH * 0.4f * 1.45f);
            // Landscape videos take half the screen width, with height from the ratio: on a 1080
            // px screen a 1920x1080 video becomes 540 x 303.
            if (video_width > video_hegiht) {
                height = (int) (width / aspect);
            } else {
                // Square and portrait videos take 40% of DISPLAY_WIDTH, with height the smaller of
                // width/aspect and the 1.45 default. With DISPLAY_WIDTH 1080, a 720x1280 video
                // gives 432 x 626, because 768 exceeds the cap.
                width = (int) (AppConstants.DISPLAY_WIDTH * 0.4f);
                int tempHeight = (int) (width / aspect);
                player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (tempHeight <= height) {
                    height = tempHeight;
                }
            }
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.bottomMargin = SizeUtils.dp2px(10);
            player.setLayoutParams(layoutParams);

            homeAdapter.hidePlayerControls(player);
            player.setVisibility(View.VISIBLE);
            LinkedHashMap map = new LinkedHashMap<>();
            // The player is fed the proxy's URL for the item, while the raw item URL goes to the
            // fullscreen listener for downloading.
            map.put("", App.getProxy(mContext).getProxyUrl(item));
            JZDataSource dataSource = new JZDataSource(map);
            // Playback loops, starting from the single entry at index 0.
            dataSource.looping = true;
            dataSource.currentUrlIndex = 0;
            dataSource.headerMap.put("key", "value");
            // The start button is made unclickable, leaving the thumbnail tap as the only way into
            // playback.
            player.startButton.setClickable(false);

            // Hands the prepared data source and raw URL to the fullscreen listener; nothing plays
            // inline in the cell.
            player.thumbImageView.setOnClickListener(new FullscreenClickListener(this,  player, dataSource, item));

            // The cover is the item's first photo; with no photos the thumbnail load is skipped.
            if (!TextUtils.isEmpty(coverUrl)) {
                Glide.with(mContext)
                        .load(coverUrl)
                        .error(R.drawable.picture_load_error)
                        .into(player.thumbImageView);
            }
        } else {
            // The layout position at bind time becomes the pager's start index in
            // DynamicPictureClickListener.
            final int current_position = helper.getLayoutPosition();
            final ImageView iv_picture = helper.getView(R.id.iv_picture);
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams) iv_picture.getLayoutParams());
            // Square cells, one third of the screen width less 20 dp on each axis.
            layoutParams.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
            layoutParams.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
            layoutParams.bottomMargin = SizeUtils.dp2px(10);
            iv_picture.setLayoutParams(layoutParams);

            // Glide decodes at 300x300, rounds the corners, and shows the loading placeholder and
            // error drawable.
            Glide.with(mContext).load(item).override(300,300).placeholder(R.drawable.img_loading).error(R.drawable.picture_load_error).transform(new GlideRoundTransform(mContext, 2)).into(iv_picture);

            iv_picture.setOnClickListener(new DynamicPictureClickListener(this,  current_position,  iv_picture));
        }
    }

}
