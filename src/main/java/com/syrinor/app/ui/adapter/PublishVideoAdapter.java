/*
 * Binds FileUploadPair items to a video player cell whose size follows the source's aspect ratio.
 * convert chooses one of three paths. With a thumbBitmap set through setThumbBitmap, the player is
 * sized at once and uses that bitmap as its cover. An item whose localFile does not end in .mp4 is
 * treated as an image hosted on OSS: its dimensions are fetched with an image-info query, then a
 * callback applies the size and loads a Glide cover. An .mp4 without a thumbnail keeps the
 * layout's size. Every path ends with the cover tap opening fullscreen playback and a delete
 * button handled by the owner.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.utils.AppConstants;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class PublishVideoAdapter extends BaseQuickAdapter<FileUploadPair, BaseViewHolder> {
    /**
     * One cover shared by every bound item; it must be set before binding so convert can size the
     * player from it.
     */
    Bitmap thumbBitmap;
    /**
     * Last computed player size; overwritten on each bind that has a thumbnail.
     */
    private int videoWidth;
    private int videoHeight;

    public PublishVideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setThumbBitmap(Bitmap bitmap) {
        this.thumbBitmap = bitmap;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileUploadPair itemData) {
        final JzvdStd player = helper.getView(R.id.videoplayer);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
        player.setUp(itemData.localFile, "", 0);
        player.batteryTimeLayout.setVisibility(View.GONE);
        player.backButton.setVisibility(View.GONE);
        player.progressBar.setVisibility(View.GONE);
        player.totalTimeTextView.setVisibility(View.GONE);
        player.clarity.setText("");
        player.clarity.setTextColor(0);
        player.clarity.setVisibility(View.INVISIBLE);
        LogUtils.e(TAG, itemData.localFile + "," + itemData.uploadFile);
        final FileUploadPair item = itemData;
        final LinkedHashMap map = new LinkedHashMap();
        // With a thumbnail, the player keeps its aspect ratio. A 1920x1080 thumbnail on a 1080px
        // screen gives 540 wide and 303 high. Portrait or square sources use DISPLAY_WIDTH / 3 as
        // the width instead.
        if (this.thumbBitmap != null) {
            final Bitmap thumbBitmap = this.thumbBitmap;
            this.videoWidth = thumbBitmap.getWidth();
            this.videoHeight = this.thumbBitmap.getHeight();
            // The width-to-height ratio is taken before the width is replaced, so the new height
            // keeps the source's shape.
            float rateFactor = videoWidth * 1.0f / videoHeight;
            int halfScreen = ScreenUtils.getScreenWidth() / 2;
            if (this.videoWidth > this.videoHeight) {
                this.videoWidth = halfScreen;
                this.videoHeight = (int) (this.videoWidth / rateFactor);
            } else {
                this.videoWidth = AppConstants.DISPLAY_WIDTH / 3;
                this.videoHeight = (int) (this.videoWidth / rateFactor);
            }
            lp.width = this.videoWidth;
            lp.height = this.videoHeight;
            player.setLayoutParams(lp);
            player.thumbImageView.setImageBitmap(this.thumbBitmap);
            map.put("", item.localFile);
        } else if (!itemData.localFile.endsWith(".mp4")) {
            map.put("", item.uploadFile);
            // ask OSS for the image's dimensions to size the player
            String url = item.localFile.substring(0, item.localFile.indexOf("@!")) + "?x-oss-process=image/info";
            LogUtils.e(TAG, url);
            ApiUrls.getInstance().sendRequest(mContext, url, new JsonCallback() {
                @Override
                public void execute(JSONObject rawJson) {
                    // Runs when the request returns, possibly after this holder has been rebound,
                    // and resizes the player captured at bind time.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
                    player.setVisibility(View.VISIBLE);
                    try {
                        JSONObject heightObj = rawJson.getJSONObject("ImageHeight");
                        JSONObject widthObj = rawJson.getJSONObject("ImageWidth");
                        int height = Integer.parseInt(heightObj.get("value").toString());
                        int width = Integer.parseInt(widthObj.get("value").toString());
                        // Uses the same sizing as the thumbnail path: e.g. 800x1200 gives a ratio
                        // of 0.667, a width of DISPLAY_WIDTH / 3 and a height 1.5 times that
                        // width.
                        float rateFactor = width * 1.0f / height;
                        int widthOfPlayer = ScreenUtils.getScreenWidth() / 2;
                        ScreenUtils.getScreenWidth();
                        if (width <= height) {
                            widthOfPlayer = AppConstants.DISPLAY_WIDTH / 3;
                        }
                        int heightOfPlayer = (int) (widthOfPlayer / rateFactor);
                        lp.width = widthOfPlayer;
                        lp.height = heightOfPlayer;
                        lp.bottomMargin = SizeUtils.dp2px(10);
                        player.setLayoutParams(lp);
                        Glide.with(mContext).load(item.localFile).asBitmap().into(player.thumbImageView);
                    } catch (Exception e) {
                        // If the response lacks the expected ImageHeight/ImageWidth values, the
                        // player falls back to two thirds of the screen wide and half that high,
                        // e.g. 720x360 on a 1080px screen.
                        lp.width = (int) (ScreenUtils.getScreenWidth() / 1.5);
                        lp.height = lp.width / 2;
                        lp.bottomMargin = SizeUtils.dp2px(10);
                        player.setLayoutParams(lp);
                        e.printStackTrace();
                    }
                }
            });
        } else {
            map.put("", item.localFile);
        }
        // The start button is disabled; tapping the cover starts fullscreen playback only while
        // the player state is 0 or 6.
        player.startButton.setClickable(false);
        player.setUp(item.localFile, "", 0);
        player.thumbImageView.setOnClickListener(v -> {
            int state = player.state;
            if (state == 0 || state == 6) {
                Jzvd.startFullscreenDirectly(mContext, player.getClass(), item.localFile, "");
            }
        });
        // Delete is reported through the base adapter's child-click listener; removing the item is
        // left to the owner.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
