/*
 * Binds the media of one feed entry inside a feed row, in a mode chosen at bind time by the outer
 * adapter's isVideo flag. In video mode each item is a video URL: the player is sized from the
 * entry's recorded dimensions and given a looping data source whose URL goes through the app's
 * proxy. A thumbnail tap then goes fullscreen through VideoFullscreenClickListener. In photo mode
 * each item is an image URL shown as a rounded square that opens the pager through
 * PhotoItemClickListener.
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

class VideoItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final FisherCircleDynamicAdapter outerAdapter;
    /**
     * Feed entry that owns the items. It supplies the recorded video size and the first photo,
     * which is used as the cover.
     */
    final DynamicFeedItem  item;

    VideoItemAdapter(FisherCircleDynamicAdapter fisherCircleDynamicAdapter, int item_layout_video, DynamicFeedItem item) {
        super(item_layout_video);
        this.outerAdapter=fisherCircleDynamicAdapter;
        this.item=item;
    }

    // 供同包的监听器访问受保护成员
    static String getTag() {
        return TAG;
    }

    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert( BaseViewHolder helper, String item) {
        // 动态为视频类型时
        if (outerAdapter.isVideo == true) {
            final FullScreenVideoPlayer videoplayer = helper.getView(R.id.videoplayer);
            String coverUrl="";

            List<String> photlist = this.item.getPhotolist();
            if ( photlist!= null && photlist.size() > 0){
                coverUrl= this.item.getPhotolist().get(0);
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)videoplayer.getLayoutParams();
            int width = (int)this.item.video_width;
            int height_a = (int)this.item.video_height;
            // Replaced by width/height when both are positive. For example, 720x1280 gives 0.5625.
            float rate=1.45f;
            if(width>0&&height_a>0) {
                rate=(float)width*1.0f/(float)height_a;
            }
            int maxHeight=(int)(AppConstants.SCREEN_WIDTH*0.8f/2.0f*1.45f);
            // Starts at the cap, but both branches below overwrite it.
            int height =maxHeight;
            // Landscape takes half the screen width, with an uncapped height. For example,
            // 1920x1080 on a 1080-wide screen gives 540 x 303.
            if(width>height_a){
                width = ScreenUtils.getScreenWidth() / 2;
                height=(int)(width/rate);
            }else{
                width = (int)(AppConstants.SCREEN_WIDTH*0.8f/2.0f);
                height=(int)(width/rate);
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if(height>maxHeight){
                    height=maxHeight;
                }
            }
            params.width =width;
            params.height = height;
            params.bottomMargin = SizeUtils.dp2px(10);
            videoplayer.setLayoutParams(params);
            outerAdapter.resetPlayerView(videoplayer);
            videoplayer.setVisibility(View.VISIBLE);

            LinkedHashMap map = new LinkedHashMap();
            // The single map entry holds the URL rewritten through the app's proxy, and
            // currentUrlIndex 0 selects it. looping makes the clip restart when it ends.
            map.put("",App.getProxy(mContext).getProxyUrl(item));
            JZDataSource jzDataSource =new JZDataSource(map);
            jzDataSource.looping = true;
            jzDataSource.currentUrlIndex = 0;
            jzDataSource.headerMap.put("key", "value");
            // With the start button unclickable, playback begins only through the thumbnail tap,
            // which goes fullscreen.
            videoplayer.startButton.setClickable(false);
            videoplayer.thumbImageView.setOnClickListener(new VideoFullscreenClickListener(this,videoplayer,jzDataSource,item));
            // The cover is loaded only when the entry has photos. Otherwise the thumbnail keeps
            // its current image.
            if(!TextUtils.isEmpty(coverUrl)){
                Glide.with(mContext).load(coverUrl).error(R.drawable.picture_load_error).into(videoplayer.thumbImageView);
            }
        }else{//动态为图片类型
            // Captured at bind time and used as the pager's start index.
            int currPosition = helper.getLayoutPosition();
            ImageView imageView=  helper.getView(R.id.iv_picture);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth() / 3-SizeUtils.dp2px(20);
            params.height = ScreenUtils.getScreenWidth() / 3-SizeUtils.dp2px(20);
            params.bottomMargin = SizeUtils.dp2px(10);
            imageView.setLayoutParams(params);

            // Decoded at 300x300, with a loading placeholder and an error image.
            Glide.with(mContext).load(item).override(300,300)
                    .placeholder(R.drawable.img_loading)
                    .error(R.drawable.picture_load_error)
                    .transform(new GlideRoundTransform(mContext, 2))
                    .into(imageView);

            imageView.setOnClickListener(new PhotoItemClickListener(this,currPosition, imageView));
        }
    }
}
