/*
 * Binds the media of one dynamic detail entry into a list. When the parent adapter's isVideo flag
 * is set, each row becomes a looping video player. Otherwise each row is a square rounded
 * thumbnail. A video row takes its size from the parent's cached mode and extraMode values. If
 * either of these is 0, it sends an image-info request, and VideoSizeCallback sizes the player and
 * fills that cache. Taps go to FullscreenClickListener for video or ImageClickListener for images,
 * which reach this adapter's state through urls, getAdapterContext and getTag.
 */
package com.syrinor.app.ui.activity.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.entity.dynamic.DynamicInfo;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.LinkedHashMap;
import java.util.List;

class DynamicMediaAdapter extends BaseQuickAdapter<  String, BaseViewHolder> {

    final DynamicDetailAdapter adapter;
    final DynamicInfo info;
    /**
     * Raw list of media URLs. Element 0 is the video thumbnail in video mode, and the whole list
     * is handed to the image pager.
     */
    final java.util.List urls;

    DynamicMediaAdapter(DynamicDetailAdapter adapter, int layoutResId, List urls, DynamicInfo info) {
        super(layoutResId);
        this.adapter = adapter;
        this.urls = urls;
        this.info = info;
    }

    // Gives the listeners and callbacks of this adapter access to its protected context
    Context getAdapterContext() {
        return mContext;
    }

    // Gives the listeners and callbacks of this adapter access to the protected log tag
    static String getTag() {
        return TAG;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (adapter.isVideo) {
            // 视频
            FullScreenVideoPlayer player = (FullScreenVideoPlayer) helper.getView(R.id.videoplayer);
            // urls must be non-empty in video mode, or get(0) throws.
            String thumbUrl = (String) urls.get(0);

            player.setVisibility(View.INVISIBLE);
            // mode and extraMode act as a cached width and height in pixels. When both are
            // nonzero, an earlier size request has already measured the video, so no request is
            // sent.
            if (adapter.mode != 0 && adapter.extraMode != 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                layoutParams.width = adapter.mode;
                layoutParams.height = adapter.extraMode;
                layoutParams.bottomMargin = SizeUtils.dp2px(10.0F);
                player.setLayoutParams(layoutParams);
                player.setVisibility(View.VISIBLE);
            } else {
                // Cuts everything from "@!" on and asks for image info. For example, "a.jpg@!s"
                // becomes "a.jpg?x-oss-process=image/info".
                String infoUrl = (thumbUrl.contains("@!") ? thumbUrl.substring(0, thumbUrl.indexOf("@!")) : thumbUrl) + "?x-oss-process=image/info";
                LogUtils.e(TAG, infoUrl);
                ApiUrls.getInstance().sendRequest(mContext, infoUrl, new VideoSizeCallback(this, player));
            }
            // The player becomes visible on both branches, so in the request branch it shows at
            // its current size until the callback resizes it.
            player.setVisibility(View.VISIBLE);
            // Hides the player's control bars so the row shows only the thumbnail.
            player.topContainer.setVisibility(View.GONE);
            player.bottomContainer.setVisibility(View.GONE);

            LinkedHashMap urlMap = new LinkedHashMap();
            // The video plays from the app proxy URL built from info.getVideo(), not from the row
            // item. The single map entry is index 0, which currentUrlIndex selects below.
            urlMap.put("", App.getProxy(this.mContext).getProxyUrl(info.getVideo()));
            JZDataSource dataSource = new JZDataSource(urlMap);
            dataSource.looping = true;
            dataSource.currentUrlIndex = 0;
            dataSource.headerMap.put("key","value");

            // The start button cannot be clicked, so taps on the thumbnail go to the fullscreen
            // listener instead.
            player.startButton.setClickable(false);
            player.thumbImageView.setOnClickListener(new FullscreenClickListener(this, player, dataSource, item));
            // Skips the Glide load when thumbUrl is null or empty.
            if (!TextUtils.isEmpty(thumbUrl)) {
                Glide.with(this.mContext).load(thumbUrl).error( R.drawable.picture_load_error).into(player.thumbImageView);
            }


        } else { // 图片
            // The layout position is captured at bind time and becomes the index the pager opens
            // at.
            int position = helper.getLayoutPosition();
            ImageView image = (ImageView) helper.getView(R.id.iv_picture);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            // Each image is a square one third of the screen width minus 20dp. For example, a
            // 1080px-wide screen at density 3 gives 360 - 60 = 300px.
            layoutParams.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
            layoutParams.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
            layoutParams.bottomMargin = SizeUtils.dp2px(10);
            image.setLayoutParams(layoutParams);

            // Decodes at 350x350 and rounds the corners. The error drawable is shown if the load
            // fails.
            Glide.with(this.mContext).load(item).override(350, 350).error(R.drawable.picture_load_error).transform(new BitmapTransformation[]{new GlideRoundTransform(this.mContext, 2)}).into(image);
            // The whole row is clickable, not just the image.
            helper.itemView.setOnClickListener(new ImageClickListener(this, position, image));
        }

    }
}
