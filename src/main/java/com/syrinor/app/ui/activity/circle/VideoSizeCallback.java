/*
 * Sizes a video player from the image-info JSON returned for its thumbnail and caches that size on
 * the parent DynamicDetailAdapter. The JSON must hold ImageWidth and ImageHeight objects whose
 * value fields parse as ints. Landscape images get half the screen width and all others a third of
 * DISPLAY_WIDTH, with the height derived from the aspect ratio. Storing the result in mode and
 * extraMode lets later binds in DynamicMediaAdapter skip the request.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.widget.FullScreenVideoPlayer;

import org.json.JSONObject;

class VideoSizeCallback implements JsonCallback {

    final DynamicMediaAdapter mediaAdapter;
    final FullScreenVideoPlayer player;

    VideoSizeCallback(DynamicMediaAdapter mediaAdapter, FullScreenVideoPlayer player) {
        super();
        this.mediaAdapter = mediaAdapter;
        this.player = player;
    }

    @Override
    public void execute(JSONObject jsonObject) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.player.getLayoutParams();
        try {
            JSONObject heightJson = jsonObject.getJSONObject("ImageHeight");
            JSONObject widthJson = jsonObject.getJSONObject("ImageWidth");
            int height = Integer.parseInt(heightJson.get("value").toString());
            int width = Integer.parseInt(widthJson.get("value").toString());
            // Multiplying by 1.0F forces float division. A height of 0 makes the ratio infinite,
            // or NaN for 0x0, and either case yields a view height of 0 below.
            float ratio = 1.0F * width / height;
            int viewWidth = ScreenUtils.getScreenWidth() / 2;
            // Square and portrait images (width <= height) use DISPLAY_WIDTH / 3, not the
            // screen-width rule.
            if (width <= height) {
                viewWidth = AppConstants.DISPLAY_WIDTH / 3;
            }

            // The cast truncates. For example, 1920x1080 on a 1080px screen gives ratio 1.778,
            // width 540 and height 303.
            int viewHeight = (int) ((float) viewWidth / ratio);
            LogUtils.e(DynamicMediaAdapter.getTag(), "" + AppConstants.DISPLAY_WIDTH + ',' + widthJson + ',' + heightJson + ',' + ratio);
            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            layoutParams.bottomMargin = SizeUtils.dp2px(10.0F);
            this.player.setLayoutParams(layoutParams);
            // Caching the size on the parent makes later binds take the branch that sizes the
            // player directly.
            this.mediaAdapter.adapter.mode = viewWidth;
            this.mediaAdapter.adapter.extraMode = viewHeight;
            this.player.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
