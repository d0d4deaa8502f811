/*
 * Shows the items queued for publishing as square grid cells, capped at maxCount (9 unless a
 * constructor sets it). Each bind in convert picks the cell form from the item's uploadFile. A
 * name ending in .mp4 gets a compact video player, using thumbBitmap as its cover when one is set.
 * Anything else gets a Glide-loaded image, a delete button and a label that marks the selected
 * main image. Delete handlers change mData and keep selectedPosition on the same image. They then
 * call updateFooterVisibility, which hides the footer once the list is full, and rebind the list.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.syrinor.app.widget.FullScreenVideoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PublishPicAdapter extends BaseQuickAdapter<FileUploadPair, BaseViewHolder> {
    /**
     * Upper bound on items; addItem drops extras beyond it and updateFooterVisibility compares
     * against it.
     */
    private int maxCount = 9;
    /**
     * Cell side in pixels; 0 means each cell takes a third of the screen width.
     */
    private int itemSize;
    private boolean hideMainLabel;
    /**
     * Index in mData of the image shown as the main photo; the built-in delete handler shifts or
     * resets it.
     */
    private int selectedPosition;
    private Bitmap thumbBitmap;
    /**
     * When true, the image delete button reports through the base adapter's child-click listener
     * instead of the built-in removal, so the owner must remove the item and adjust
     * selectedPosition itself.
     */
    private boolean useChildClickListener;

    public PublishPicAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void addItem(FileUploadPair fileUploadPair) {
        // Silently ignores the item once mData already holds maxCount entries, e.g. a tenth item
        // with the default limit of 9.
        if (mData.size() >= maxCount) return;
        mData.add(fileUploadPair);
        notifyDataSetChanged();
    }

    /**
     * Stops any playing video before dropping the data; it does not notify the adapter, so callers
     * must call notifyDataSetChanged afterwards, as the video delete handler does.
     */
    public void clearItems() {
        Jzvd.releaseAllVideos();
        mData.clear();
    }

    /**
     * BaseQuickAdapter's getItemCount counts the footer row as well as the data, so with maxCount
     * 9 and a footer, 9 items give 10 and hide it, while 8 items give 9 and keep it shown. If the
     * footer has an ll_root child, only that child is toggled; otherwise the whole footer layout
     * is.
     */
    private void updateFooterVisibility() {
        LinearLayout footerLayout = getFooterLayout();
        View llParent = footerLayout.findViewById(R.id.ll_root);
        if (null != llParent) {
            if (getItemCount() > maxCount) {
                llParent.setVisibility(View.GONE);
            } else {
                if (llParent.getVisibility() == View.GONE) {
                    llParent.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without ll_root, an empty list always keeps the footer shown.
            if (getData().size() > 0 && getItemCount() > maxCount) {
                footerLayout.setVisibility(View.GONE);
            } else {
                if (footerLayout.getVisibility() == View.GONE) {
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public PublishPicAdapter(@LayoutRes int layoutResId, boolean useChildClickListener) {
        super(layoutResId);
        this.useChildClickListener = useChildClickListener;
    }

    /**
     * Cover for the video cell; when it is null the video cell gets no cover and no fullscreen tap
     * handler.
     */
    public void setThumbBitmap(Bitmap bitmap) {
        thumbBitmap = bitmap;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FileUploadPair itemData) {
        // The cell type is chosen by uploadFile's extension, while playback and image loading use
        // localFile.
        if (itemData != null && itemData.uploadFile.endsWith(".mp4")) {
            ImageView imageView = helper.getView(R.id.eiv_img);
            imageView.setVisibility(View.GONE);
            TextView mainPhotoLabel = helper.getView(R.id.tv_main_photo);
            mainPhotoLabel.setVisibility(View.GONE);
            final FullScreenVideoPlayer player = helper.getView(R.id.jc_video);
            player.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
            // The video cell is a third of the screen minus 20dp, e.g. 360 − 60 = 300px on a
            // 1080px-wide screen at 3x density.
            lp.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
            lp.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
            player.setLayoutParams(lp);
            resetPlayerControls(player);
            final FileUploadPair item = itemData;
            final LinkedHashMap map = new LinkedHashMap();
            final Bitmap thumbBitmap = this.thumbBitmap;
            map.put("", item.localFile);
            if (thumbBitmap != null) {
                player.thumbImageView.setImageBitmap(thumbBitmap);
                // The normal start button is disabled; tapping the cover opens fullscreen playback
                // instead, and only while the player state is 0 or 6.
                player.startButton.setClickable(false);
                player.setUp(item.localFile, "", 0);
                player.thumbImageView.setOnClickListener(v -> {
                    int state = player.state;
                    if (state == 0 || state == 6) {
                        Jzvd.startFullscreenDirectly(mContext, player.getClass(), item.localFile, "");
                    }
                });
            }
            // Deleting the video removes every item, not just this one, then refreshes the footer
            // and the list.
            helper.setOnClickListener(R.id.iv_goods_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearItems();
                    updateFooterVisibility();
                    notifyDataSetChanged();
                }
            });
        } else {
            JzvdStd player = helper.getView(R.id.jc_video);
            player.setVisibility(View.GONE);
            // Position is captured at bind time and used both to load the image and by the delete
            // handler below.
            final int position = helper.getLayoutPosition();
            ImageView imageView = helper.getView(R.id.eiv_img);
            imageView.setVisibility(View.VISIBLE);
            RelativeLayout rlItemRoot = helper.getView(R.id.rl_root);
            FrameLayout flGoodsPhoto = helper.getView(R.id.fl_goods_photo);
            ViewGroup.LayoutParams lp = rlItemRoot.getLayoutParams();
            RelativeLayout.LayoutParams photoFrameLayoutLp = (RelativeLayout.LayoutParams) flGoodsPhoto.getLayoutParams();
            // An explicit itemSize sets the cell side and leaves a 20dp inset for the photo frame;
            // otherwise the same inset is taken from a third of the screen width.
            if (itemSize > 0) {
                photoFrameLayoutLp.width = itemSize - SizeUtils.dp2px(20);
                photoFrameLayoutLp.height = itemSize - SizeUtils.dp2px(20);
                lp.width = lp.height = itemSize;
            } else {
                photoFrameLayoutLp.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                photoFrameLayoutLp.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                lp.width = ScreenUtils.getScreenWidth() / 3;
                lp.height = ScreenUtils.getScreenWidth() / 3;
            }
            rlItemRoot.setLayoutParams(lp);
            flGoodsPhoto.setLayoutParams(photoFrameLayoutLp);
            ImageView delImg = helper.getView(R.id.iv_goods_del);
            TextView mainPhotoLabel = helper.getView(R.id.tv_main_photo);
            if (hideMainLabel) {
                mainPhotoLabel.setVisibility(View.GONE);
            } else {
                mainPhotoLabel.setVisibility(View.VISIBLE);
            }
            // If loading the item's localFile throws, the cell falls back to a default drawable at
            // the same 150x150 size.
            try {
                Glide.with(mContext).load(mData.get(position).localFile)
                        .override(150, 150).into(imageView);
                LogUtils.e(TAG, "localFile:" + mData.get(position).localFile);
            } catch (Exception e) {
                Glide.with(mContext).load(Integer.valueOf(R.drawable.ease_default_image)).asBitmap()
                        .override(150, 150).into(imageView);
            }
            if (useChildClickListener) {
                helper.addOnClickListener(R.id.iv_goods_del);
            } else {
                helper.setOnClickListener(R.id.iv_goods_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remove(position);
                        // Keeps the main photo on the same image: deleting index 1 while index 3
                        // is main moves it to 2, while deleting an index after the main one leaves
                        // it unchanged.
                        if (position < selectedPosition) {
                            selectedPosition--;
                        } else if (position == selectedPosition) {
                            //若删除的图片是主图,则重置主图
                            selectedPosition = 0;
                        }
                        updateFooterVisibility();
                        notifyDataSetChanged();
                    }
                });
            }

            // Only the cell at selectedPosition shows the selected text in the theme color; every
            // other cell shows the alternative text in gray.
            if (selectedPosition == position) {
                mainPhotoLabel.setText("已设主图");
                mainPhotoLabel.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                mainPhotoLabel.setText("设为主图");
                mainPhotoLabel.setTextColor(Color.GRAY);
            }
        }
        // Runs on every bind so the footer state follows the current item count.
        updateFooterVisibility();
    }


    public void setHideMainLabel(boolean hideMainLabel) {
        this.hideMainLabel = hideMainLabel;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public PublishPicAdapter(@LayoutRes int layoutResId, int maxCount) {
        super(layoutResId);
        this.maxCount = maxCount;
    }

    public PublishPicAdapter(@LayoutRes int layoutResId, int maxCount, int itemSize) {
        super(layoutResId);
        this.maxCount = maxCount;
        this.itemSize = itemSize;
    }

    /**
     * Hides the battery/time, back, progress, title, total-time and clarity views, so the small
     * cell shows little beyond the cover and start button.
     */
    private void resetPlayerControls(final FullScreenVideoPlayer player) {
        player.batteryTimeLayout.setVisibility(View.GONE);
        player.backButton.setVisibility(View.GONE);
        player.progressBar.setVisibility(View.GONE);
        player.clarity.setFocusable(false);
        player.clarity.setTextColor(0);
        player.titleTextView.setVisibility(View.INVISIBLE);
        player.titleTextView.setText("");
        player.topContainer.setVisibility(View.INVISIBLE);
        player.titleTextView.setTextColor(0);
        player.totalTimeTextView.setVisibility(View.GONE);
        player.clarity.setVisibility(View.GONE);
    }


    /**
     * Maps the given pairs to their localFile paths in order; a null list gives an empty list, and
     * the adapter's own data is not read.
     */
    public List<String> getLocalFiles(List<FileUploadPair> fileUploadPairs) {
        List<String> list = new ArrayList();
        if (fileUploadPairs != null) {
            for (FileUploadPair pair : fileUploadPairs) {
                list.add(pair.localFile);
            }
        }
        return list;
    }
}
