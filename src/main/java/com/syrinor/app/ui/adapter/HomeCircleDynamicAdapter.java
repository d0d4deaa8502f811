/*
 * Binds one home feed list whose items are plain Objects. convert picks a branch from each item's
 * runtime type: a List (chosen by the class of its first element), AwardDetail, Comment or
 * FishPutInfo, and otherwise a DynamicFeedItem, which is then split by infotype and its ads flag.
 * Each bind first hides all four top-level containers and then shows only the one the branch
 * fills, so a recycled holder never keeps the previous item's branch. Most branches empty a
 * FrameLayout and inflate a fresh sub-layout into it; bindDynamicItem and bindAdsItem write into
 * the holder's own views instead. Follow and refresh actions go out through ActionListener, and
 * navigation casts mContext to BaseActivity, which the host must be.
 */
package com.syrinor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.award.Comment;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.dynamic.ShareInfo;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.FishingAwardListActivity;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import com.syrinor.app.ui.activity.ShortVideoListActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardHomeFisherAdapter;
import com.syrinor.app.ui.fragment.Tab1NewFishInfoFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.syrinor.app.widget.GlideRoundTransform;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.domain.CenteredImageSpan;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The item type is Object because one list mixes several beans, so type checks in convert replace
 * the usual view-type mechanism, and all rows share the single layout given to the constructor.
 */
public class HomeCircleDynamicAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Stays null until setListener is called; every call site checks it and silently does nothing
     * when it is null.
     */
    private ActionListener listener;
    private int maxPhotos = 9;
    //0 显示“更新”，其他显示“发布”
    private int labelType = 1;
    /**
     * When true, most branches make iv_touying visible on each bind; when false they hide it, so
     * the flag must be chosen before rows bind.
     */
    private boolean showWatermark;
    /**
     * Used only as the "type" extra when a short video opens in ShortVideoScrollActivity.
     */
    private int videoType;

    /**
     * Both maps are created lazily the first time a row with a non-empty video URL binds and then
     * live as long as the adapter; nothing in this class reads or writes their entries.
     */
    private Map<Integer, Integer> positionCache;
    private Map<Integer, Integer> heightCache;
    /**
     * Overwritten by every bind of an obtain card or a normal dynamic item, so it reflects only
     * the most recently bound such row, not any particular position.
     */
    boolean hasVideo;

    /**
     * With this constructor labelType stays 1, showWatermark false and videoType 0.
     */
    public HomeCircleDynamicAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public HomeCircleDynamicAdapter(@LayoutRes int layoutResId, int labelType) {
        super(layoutResId);
        this.labelType = labelType;
    }

    /**
     * Leaves videoType at 0, so short videos opened from this adapter get a "type" extra of 0.
     */
    public HomeCircleDynamicAdapter(@LayoutRes int layoutResId, int labelType, boolean showWatermark) {
        super(layoutResId);
        this.labelType = labelType;
        this.showWatermark = showWatermark;
    }

    /**
     * The only constructor that sets every display option; the other three fall back to the field
     * defaults for whatever they omit.
     */
    public HomeCircleDynamicAdapter(@LayoutRes int layoutResId, int labelType, int videoType, boolean showWatermark) {
        super(layoutResId);
        this.labelType = labelType;
        this.videoType = videoType;
        this.showWatermark = showWatermark;
    }

    /**
     * Dispatches one item to its binder. The order of the instanceof checks matters: a List is
     * tested before a single Comment, and anything that matches no check is cast to
     * DynamicFeedItem, so an unknown type throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // All four containers live in the shared row layout, so each one has to be reset on every
        // bind.
        LinearLayout llAdsRoot = helper.getView(R.id.ll_ads_root);
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        FrameLayout flAdContainer = helper.getView(R.id.fl_container_ad);
        FrameLayout flReportContainer = helper.getView(R.id.fl_container_report);

        ImageView ivTag = helper.getView(R.id.iv_tag);
        ImageView ivJinghua = helper.getView(R.id.iv_jinghua);
        // These resets run before dispatch because holders are recycled; each branch re-shows only
        // what it fills, and anything it leaves alone stays hidden.
        ivTag.setVisibility(View.GONE);
        ivJinghua.setVisibility(View.GONE);
        llRoot.setVisibility(View.GONE);
        llAdsRoot.setVisibility(View.GONE);
        flAdContainer.setVisibility(View.GONE);
        flReportContainer.setVisibility(View.GONE);

        // Captured once here for logging; the binders read the holder position again for their own
        // click callbacks.
        int position = helper.getLayoutPosition();

        // For a List item only the first element's class is checked, so a list is assumed to hold
        // one bean type; a list whose first element matches none of the five classes leaves the ad
        // container visible but empty.
        if (item instanceof List) {
            List list = (List) item;
            // An empty list shows nothing at all, because every container was hidden above.
            if (list.size() > 0) {
                flAdContainer.setVisibility(View.VISIBLE);
                if (list.get(0) instanceof StarFisherBean) {
                    LogUtils.e(TAG, "明星钓客列表:" + position);
                    bindStarFisherList(helper, flAdContainer, list);
                } else if (list.get(0) instanceof FishTeamListBean) {
                    LogUtils.e(TAG, "战队列表:" + position);
                    bindTeamList(helper, flAdContainer, list);
                } else if (list.get(0) instanceof DynamicFeedItem) {
                    LogUtils.e(TAG, "短视频列表:" + position);
                    bindShortVideoList(helper, flAdContainer, list);
                } else if (list.get(0) instanceof Comment) {
                    LogUtils.e(TAG, "鸿运当头中奖列表:" + position);
                    bindAwardHomeList(helper, flAdContainer, list);
                } else if (list.get(0) instanceof ShopListBean) {
                    LogUtils.e(TAG, "二手装备列表:" + position);
                    bindEquipmentList(helper, flAdContainer, list);
                }
            }
        } else if (item instanceof AwardDetail) {
            flAdContainer.setVisibility(View.VISIBLE);
            LogUtils.e(TAG, "作钓有奖:" + position);
            bindFishingAward(helper, flAdContainer, (AwardDetail) item);
        } else if (item instanceof Comment) {
            flAdContainer.setVisibility(View.VISIBLE);
            LogUtils.e(TAG, "鸿运当头:" + position);
            bindAwardItem(helper, flAdContainer, (Comment) item);
        } else if (item instanceof FishPutInfo) {
            LogUtils.e(TAG, "放鱼资讯:" + position);
            flAdContainer.setVisibility(View.VISIBLE);
            bindFishPutInfo(helper, flAdContainer, (FishPutInfo) item);
        } else {
            // Anything that is not one of the types above must be a DynamicFeedItem.
            DynamicFeedItem feed = (DynamicFeedItem) item;

            int infotype = feed.getInfotype();
            // infotype is checked before the ads flag, so an item with infotype 4 or 7 goes to the
            // report container even if is_ads is 1. Only the remaining items are split between the
            // normal dynamic layout and the ad layout.
            if (infotype == 4) {
                flReportContainer.setVisibility(View.VISIBLE);
                bindPhotosBySize(flReportContainer, helper, feed);
            } else if (infotype == 7) {
                flReportContainer.setVisibility(View.VISIBLE);
                bindFishObtainCard(flReportContainer, helper, feed);
            } else if (feed.getIs_ads() != 1) {
                llRoot.setVisibility(View.VISIBLE);
                bindDynamicItem(helper, feed);
            } else {
                llAdsRoot.setVisibility(View.VISIBLE);
                bindAdsItem(helper, feed);
            }


        }


    }

    /**
     * Passes "position" 1 to the voucher award screen. It is used by both award-comment branches.
     */
    private void openVoucherAwardHome() {
        Intent intent = new Intent(mContext, VoucherAwardHomeActivity.class);
        intent.putExtra("position", 1);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Opened when the AwardDetail card is tapped; it carries no extras.
     */
    private void openFishingAwardList() {
        Intent intent = new Intent(mContext, FishingAwardListActivity.class);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Layout for a report with exactly one photo. The shared header and footer are bound by
     * bindFishFeedItem, and then the single image is sized and loaded.
     */
    private void bindSinglePhoto(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        View childView = View.inflate(mContext, R.layout.item_fish_report_pic1, flReportContainer);
        bindFishFeedItem(helper, childView, item);
        EaseImageView eivPic = flReportContainer.findViewById(R.id.eiv_pic);
        // The box width is 30% of the screen and its height is 80% of that; for example, a 1080 px
        // screen gives 324 px by 259 px (324 × 0.8 = 259.2, truncated).
        int maxSize = (int) (ScreenUtils.getScreenWidth() * 0.3f);

        ViewGroup.LayoutParams lp = eivPic.getLayoutParams();
        lp.height = (int) (maxSize * 0.8f);
        lp.width = maxSize;
        eivPic.setLayoutParams(lp);
        // The decode size is capped at a square of maxSize even though the view is shorter than it
        // is wide.
        Glide.with(mContext).load(item.getPhotolist().get(0)).override(maxSize, maxSize).into(eivPic);
        eivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires getPhotolist to return an ArrayList at runtime; any other List
                // type throws ClassCastException on tap.
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
    }

    /**
     * Fallback for photo counts other than 1 to 5 (zero or six and more). It shows the photos in a
     * three-column grid with its own inner adapter, and a tap on empty grid space opens the post's
     * detail screen.
     */
    private void bindGridPhotos(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        View childView = View.inflate(mContext, R.layout.item_fish_report_pic, flReportContainer);
        bindFishFeedItem(helper, childView, item);
        RecyclerView recyclerView = flReportContainer.findViewById(R.id.recycler_pic);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer feed list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));

        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                final int position = helper.getLayoutPosition();
                ImageView imageView = helper.getView(R.id.iv_picture);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // Each cell is a third of the screen minus 20 dp on each side; for example, 1080
                // px at density 3 gives 360 − 60 = 300 px square.
                lp.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20f);
                lp.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20f);
                lp.bottomMargin = SizeUtils.dp2px(10f);
                imageView.setLayoutParams(lp);
                // Glide decodes at 300 × 300 regardless of cell size, shows placeholder and error
                // drawables, and applies GlideRoundTransform with a value of 2.
                Glide.with(mContext).load(item).override(300, 300).placeholder(R.drawable.img_loading).error(R.drawable.picture_load_error).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 2)}).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On SDK 21 and above the tapped ImageView is also passed to
                        // ImagePagerActivity.show; below 21 only the list and the index are
                        // passed. In both cases the inner adapter's data must be an ArrayList for
                        // the cast.
                        if (Build.VERSION.SDK_INT >= 21) {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), position, imageView);
                        } else {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), position);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getPhotolist());
        // Detects a tap on the grid itself. The down point is stored in the adapter-wide touchDown
        // fields and compared with the up point.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getX() - touchDownX;
                        int upY = (int) event.getY() - touchDownY;

                        // Movement of under 8 px on both axes counts as a tap. For example, a down
                        // at (100,50) and an up at (105,54) differ by (5,4) and open
                        // DynamicDetailActivity for the post's ask_id, while a drag of 8 px or
                        // more does not.
                        if (Math.abs(upX) < 8 && Math.abs(upY) < 8) {
                            LogUtils.e(TAG, "setOnTouchListener");
                            DynamicDetailActivity.showActivity((BaseActivity) mContext, item.getAsk_id());
                        }

                        // The shared origin is reset after every up, because the same two fields
                        // serve the grids of all rows.
                        touchDownX = 0;
                        touchDownY = 0;

                        break;

                }
                // Always returning false lets the RecyclerView and its child views still handle
                // the same events, so cell clicks and scrolling keep working.
                return false;
            }
        });
    }

    /**
     * Layout for exactly two photos, shown side by side; each image opens the pager at its own
     * index.
     */
    private void bindDoublePhotos(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        View childView = View.inflate(mContext, R.layout.item_fish_report_pic2, flReportContainer);
        bindFishFeedItem(helper, childView, item);
        EaseImageView eivPic1 = flReportContainer.findViewById(R.id.eiv_pic1);
        EaseImageView eivPic2 = flReportContainer.findViewById(R.id.eiv_pic2);
        LinearLayout llPicContainer = flReportContainer.findViewById(R.id.ll_pic_container);
        ViewGroup.LayoutParams lp = llPicContainer.getLayoutParams();
        // The row height is 40% of the screen width; a 1080 px screen gives 432 px. The two images
        // share that row as the inflated layout arranges them.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        llPicContainer.setLayoutParams(lp);
        Glide.with(mContext).load(item.getPhotolist().get(0)).into(eivPic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).into(eivPic2);
        eivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
        eivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });
    }

    /**
     * Layout for exactly three photos; indexes 0 to 2 of the photo list are read without a bounds
     * check, which bindPhotosBySize guarantees.
     */
    private void bindTriplePhotos(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        View childView = View.inflate(mContext, R.layout.item_fish_report_pic3, flReportContainer);
        bindFishFeedItem(helper, childView, item);
        EaseImageView eivPic1 = flReportContainer.findViewById(R.id.eiv_pic1);
        EaseImageView eivPic2 = flReportContainer.findViewById(R.id.eiv_pic2);
        EaseImageView eivPic3 = flReportContainer.findViewById(R.id.eiv_pic3);
        ConstraintLayout clPicContainer = flReportContainer.findViewById(R.id.const_pic_container);
        ViewGroup.LayoutParams lp = clPicContainer.getLayoutParams();
        // The container height is 0.4 × screen width, the same as the two-photo layout; the
        // ConstraintLayout positions the three images within it.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        clPicContainer.setLayoutParams(lp);
        Glide.with(mContext).load(item.getPhotolist().get(0)).fitCenter().into(eivPic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).fitCenter().into(eivPic2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).fitCenter().into(eivPic3);

        eivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
        eivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });
        eivPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
            }
        });
    }

    /**
     * Layout for exactly four photos, in a taller container than the two- and three-photo cases.
     */
    private void bindQuadPhotos(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        View childView = View.inflate(mContext, R.layout.item_fish_report_pic4, flReportContainer);
        bindFishFeedItem(helper, childView, item);
        EaseImageView eivPic1 = flReportContainer.findViewById(R.id.eiv_pic1);
        EaseImageView eivPic2 = flReportContainer.findViewById(R.id.eiv_pic2);
        EaseImageView eivPic3 = flReportContainer.findViewById(R.id.eiv_pic3);
        EaseImageView eivPic4 = flReportContainer.findViewById(R.id.eiv_pic4);
        ConstraintLayout clPicContainer = flReportContainer.findViewById(R.id.const_pic_container);
        ViewGroup.LayoutParams lp = clPicContainer.getLayoutParams();
        // 56% of the screen width; a 1080 px screen gives 604 px (604.8 truncated).
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.56f);
        clPicContainer.setLayoutParams(lp);
        Glide.with(mContext).load(item.getPhotolist().get(0)).fitCenter().into(eivPic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).fitCenter().into(eivPic2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).fitCenter().into(eivPic3);
        Glide.with(mContext).load(item.getPhotolist().get(3)).fitCenter().into(eivPic4);

        eivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
        eivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });
        eivPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
            }
        });
        eivPic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 3);
            }
        });
    }

    /**
     * Layout for exactly five photos, in the tallest fixed container.
     */
    private void bindQuintPhotos(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        View childView = View.inflate(mContext, R.layout.item_fish_report_pic5, flReportContainer);
        bindFishFeedItem(helper, childView, item);
        EaseImageView eivPic1 = flReportContainer.findViewById(R.id.eiv_pic1);
        EaseImageView eivPic2 = flReportContainer.findViewById(R.id.eiv_pic2);
        EaseImageView eivPic3 = flReportContainer.findViewById(R.id.eiv_pic3);
        EaseImageView eivPic4 = flReportContainer.findViewById(R.id.eiv_pic4);
        EaseImageView eivPic5 = flReportContainer.findViewById(R.id.eiv_pic5);
        ConstraintLayout clPicContainer = flReportContainer.findViewById(R.id.const_pic_container);
        ViewGroup.LayoutParams lp = clPicContainer.getLayoutParams();
        // 60% of the screen width; a 1080 px screen gives 648 px.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.6f);
        clPicContainer.setLayoutParams(lp);
        Glide.with(mContext).load(item.getPhotolist().get(0)).fitCenter().into(eivPic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).fitCenter().into(eivPic2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).fitCenter().into(eivPic3);
        Glide.with(mContext).load(item.getPhotolist().get(3)).fitCenter().into(eivPic4);
        Glide.with(mContext).load(item.getPhotolist().get(4)).fitCenter().into(eivPic5);

        eivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
        eivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });
        eivPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
            }
        });
        eivPic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 3);
            }
        });
        eivPic5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 4);
            }
        });
    }

    /**
     * Chooses the report layout by photo count and expects a non-null photo list. Counts 1 to 5
     * get a fixed layout whose images are read by index; every other count, including 0, gets the
     * three-column grid.
     */
    private void bindPhotosBySize(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem feed) {
        // The container is emptied unconditionally, because each sub-binder inflates into it and
        // would otherwise stack layouts on a recycled holder.
        flReportContainer.removeAllViews();
        int size = feed.getPhotolist().size();
        switch (size) {
            case 1:
                bindSinglePhoto(flReportContainer, helper, feed);
                break;
            case 2:
                bindDoublePhotos(flReportContainer, helper, feed);
                break;
            case 3:
                bindTriplePhotos(flReportContainer, helper, feed);
                break;
            case 4:
                bindQuadPhotos(flReportContainer, helper, feed);
                break;
            case 5:
                bindQuintPhotos(flReportContainer, helper, feed);
                break;
            default:
                bindGridPhotos(flReportContainer, helper, feed);
                break;
        }


    }

    /**
     * Fills the report container with a catch card built from a freshly inflated layout: author
     * header, two ext_info lines, content, counters, team badge and media list. Because the layout
     * is re-inflated on every bind, any view not set here shows its layout default rather than a
     * recycled value.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindFishObtainCard(FrameLayout flReportContainer, BaseViewHolder helper, DynamicFeedItem item) {
        // The guard only skips a no-op; the children must be gone before inflating, or the new
        // card would be added beside the old one.
        if (flReportContainer.getChildCount() > 0) {
            flReportContainer.removeAllViews();
        }
        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }
        // The position captured at bind time is what the follow callback reports; if rows move
        // later, that value may no longer match the row.
        final int position = helper.getLayoutPosition();
        FisherInfoBean userInfo = item.getUserinfo();
        // View.inflate with a non-null root attaches the layout and returns the root, so childView
        // here is the container itself and findViewById searches inside it.
        View childView = View.inflate(mContext, R.layout.item_fish_obtain, flReportContainer);
        ImageView eivHead = childView.findViewById(R.id.eiv_head);
        TextView tvLvLabel = childView.findViewById(R.id.tv_lv_label);
        ImageView ivLabel = childView.findViewById(R.id.iv_label);
        TextView tvName = childView.findViewById(R.id.tv_name);
        TextView stvRelName = childView.findViewById(R.id.stv_rel_name);
        TextView stvFishHonor = childView.findViewById(R.id.stv_fish_honor);
        TextView tvTime = childView.findViewById(R.id.tv_time);
        ImageView ivSocre = childView.findViewById(R.id.iv_star_grade);
        SuperTextView stvAttend = childView.findViewById(R.id.stv_attend);
        TextView tvFishingName = childView.findViewById(R.id.tv_field_name);
        TextView tvYuer = childView.findViewById(R.id.tv_yuer);
        TextView tvDetail = childView.findViewById(R.id.tv_detail);

        Glide.with(mContext).load(userInfo.getHeadimg()).override(150, 150).into(eivHead);
        tvLvLabel.setText("Lv" + userInfo.getLevel());
        // chuanbo must equal exactly 1 to show the label here, whereas bindFishFeedItem shows it
        // for any nonzero value.
        ivLabel.setVisibility(userInfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        stvRelName.setVisibility(userInfo.getReal_cer() == 1 ? View.VISIBLE : View.GONE);
        stvFishHonor.setText(userInfo.getHonor());

        // The switch decides the final badge state, overriding the visibility set just above:
        // real_cer values 1, 2 and 3 each get their own badge text, and every other value hides
        // the badge.
        switch (userInfo.getReal_cer()) {
            case 1:
                stvRelName.setVisibility(View.VISIBLE);
                stvRelName.setText("实名");
                break;
            case 2:
                stvRelName.setVisibility(View.VISIBLE);
                stvRelName.setText("塘主");
                break;
            case 3:
                stvRelName.setVisibility(View.VISIBLE);
                stvRelName.setText("店主");
                break;
            default:
                stvRelName.setVisibility(View.GONE);
                break;
        }


        // Any nonzero is_vip shows the nickname in red; zero uses color_desc.
        if (userInfo.getIs_vip() != 0) {
            tvName.setTextColor(Color.RED);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        tvName.setText(userInfo.getNickname());
        // The label is appended straight after the relative time with no separating space.
        String label = "更新";
        if (labelType == 0) {
            label = "更新";
        } else {
            label = "发布";
        }
        tvTime.setText(AppUtils2.formatRelativeTime(item.getAdd_time()) + label);
        if (!TextUtils.isEmpty(item.getJinghua_img())) {
            ivSocre.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getJinghua_img()).asBitmap().override(150, 150).into(ivSocre);
        } else {
            ivSocre.setVisibility(View.GONE);
        }
        List<DynamicFeedItem.ExtInfo> extInfo = item.getExt_info();
        // Both lines are filled only when there are at least two entries; with fewer, the two
        // TextViews keep their inflated text and any extra entries are ignored.
        if (extInfo != null && extInfo.size() >= 2) {
            tvFishingName.setText(new SpanUtils()
                    .appendImage(R.drawable.icon_fish_obtain_address, 1)
                    .appendSpace(SizeUtils.dp2px(2))
                    .append(extInfo.get(0).getExt_title() + "：")
                    .append(extInfo.get(0).getExt_value())
                    .create());
            tvYuer.setText(new SpanUtils()
                    .appendImage(R.drawable.icon_fish_obtain_erliao, 1)
                    .appendSpace(SizeUtils.dp2px(2))
                    .append(extInfo.get(1).getExt_title() + "：")
                    .append(extInfo.get(1).getExt_value())
                    .create());
        }
        // EaseSmileUtils.getSmiledText turns emoji codes in the content into image spans sized at
        // 13 dp before the text is appended after the icon and the fixed caption.
        CharSequence awardExpSpan = com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(mContext, item.getContent(), SizeUtils.dp2px(13));
        tvDetail.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_obtain_exp, 1)
                .appendSpace(SizeUtils.dp2px(2))
                .append("鱼获/经验：")
                .append(awardExpSpan)
                .create());
        // getIs_fav is a boolean on FisherInfoBean. Only the not-followed state gets a click
        // listener, and the fresh inflation means no listener is left over from a previous bind.
        if (item.getUserinfo().getIs_fav()) {
            stvAttend.setText("已关注");
            stvAttend.setStrokeColor(Color.GRAY);
            stvAttend.setTextColor(Color.GRAY);
        } else {
            stvAttend.setText("+关注");
            stvAttend.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            stvAttend.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            stvAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && NetworkUtils.isConnected()) {
                        // Comparing the logged-in user id with the author id blocks following
                        // oneself with a toast. Otherwise the follow request goes to the listener,
                        // and the button switches to the followed style at once without waiting
                        // for a result.
                        if (AppUtils2.getInstance().getUserId() == item.getUserid()) {
                            ToastUtils.showShort("不能关注自己");
                        } else {
                            listener.attendFisher(item.getUserid(), position);
                            stvAttend.setText("已关注");
                            stvAttend.setStrokeColor(Color.GRAY);
                            stvAttend.setTextColor(Color.GRAY);
                        }
                    }
                }
            });
        }

        RelativeLayout rlTeamContainer = childView.findViewById(R.id.rl_team_container);
        DynamicFeedItem.TeamInfo teamInfo = item.getTeaminfo();
        // The team badge is shown only when team info exists and its level is above 0; level 0 or
        // a missing team hides it.
        if (teamInfo != null && teamInfo.getLevel() > 0) {
            EaseImageView eivTeamImg = childView.findViewById(R.id.eiv_team_img);
            TextView tvTeamTitle = childView.findViewById(R.id.tv_team_title);
            ImageView ivTeamLogo = childView.findViewById(R.id.iv_team_logo);
            rlTeamContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(teamInfo.getLogo()).override(150, 150).into(eivTeamImg);
            tvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            ivTeamLogo.setImageResource(AppUtils2.getInstance().getLevelIcon(level));
            rlTeamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetail(teamInfo.getTeam_id());
                }
            });
        } else {
            rlTeamContainer.setVisibility(View.GONE);
        }

        ImageView ivTag = childView.findViewById(R.id.iv_tag);
        ivTag.setVisibility(View.GONE);
        // is_d is checked first, so when both is_d and is_y are 1 only the is_d tag is shown.
        if (item.getIs_d() == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.youdu_tag));
        } else if (item.getIs_y() == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.honor_onemoney));
        }

        // Each counter's enabled state and color follow whether the current user has marked it
        // (u_is_y or u_is_d nonzero): theme color when marked, color_desc when not.
        TextView tvBaohuNum = childView.findViewById(R.id.tv_baohu_num);
        tvBaohuNum.setText("爆护" + item.getY_count());
        if (item.getU_is_y() != 0) {
            tvBaohuNum.setEnabled(true);
            tvBaohuNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tvBaohuNum.setEnabled(false);
            tvBaohuNum.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        TextView tvKongjunNum = childView.findViewById(R.id.tv_kongjun_num);
        tvKongjunNum.setText("空军" + item.getD_count());

        if (item.getU_is_d() != 0) {
            tvKongjunNum.setEnabled(true);
            tvKongjunNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));

        } else {
            tvKongjunNum.setEnabled(false);
            tvKongjunNum.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        TextView tvLookNum = childView.findViewById(R.id.tv_look_num);
        // Click and reply counts go through AppUtils2.formatWanCount rather than being shown raw.
        tvLookNum.setText(AppUtils2.formatWanCount(item.getClick()));
        TextView tvCommentNum = childView.findViewById(R.id.tv_comment_num);
        tvCommentNum.setText(AppUtils2.formatWanCount(item.getReplycount()));

        //头像点击事件
        eivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For an anonymous post (is_privacy 1) the avatar shows a toast instead of opening
                // the author's profile.
                if (item.getIs_privacy() == 1) {
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                } else {
                    FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));
                }
            }
        });

        RecyclerView recycle_picture = childView.findViewById(R.id.recycle_picture);
        recycle_picture.setNestedScrollingEnabled(false);
        List<String> photoVideoList = new ArrayList<>();
        final String videoUrl = item.getVideo();
        // A non-empty video URL wins over photos: the list then holds only the URL and uses
        // CustomLinearLayoutManager, while without a video all photos go into a three-column grid.
        // The caches are created here the first time any video row binds.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (positionCache == null) {
                positionCache = new HashMap<>();
            }
            if (heightCache == null) {
                heightCache = new HashMap<>();
            }
            hasVideo = true;
            photoVideoList.add(videoUrl);
            recycle_picture.setLayoutManager(new CustomLinearLayoutManager(mContext));
        } else {
            hasVideo = false;
            photoVideoList.addAll(item.getPhotolist());
            recycle_picture.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        }

        // The media adapter is given this outer adapter, the cell layout and the whole feed item,
        // and receives its media URLs through setNewData on the next lines.
        BaseQuickAdapter adapter = new VideoDynamicAdapter(this, R.layout.item_video_pic, item);
        recycle_picture.setAdapter(adapter);
        adapter.setNewData(photoVideoList);
        // Same tap test as the photo grid: under 8 px of movement opens the detail screen, and
        // returning false keeps the child cells clickable.
        recycle_picture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getX() - touchDownX;
                        int upY = (int) event.getY() - touchDownY;

                        if (Math.abs(upX) < 8 && Math.abs(upY) < 8) {
                            LogUtils.e(TAG, "setOnTouchListener");
                            DynamicDetailActivity.showActivity((BaseActivity) mContext, item.getAsk_id());
                        }

                        touchDownX = 0;
                        touchDownY = 0;

                        break;

                }
                return false;
            }
        });
    }

    /**
     * Opens the mall item screen with the id under "shopid"; it is reached from handleShareInfo
     * for share_type 1.
     */
    private void openFishmallDetail(int shopid) {
        Intent intent = new Intent(mContext, FishmallDetailActivity.class);
        intent.putExtra("shopid", shopid);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * The down point of the last touch on any media list. All rows' touch listeners share these
     * two fields and reset them to 0 after each up.
     */
    int touchDownX = 0;
    int touchDownY = 0;

    /**
     * Binds a normal feed post straight into the holder's views (header, team, shared link card,
     * badges, counters, styled content and media). Because these views are recycled, every
     * visibility, text and listener is set on both sides of each condition.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindDynamicItem(BaseViewHolder helper, final DynamicFeedItem feed) {
        final int position = helper.getLayoutPosition();
        final FisherInfoBean userInfo = feed.getUserinfo();
        // Without userinfo nothing is bound; convert has already made the root visible, so the row
        // keeps whatever its views last showed.
        if (userInfo == null) {
            return;
        }

        // Set directly from the flag here instead of the if/else used by the other binders.
        helper.setVisible(R.id.iv_touying, showWatermark);
        //队名
        RelativeLayout rlTeamContainer = helper.getView(R.id.rl_team_container);
        final DynamicFeedItem.TeamInfo teamInfo = feed.getTeaminfo();
        // The team badge needs both team info and a level above 0; clicking it opens
        // TeamDetailActivity through openTeamDetail.
        if (teamInfo != null && teamInfo.getLevel() > 0) {
            EaseImageView eivTeamImg = helper.getView(R.id.eiv_team_img);
            TextView tvTeamTitle = helper.getView(R.id.tv_team_title);
            ImageView ivTeamLogo = helper.getView(R.id.iv_team_logo);
            rlTeamContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(teamInfo.getLogo()).override(150, 150).into(eivTeamImg);
            tvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            ivTeamLogo.setImageResource(AppUtils2.getInstance().getLevelIcon(level));
            rlTeamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetail(teamInfo.getTeam_id());
                }
            });
        } else {
            rlTeamContainer.setVisibility(View.GONE);
        }
        //装备
        ShareInfo shareInfo = feed.getShare_in_json();
        LinearLayout llRootEquipment = helper.getView(R.id.ll_root_equipment);
        // The card is shown only when share info exists and its link is non-empty; its image and
        // desc are bound here, with no click handler attached in this method.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
            EaseImageView eivEquipmentImg = helper.getView(R.id.eiv_equipment_img);
            TextView tvEquipmentTitle = helper.getView(R.id.tv_equipment_title);
            llRootEquipment.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(shareInfo.img).override(150, 150).into(eivEquipmentImg);
            tvEquipmentTitle.setText(shareInfo.desc);
        } else {
            llRootEquipment.setVisibility(View.GONE);
        }

        //拼单按钮
        SuperTextView stvToPindan = helper.getView(R.id.stv_to_pindan);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView eiv_head = helper.getView(R.id.eiv_head);
        // Anonymous posts replace the name with a fixed text and the avatar with a local drawable.
        if (feed.getIs_privacy() == 1) {
            tvName.setText("匿名用户");
            // Glide.clear cancels any load still pending for this recycled ImageView, so a late
            // avatar from the previous row cannot overwrite the anonymous drawable.
            Glide.clear(eiv_head);
            eiv_head.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            tvName.setText(userInfo.getNickname());

            String headimg = userInfo.getHeadimg();
            //头像设置
            int width = 150;
            int height = 150;

            Glide.with(mContext).load(headimg)
                    .override(width, height)
                    .placeholder(R.drawable.un_login_head)
                    .error(R.drawable.un_login_head)
                    .into(eiv_head);
        }

        SuperTextView stvAttend = helper.getView(R.id.stv_attend);

        //关注按钮显示
        if (userInfo.getIs_fav()) {
            // The listener is removed because this view is recycled: a listener left from an
            // earlier not-followed row would otherwise still fire.
            stvAttend.setOnClickListener(null);
            stvAttend.setText("已关注");
            stvAttend.setStrokeColor(Color.GRAY);
            stvAttend.setTextColor(Color.GRAY);
        } else {
            stvAttend.setText("+关注");
            stvAttend.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            stvAttend.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            // When the listener is present and the network is connected, this reports the follow
            // and shows the followed style at once. There is no self-follow check here, unlike the
            // obtain card.
            stvAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && NetworkUtils.isConnected()) {
                        listener.attendFisher(feed.getUserid(), position);
                        stvAttend.setText("已关注");
                        stvAttend.setStrokeColor(Color.GRAY);
                        stvAttend.setTextColor(Color.GRAY);
                    }
                }
            });
        }

        // Hidden when jinghua_img is empty, and loaded as a 150 × 150 bitmap otherwise.
        ImageView jinghuaView = helper.getView(R.id.iv_jinghua);
        if (!TextUtils.isEmpty(feed.getJinghua_img())) {
            jinghuaView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(feed.getJinghua_img()).asBitmap().override(150, 150).into(jinghuaView);
        } else {
            jinghuaView.setVisibility(View.GONE);
        }

        // real_cer values 1, 2 and 3 each show their own badge text on stv_rel_name; any other
        // value hides it.
        switch (userInfo.getReal_cer()) {
            case 1:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "实名");
                break;
            case 2:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "塘主");
                break;
            case 3:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "店主");
                break;
            default:
                helper.setVisible(R.id.stv_rel_name, false);
                break;
        }

        ImageView tag = helper.getView(R.id.iv_tag);

        tag.setVisibility(View.GONE);
        // The shared iv_tag is hidden first and then shown for is_d 1, or failing that for is_y 1,
        // so is_d takes precedence.
        if (feed.getIs_d() == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.youdu_tag));
        } else if (feed.getIs_y() == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.honor_onemoney));
        }

        helper.setText(R.id.stv_fish_honor, userInfo.getHonor());

        if (userInfo.getIs_vip() != 0) {
            tvName.setTextColor(Color.RED);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        // The field row appears only when fishing_name is non-empty.
        String fishingName = feed.getFishing_name();
        TextView tvField = helper.getView(R.id.tv_field);
        LinearLayout llField = helper.getView(R.id.ll_field);
        if (TextUtils.isEmpty(fishingName)) {
            llField.setVisibility(View.GONE);
        } else {
            tvField.setText(fishingName);
            llField.setVisibility(View.VISIBLE);
        }

        // The click listener is set for every row, but the container is shown only when
        // fishing_name is non-empty, so tapping it opens FieldDetailActivity only for posts with a
        // field.
        helper.setOnClickListener(R.id.ll_container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FieldDetailActivity.showActivity((BaseActivity) mContext, feed.getFishing_id());
            }
        });


        String locationAddress = feed.getLocation_address();
        TextView tvLocation = helper.getView(R.id.tv_location);

        if (TextUtils.isEmpty(fishingName)) {
            helper.setVisible(R.id.ll_container, false);
        } else {
            helper.setVisible(R.id.ll_container, true);
        }


        helper.setText(R.id.tv_lv_label, "Lv" + userInfo.getLevel());
        // The label is chosen from labelType and placed right after the relative time.
        String label="更新";
        if (labelType == 0) {
            label = "更新";
        } else {
            label = "发布";
        }
        String city = feed.getLocation_address();
        // With an address the line reads as time + label + " • " + address; without one the bullet
        // and address are left out.
        if (TextUtils.isEmpty(city)) {
            helper.setText(R.id.tv_location_time, AppUtils2.formatRelativeTime(feed.getAdd_time()) + label);
        } else {
            helper.setText(R.id.tv_location_time, AppUtils2.formatRelativeTime(feed.getAdd_time()) + label + " • " + city);
        }


        // infotype 8 hides the whole bottom bar of counters; every other infotype shows it.
        if (feed.getInfotype() == 8) {
            helper.setVisible(R.id.ll_bottom_container, false);
        } else {
            helper.setVisible(R.id.ll_bottom_container, true);
        }

        TextView tvBaohuNum = helper.getView(R.id.tv_baohu_num);
        //爆护计数
        tvBaohuNum.setText("爆护" + feed.getY_count());
        // A nonzero u_is_y enables the count and colors it with the theme color; zero disables it
        // and uses color_desc. The air-force counter below follows the same rule with u_is_d.
        if (feed.getU_is_y() != 0) {
            tvBaohuNum.setEnabled(true);
            tvBaohuNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tvBaohuNum.setEnabled(false);
            tvBaohuNum.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }


        TextView tvKongjunNum = helper.getView(R.id.tv_kongjun_num);
        //空军计数
        tvKongjunNum.setText("空军" + feed.getD_count());

        if (feed.getU_is_d() != 0) {
            tvKongjunNum.setEnabled(true);
            tvKongjunNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));

        } else {
            tvKongjunNum.setEnabled(false);
            tvKongjunNum.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        TextView tvLookNum = helper.getView(R.id.tv_look_num);
        tvLookNum.setText(AppUtils2.formatWanCount(feed.getClick()));
        TextView tvCommentNum = helper.getView(R.id.tv_comment_num);
        tvCommentNum.setText(AppUtils2.formatWanCount(feed.getReplycount()));

        //传播开关
        boolean isSpread = userInfo.getChuanbo() != 0;
        // A nonzero chuanbo shows iv_label.
        helper.setVisible(R.id.iv_label, isSpread);

        TextView tvContent = helper.getView(R.id.tv_content);

        // A coin value above 0 selects the branch that puts a coin icon and amount in front of the
        // content.
        int coin = feed.getCoin();
        // The content is trimmed before filtering and truncation, so leading and trailing blanks
        // do not count toward the 120-character limit.
        String content = feed.getContent().trim();
        content = "" + content;

        boolean needFold = false;
        //过滤图片标签
        final Pattern imgTagPattern = Pattern.compile("(<|＜)(img|IMG)(.*?)(/>|></img>|>)");
        // The content is first converted with AppUtils2.toHalfWidth and then matched, so the
        // displayed text is the converted one. The pattern also allows a full-width less-than
        // sign, and it removes img tags such as "<img src=a.jpg/>" entirely.
        String content2 = AppUtils2.toHalfWidth(content);
        Matcher matcher = imgTagPattern.matcher(content2);
        content = matcher.replaceAll("").toString();

        //超过120字截断
        if (content.length() > 120) {
            // Only the filtered body counts toward the limit; the topic name and icon padding are
            // added afterwards. A 130-character body keeps its first 120 characters plus the three
            // dots and a four-character suffix, and needFold then colors that suffix.
            content = content.substring(0, 120) + "...查看全文";
            needFold = true;
        }

        // A topic's name is put in front of the body, and a ClickableSpan over that name opens the
        // topic screen. Its paint uses the theme color and drops the underline.
        final DynamicFeedItem.TopicInfo topicInfo = feed.topic;
        String topicTitle = "";
        ClickableSpan click = null;
        if (topicInfo != null) {
            topicTitle = topicInfo.name;
            content = topicTitle + content;
            click = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    TopicDetailActivity.showActivity((BaseActivity) mContext, topicInfo.tid);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.theme_color));
                    ds.setUnderlineText(false);
                }
            };
        }
        // A pinned post reserves two spaces at the very start of the text; the first is later
        // covered by the icon_keep_top image span and the second acts as a gap.
        boolean isKeepTop = feed.getIs_top() != 0;
        String isTopKeep = "";
        CenteredImageSpan isTopKeepSpan = null;
        if (isKeepTop) {
            Drawable imgDrawable = mContext.getResources().getDrawable(R.drawable.icon_keep_top);
            imgDrawable.setBounds(0, 0, SizeUtils.sp2px(30), SizeUtils.sp2px((13)));
            CenteredImageSpan drawableSpan = new CenteredImageSpan(imgDrawable);
            isTopKeep = "  ";
            isTopKeepSpan = drawableSpan;
        }

        // Index where the debate or coin icon slots begin: 2 for a pinned post, otherwise 0.
        int contentStartIndexAt = isTopKeep.length();
        // Only the drawable is prepared here; where it goes depends on whether the coin branch
        // runs.
        boolean isDebate = feed.getIs_debate() != 0;
        CenteredImageSpan debateIconSpan = null;
        if (isDebate) { //pk帖显示pk图标
            Drawable imgDrawable = mContext.getResources().getDrawable(R.drawable.pk_icon);
            imgDrawable.setBounds(0, 0, SizeUtils.sp2px(15), SizeUtils.sp2px(15));
            debateIconSpan = new CenteredImageSpan(imgDrawable);

        }
        // 有贡献币，就显示贡献币图标
        if (coin > 0) {
            // Coin branch. The text is built as keep-top spaces, then icon spaces, then the coin
            // amount and a space, then the topic and body, and spans are placed by character
            // offsets within that prefix.
            Drawable imgDrawable = mContext.getResources().getDrawable(R.drawable.wealth_icon);
            imgDrawable.setBounds(0, 0, SizeUtils.sp2px(15), SizeUtils.sp2px(15));
            CenteredImageSpan drawableSpan = new CenteredImageSpan(imgDrawable);
            String coinNum = coin + " ";
            // Worked example: a pinned post, not a debate, coin 15. blankStr is 2 + 5 = 7 spaces,
            // coinNum "15 " fills 7–10, the wealth icon covers 2–6 and the topic starts at 10. For
            // a debate the blank is 2 + 9 = 11 spaces, the debate icon covers 2–4 and the wealth
            // icon 5–9.
            String blankStr = isTopKeep + ((isDebate) ? "         " : "     ") ;
            int blanks = blankStr.length();
            content = blankStr + coinNum + content;
            double factor = 1.2;
            // Emoji images are sized at 1.2 times the text size. The offsets below assume the
            // prefix built here keeps its length in the returned Spannable.
            Spannable span = com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(mContext, content, (int) (tvContent.getTextSize() * factor));
            if (isDebate) {
                span.setSpan(debateIconSpan, contentStartIndexAt, contentStartIndexAt + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(drawableSpan, contentStartIndexAt + 3, contentStartIndexAt + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(drawableSpan, contentStartIndexAt, contentStartIndexAt + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Only the coin amount and its trailing space get the yellow money color, starting
            // right after the blank prefix.
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_money_yellow)), blanks, blanks + coinNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            if (topicInfo != null) {
                // The topic name begins right after the coin text, so both the color and the click
                // span are shifted by blanks + coinNum.length().
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), blanks + coinNum.length(), blanks + coinNum.length() + topicTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                span.setSpan(click, blanks + coinNum.length(), blanks + coinNum.length() + topicTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isKeepTop) {
                // The keep-top image replaces just the first of its two reserved spaces.
                span.setSpan(isTopKeepSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int spanLength = span.length();
            // 增加点击展开的标识
            if (needFold) {
                // The last four characters are the suffix after the three dots appended at
                // truncation; they are colored with the theme color.
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), spanLength - 4, spanLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            tvContent.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            //没有贡献币
            String blankStr = isTopKeep + ((isDebate) ? "   " : "");

            // Without coins, only a debate post adds three spaces after any keep-top spaces. The
            // debate icon covers the first two of those three, for example 2–4 when pinned or 0–2
            // when not, and the topic starts at blanks.
            int blanks = blankStr.length();
            content = blankStr + content;
            double factor = 1.2;
            Spannable span = com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(mContext, content, (int) (tvContent.getTextSize() * factor));

            // The text color is set only in this no-coin branch; coin rows keep whatever color the
            // view had.
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_title));
            if (isDebate) {
                span.setSpan(debateIconSpan, blankStr.length() - 3, blankStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (topicInfo != null) {
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), blanks, blanks + topicTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                span.setSpan(click, blanks, blanks + topicTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isKeepTop) {
                span.setSpan(isTopKeepSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int spanLength = span.length();
            // 增加点击展开的标识
            if (needFold) {
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), spanLength - 4, spanLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(span, TextView.BufferType.SPANNABLE);
        }


        // Handles taps on the topic span manually instead of through a movement method. It maps
        // the touch point to a character offset and fires the first ClickableSpan there, and it
        // returns false when no span is hit so the touch passes on.
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                CharSequence text = ((TextView) v).getText();
                // The text is wrapped in a Spannable so getSpans can be queried whatever
                // CharSequence type the view returns.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                TextView widget = (TextView) v;
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // The touch point is converted to layout coordinates: the padding is
                    // subtracted and the scroll offset added before asking the Layout for a line
                    // and an offset.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);

                    // DOWN and UP over a span are both consumed, so the post's own click does not
                    // also fire; the span's onClick runs only on UP.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        ret = true;
                    }
                }

                return ret;
            }
        });


        // An anonymous post shows a toast; otherwise the avatar opens the author's profile by user
        // id.
        eiv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feed.getIs_privacy() == 1) {
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                } else {
                    FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(feed.getUserid()));
                }
            }
        });

        // Same media setup as the obtain card: a single video URL in a linear list, or the photos
        // in a three-column grid.
        RecyclerView recycle_picture = helper.getView(R.id.recycle_picture);
        recycle_picture.setNestedScrollingEnabled(false);
        List<String> photoVideoList = new ArrayList<>();
        final String videoUrl = feed.getVideo();
        if (!TextUtils.isEmpty(videoUrl)) {
            if (positionCache == null) {
                positionCache = new HashMap<>();
            }
            if (heightCache == null) {
                heightCache = new HashMap<>();
            }
            hasVideo = true;
            photoVideoList.add(videoUrl);
            recycle_picture.setLayoutManager(new CustomLinearLayoutManager(mContext));
        } else {
            hasVideo = false;
            photoVideoList.addAll(feed.getPhotolist());
            recycle_picture.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        }

        // Normal posts use DynamicMediaAdapter, which receives this adapter and the feed item;
        // obtain cards use VideoDynamicAdapter.
        BaseQuickAdapter adapter = new DynamicMediaAdapter(this, R.layout.item_video_pic, feed);
        recycle_picture.setAdapter(adapter);
        adapter.setNewData(photoVideoList);
        // A tap of under 8 px on each axis on the media list opens the post detail screen. The
        // shared origin fields are reset afterwards, and false is returned so the cells keep their
        // own clicks.
        recycle_picture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getX() - touchDownX;
                        int upY = (int) event.getY() - touchDownY;

                        if (Math.abs(upX) < 8 && Math.abs(upY) < 8) {
                            LogUtils.e(TAG, "setOnTouchListener");
                            DynamicDetailActivity.showActivity((BaseActivity) mContext, feed.getAsk_id());
                        }

                        touchDownX = 0;
                        touchDownY = 0;

                        break;

                }
                return false;
            }
        });


    }

    /**
     * Opens the team screen with the id under "team_id"; it is used by the team badges and by
     * share_type 5.
     */
    private void openTeamDetail(int team_id) {
        Intent intent = new Intent(mContext, TeamDetailActivity.class);
        intent.putExtra("team_id", team_id);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Opens the fishing shop screen for share_type 4, passing the id under "shopid".
     */
    private void openFishShopDetail(int shopid) {
        Intent intent = new Intent(mContext, FishShopDetailActivity.class);
        intent.putExtra("shopid", shopid);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Fills the ad container with a fish-release card inflated fresh each bind; tapping anywhere
     * on it opens the release list hosted in FragmentContainerActivity.
     */
    private void bindFishPutInfo(BaseViewHolder helper, FrameLayout flAdContainer, final FishPutInfo fishPutInfo) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }

        View childView = View.inflate(mContext, R.layout.item_fish_put_info_home, flAdContainer);
        EaseImageView eivImg = childView.findViewById(R.id.eiv_img);
        TextView tvFishAddress = childView.findViewById(R.id.tv_fish_address);
        TextView tvFishPhone = childView.findViewById(R.id.tv_fish_phone);
        TextView tvFishDetail = childView.findViewById(R.id.tv_fish_detail);
        TextView tvFieldName = childView.findViewById(R.id.tv_field_name);

        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }

        tvFieldName.setText(fishPutInfo.getName());

        Glide.with(mContext).load(fishPutInfo.getThumb()).asBitmap().into(eivImg);


        // An empty address or phone number shows a fixed placeholder text. Because SpanUtils
        // styles the most recently appended piece, setForegroundColor colors only that value, not
        // the caption.
        tvFishAddress.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_location, 2)
                .append(" 钓场地址：")
                .append(TextUtils.isEmpty(fishPutInfo.getLocation_address()) ? "暂无" : fishPutInfo.getLocation_address())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                .create());


        tvFishPhone.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_phone, 2)
                .append(" 钓场电话：")
                .append(TextUtils.isEmpty(fishPutInfo.getTel()) ? "暂无" : fishPutInfo.getTel())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                .create());

        // The detail goes through the emoji converter first, and the empty check is applied to the
        // converted text.
        CharSequence awardExpSpan = com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(mContext, fishPutInfo.getDetail(), SizeUtils.dp2px(13));
        tvFishDetail.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_detail, 2)
                .append(" 鱼讯详情：")
                .append(TextUtils.isEmpty(awardExpSpan) ? "暂无" : awardExpSpan)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                .create());

        // The fragment class itself is passed as the "type" extra (Class is Serializable), along
        // with a fixed title.
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FragmentContainerActivity.class);
                intent.putExtra("type", Tab1NewFishInfoFragment.class);
                intent.putExtra("title", "放鱼列表");
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
    }

    /**
     * Shows the lucky-winner Comments as a vertical list with a divider; tapping any item opens
     * the voucher award screen whichever item it is.
     */
    private void bindAwardHomeList(BaseViewHolder helper, FrameLayout flAdContainer, final List<Comment> list) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }
        View childView = View.inflate(mContext, R.layout.item_recycler, flAdContainer);
        RecyclerView recyclerView = childView.findViewById(R.id.simple_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The layout is re-inflated on every bind, so this RecyclerView is new and the divider is
        // added once to it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.touying, true));
        }
        BaseQuickAdapter adapter = new AwardHomeFisherAdapter(R.layout.item_award_home_lucker);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(list);

        // The click position is ignored; every item leads to the same screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openVoucherAwardHome();
            }
        });
    }

    /**
     * The id is sent under the "userId" extra; it is called for share_type 3.
     */
    private void openFieldDetail(int userId) {
        Intent intent = new Intent(mContext, FieldDetailActivity.class);
        intent.putExtra("userId", userId);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Shows second-hand equipment as a horizontal list with its own inner adapter, plus a
     * look-more link to SecondHandShoppingActivity.
     */
    private void bindEquipmentList(BaseViewHolder helper, FrameLayout flAdContainer, final List<ShopListBean> list) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }
        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }

        View childView = View.inflate(mContext, R.layout.item_home_equipment_show, flAdContainer);
        TextView tvToMall = childView.findViewById(R.id.tv_look_more);
        RecyclerView rvList = childView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (rvList.getItemDecorationCount() == 0) {
            int margin = SizeUtils.dp2px(12);
            rvList.addItemDecoration(new MarginItemDecoration(margin, margin));
        }
        BaseQuickAdapter equipmentAdapter = new BaseQuickAdapter<ShopListBean, BaseViewHolder>(R.layout.item_home_equipment_show_list) {
            @Override
            protected void convert(BaseViewHolder helper, ShopListBean item) {
                EaseImageView eivPic = helper.getView(R.id.eiv_pic);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvPicHint = helper.getView(R.id.tv_pic_hint);

                // Each picture is a square of a quarter of AppConstants.DISPLAY_WIDTH; a 1080 px
                // width gives 270 px.
                int perWidth = AppConstants.DISPLAY_WIDTH / 4;
                ViewGroup.LayoutParams layoutParams = eivPic.getLayoutParams();
                layoutParams.width = perWidth;
                layoutParams.height = perWidth;
                eivPic.setLayoutParams(layoutParams);
                Glide.with(mContext).load(item.getFile_path()).asBitmap().into(eivPic);
                tvPicHint.setText(item.getTitle());


                // The current price is shown in red at 14 dp, followed by a 5 px space and the
                // original price struck through. Both amounts pass through removeTrailingZeros and
                // are prefixed with the RMB string resource.
                tvTitle.setText(new SpanUtils()
                        .append(mContext.getResources().getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros((Object) item.getPrice()))
                        .setFontSize(14, true)
                        .setForegroundColor(Color.RED)
                        .appendSpace(5)
                        .append(mContext.getResources().getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros((Object) item.getOrig_price()))
                        .setStrikethrough()
                        .create());
            }
        };
        rvList.setAdapter(equipmentAdapter);
        equipmentAdapter.setNewData(list);

        // The shop id is read from the inner adapter's data at the tapped position and passed to
        // EquipmentDetailActivity.
        equipmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int shopId = ((ShopListBean) equipmentAdapter.getData().get(position)).getShop_id();
                EquipmentDetailActivity.showActivity((BaseActivity) mContext,shopId);
            }
        });
        tvToMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(mContext, SecondHandShoppingActivity.class);
              mContext.startActivity(intent);
              ((BaseActivity)mContext).smoothEntry();
            }
        });
    }

    /**
     * Shows short-video feed items in a horizontal list; tapping one opens the scrolling player at
     * that index with the whole list.
     */
    private void bindShortVideoList(BaseViewHolder helper, FrameLayout flAdContainer, final List<DynamicFeedItem> list) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }

        View childView = View.inflate(mContext, R.layout.item_circle_short_video, flAdContainer);
        TextView tvLookMore = childView.findViewById(R.id.tv_look_more);
        RecyclerView rvList = childView.findViewById(R.id.rv_list);

        HomeShortVideoListAdapter shortVideoAdapter = new HomeShortVideoListAdapter(R.layout.item_short_video);
        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }
        if (rvList.getItemDecorationCount() == 0) {
            // The spacing is built from 7 dp: 14 dp and 10.5 dp, truncated in px. At density 3, 21
            // px gives 42 px and 31 px.
            int dp7 = SizeUtils.dp2px(7);
            rvList.addItemDecoration(new MarginItemDecoration(dp7 * 2, (int) (dp7 * 1.5f)));
        }
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(shortVideoAdapter);
        shortVideoAdapter.setNewData(list);

        tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShortVideoListActivity.class);
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
        // The tapped position and videoType are forwarded so the player can start at the same
        // item.
        shortVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                openShortVideoScrollAt(shortVideoAdapter, position, videoType);
            }
        });
    }

    /**
     * Opens the scrolling player with a one-item list and "status" true; it is package-visible, so
     * other classes in this package can call it.
     */
    void openShortVideoScroll(DynamicFeedItem feed) {
        List<DynamicFeedItem> videoList = new ArrayList<>();
        videoList.add(feed);
        Intent intent = new Intent(mContext, ShortVideoScrollActivity.class);
        intent.putExtra("status", true);
        intent.putExtra("angel_class", (Serializable) videoList);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Passes the whole short-video list as "angel_class", cast to Serializable, which needs the
     * list and its elements to be serializable at runtime. "key" is fixed at 1.
     */
    private void openShortVideoScrollAt(HomeShortVideoListAdapter shortVideoAdapter, int position, int videoType) {
        Intent intent2 = new Intent(mContext, ShortVideoScrollActivity.class);
        intent2.putExtra("type", videoType);
        intent2.putExtra("key", 1);
        intent2.putExtra("position", position);
        intent2.putExtra("angel_class", (Serializable) shortVideoAdapter.getData());
        mContext.startActivity(intent2);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Reuses the star-fisher list layout for teams, changing only the title. It binds a horizontal
     * list where each team can be followed or unfollowed and opened.
     */
    private void bindTeamList(final BaseViewHolder helper, FrameLayout flAdContainer, final List<FishTeamListBean> list) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }

        View childView = View.inflate(mContext, R.layout.item_star_fisher_list, flAdContainer);
        final int position = helper.getLayoutPosition();
        LinearLayout llRefresh = childView.findViewById(R.id.ll_refresh);
        RecyclerView rvList = childView.findViewById(R.id.rv_list);
        TextView tvTitle = childView.findViewById(R.id.tv_title);
        tvTitle.setText("明星战队");

        // The refresh callback reports the outer row position captured at bind time, so the
        // listener knows which feed row to replace.
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.refreshTeamList(v, position);
                }
            }
        });
        if (rvList.getItemDecorationCount() == 0) {
            // The variable named dp15 holds 8 dp here, so the decoration gets 16 dp and 8 dp.
            int dp15 = SizeUtils.dp2px(8);
            rvList.addItemDecoration(new MarginItemDecoration(dp15 * 2, dp15));
        }
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = new BaseQuickAdapter<FishTeamListBean, BaseViewHolder>(R.layout.item_star_fisher_attend) {
            @Override
            protected void convert(BaseViewHolder helper, final FishTeamListBean item) {
                // This helper belongs to the inner list, so itemPosition is the team's index
                // there, not the feed row.
                final int itemPosition = helper.getLayoutPosition();
                EaseImageView eivHeadImg = helper.getView(R.id.eiv_head_img);
                eivHeadImg.setShapeType(2);
                TextView tvTitle = helper.getView(R.id.tv_title);
                SuperTextView stvAttend = helper.getView(R.id.stv_attend);

                // Team logos are squares of a sixth of DISPLAY_WIDTH, larger than the star-fisher
                // heads, which use a seventh.
                int perWidth = AppConstants.DISPLAY_WIDTH / 6;
                ViewGroup.LayoutParams layoutParams = eivHeadImg.getLayoutParams();
                layoutParams.width = perWidth;
                layoutParams.height = perWidth;
                eivHeadImg.setLayoutParams(layoutParams);
                // Decoding is capped at 300 px wide and twice the display height tall.
                Glide.with(mContext).load(item.getLogo()).asBitmap().placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.un_login_head).override(300, AppConstants.DISPLAY_HEIGHT * 2).into(eivHeadImg);
                tvTitle.setText(item.getName());

                eivHeadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, TeamDetailActivity.class);
                        intent.putExtra("team_id", item.getTeam_id());
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                    }
                });
                // A followed team gets gray text and stroke; otherwise a fixed blue is used
                // instead of the theme color resource.
                if (item.isIs_favorite()) {
                    stvAttend.setText("已关注");
                    stvAttend.setStrokeColor(Color.GRAY);
                    stvAttend.setTextColor(Color.GRAY);
                } else {
                    stvAttend.setText("+关注");
                    stvAttend.setStrokeColor(Color.parseColor("#47B4E2"));
                    stvAttend.setTextColor(Color.parseColor("#47B4E2"));

                }

                // Each tap flips is_favorite in the bean, redraws that cell and sends attendTeam,
                // so the same callback is used for both follow and unfollow. Offline taps only
                // show the network-error toast.
                stvAttend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.network_error);
                            return;
                        }
                        item.setIs_favorite(!item.isIs_favorite());
                        notifyItemChanged(itemPosition);
                        if (listener != null) {
                            listener.attendTeam(item.getTeam_id(), itemPosition);
                        }
                    }
                });
            }
        };
        rvList.setAdapter(adapter);
        adapter.setNewData(list);
    }

    /**
     * Shows star anglers in a horizontal list; here following is one-way, and the avatar opens the
     * angler's profile.
     */
    private void bindStarFisherList(final BaseViewHolder helper, FrameLayout flAdContainer, final List<StarFisherBean> list) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }
        View childView = View.inflate(mContext, R.layout.item_star_fisher_list, flAdContainer);
        final int position = helper.getLayoutPosition();
        LinearLayout llRefresh = childView.findViewById(R.id.ll_refresh);
        RecyclerView rvList = childView.findViewById(R.id.rv_list);
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.refreshFisherList(v, position);
                }
            }
        });
        if (rvList.getItemDecorationCount() == 0) {
            int dp15 = SizeUtils.dp2px(8);
            rvList.addItemDecoration(new MarginItemDecoration(dp15 * 2, dp15));
        }
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = new BaseQuickAdapter<StarFisherBean, BaseViewHolder>(R.layout.item_star_fisher_attend) {
            @Override
            protected void convert(BaseViewHolder helper, final StarFisherBean item) {
                final int itemPosition = helper.getLayoutPosition();
                ImageView eivHeadImg = helper.getView(R.id.eiv_head_img);
                TextView tvTitle = helper.getView(R.id.tv_title);
                SuperTextView stvAttend = helper.getView(R.id.stv_attend);

                // Heads are squares of a seventh of DISPLAY_WIDTH; a 1080 px width gives 154 px.
                int perWidth = AppConstants.DISPLAY_WIDTH / 7;
                ViewGroup.LayoutParams layoutParams = eivHeadImg.getLayoutParams();
                layoutParams.width = perWidth;
                layoutParams.height = perWidth;
                eivHeadImg.setLayoutParams(layoutParams);
                Glide.with(mContext).load(item.getHeadimg()).asBitmap().placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).override(300, AppConstants.DISPLAY_HEIGHT * 2).into(eivHeadImg);
                tvTitle.setText(item.getNickname());

                eivHeadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));
                    }
                });
                // is_fav is an int on StarFisherBean, and only 1 counts as followed.
                if (item.getIs_fav() == 1) {
                    stvAttend.setText("已关注");
                    stvAttend.setStrokeColor(Color.GRAY);
                    stvAttend.setTextColor(Color.GRAY);
                } else {
                    stvAttend.setText("+关注");
                    stvAttend.setStrokeColor(Color.parseColor("#47B4E2"));
                    stvAttend.setTextColor(Color.parseColor("#47B4E2"));
                }

                stvAttend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.network_error);
                            return;
                        }
                        // An already followed angler makes the tap a no-op. Otherwise the bean is
                        // set to 1, the cell is redrawn and attendFisher gets the inner index.
                        if (item.getIs_fav() == 1) {
                            return;
                        }
                        item.setIs_fav(1);
                        notifyItemChanged(itemPosition);
                        if (listener != null) {
                            listener.attendFisher(item.getUserid(), itemPosition);
                        }

                    }
                });
            }
        };
        rvList.setAdapter(adapter);
        adapter.setNewData(list);
    }

    /**
     * Shows one fishing-award card from AwardDetail in the lucky-winner layout, with the level
     * badge hidden; tapping it opens the award list.
     */
    private void bindFishingAward(BaseViewHolder helper, FrameLayout flAdContainer, AwardDetail award) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }
        View childView = View.inflate(mContext, R.layout.item_award_home_lucker, flAdContainer);

        TextView tvTitle = childView.findViewById(R.id.tv_title);
        EaseImageView eivImg = childView.findViewById(R.id.eiv_img);
        EaseImageView eivHead = childView.findViewById(R.id.eiv_head);
        TextView tvNick = childView.findViewById(R.id.tv_nick);
        TextView tvTime = childView.findViewById(R.id.tv_time);
        TextView stvLevel = childView.findViewById(R.id.stv_level);

        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFishingAwardList();
            }
        });

        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }
        Glide.with(mContext).load(award.getHeadimg()).override(150, 150).into(eivHead);
        Glide.with(mContext).load(award.getTou_goods_img()).placeholder(R.drawable.default_bg_zhengfang).into(eivImg);
        // INVISIBLE rather than GONE keeps the badge's space, so the layout lines up with the
        // Comment version that shows a level.
        stvLevel.setVisibility(View.INVISIBLE);
        String starStr = "0";
        // Star values 1 to 5 map to their numeral characters; any other value leaves the string
        // "0" in the title.
        switch (award.getStar()) {
            case 1:
                starStr = "一";
                break;
            case 2:
                starStr = "二";
                break;
            case 3:
                starStr = "三";
                break;
            case 4:
                starStr = "四";
                break;
            case 5:
                starStr = "五";
                break;
        }

        //标题
        String title = "太幸运了！发表一篇" + starStr
                + "星作钓报告，居然奖励价值" +
                award.getTou_price() +
                "元的"
                + award.getName()
                + "，大师们赶快来参与吧！";

        // The title is assembled from the star word, tou_price and the goods name, placed after a
        // tag icon and a 3 dp space.
        tvTitle.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fishing_award_tag, 1)
                .appendSpace(SizeUtils.dp2px(3))
                .append(title)
                .create());
        // Only is_vip equal to 1 turns the nickname red; every other value uses black.
        if (award.getIs_vip() == 1) {
            tvNick.setTextColor(Color.RED);
        } else {
            tvNick.setTextColor(Color.BLACK);
        }
        tvNick.setText(award.getNickname());
        // Relative time is taken from open_time for awards and from create_time for comments.
        tvTime.setText(AppUtils2.formatRelativeTime(award.getOpen_time()));
    }

    /**
     * Single lucky-winner Comment card; it uses the same layout as bindFishingAward but shows the
     * level, and tapping it opens the voucher award screen.
     */
    private void bindAwardItem(BaseViewHolder helper, FrameLayout flAdContainer, Comment item) {
        if (flAdContainer.getChildCount() > 0) {
            flAdContainer.removeAllViews();
        }
        View childView = View.inflate(mContext, R.layout.item_award_home_lucker, flAdContainer);
        TextView tvTitle = childView.findViewById(R.id.tv_title);
        EaseImageView eivImg = childView.findViewById(R.id.eiv_img);
        EaseImageView eivHead = childView.findViewById(R.id.eiv_head);
        TextView tvNick = childView.findViewById(R.id.tv_nick);
        TextView tvTime = childView.findViewById(R.id.tv_time);
        TextView stvLevel = childView.findViewById(R.id.stv_level);

        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVoucherAwardHome();
            }
        });
        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(eivHead);
        Glide.with(mContext).load(item.getImg()).into(eivImg);
        // Unlike the award card, the level badge is filled with "Lv" plus the commenter's level
        // and is never hidden.
        stvLevel.setText("Lv" + item.getLevel());
        tvTitle.setText(new SpanUtils()
                .appendImage(R.drawable.icon_award_home_lucker)
                .appendSpace(SizeUtils.dp2px(3))
                .append(item.getContent())
                .create());
        if (item.getIs_vip() == 1) {
            tvNick.setTextColor(Color.RED);
        } else {
            tvNick.setTextColor(Color.BLACK);
        }
        tvNick.setText(item.getNickname());
        tvTime.setText(AppUtils2.formatRelativeTime(item.getCreate_time()));
    }

    /**
     * Binds an ad row into the holder's own ad views: author header, text, and at most one wide
     * image.
     */
    private void bindAdsItem(BaseViewHolder helper, DynamicFeedItem feed) {
        TextView tvAdsName = helper.getView(R.id.tv_ads_name);
        EaseImageView eivHead = helper.getView(R.id.eiv_ads_head);
        TextView tvAdsContent = helper.getView(R.id.tv_ads_content);
        ImageView ivAdsImg = helper.getView(R.id.iv_ads_img);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        if (showWatermark) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }
        // The tag is hidden before the userinfo check, so it stays hidden even when the method
        // returns early.
        ivTag.setVisibility(View.GONE);
        final FisherInfoBean userInfo = feed.getUserinfo();
        // Without userinfo the name, head, content and image are left unbound.
        if (userInfo == null) {
            return;
        }
        //视图绑定数据
        ImageView jinghuaView = helper.getView(R.id.iv_jinghua);
        jinghuaView.setVisibility(View.GONE);
        if (userInfo.getIs_vip() == 1) {
            tvAdsName.setTextColor(Color.RED);
        } else {
            tvAdsName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        tvAdsName.setText(userInfo.getNickname());
        //头像设置
        String headimg = userInfo.getHeadimg();
        int width = 150;
        int height = 150;
        Glide.with(mContext).load(headimg).asBitmap().override(width, height).placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(eivHead);

        tvAdsContent.setText(feed.getContent());
        // Only the first photo is shown, at the screen width minus 30 dp and 40% of that tall. For
        // example, 1080 px at density 3 gives 990 × 396 px.
        if (feed.getPhotolist() != null && feed.getPhotolist().size() > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivAdsImg.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            lp.height = (int) (lp.width * 0.4);
            ivAdsImg.setLayoutParams(lp);
            Glide.with(mContext).load(feed.getPhotolist().get(0)).asBitmap().transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 3)})
                    .into(ivAdsImg);
        } else {
            // With no photos the pending load is cancelled and the drawable cleared, so a recycled
            // view does not keep the previous ad's image.
            Glide.clear(ivAdsImg);
            ivAdsImg.setImageDrawable(null);
        }

    }

    /**
     * Routes a shared link by share_type: 0 opens the link as is, while 1 to 5 parse it as an
     * integer id for mall, equipment, field, shop or team screens. A non-numeric link throws
     * NumberFormatException, and other types do nothing.
     */
    public void handleShareInfo(ShareInfo shareInfo) {
        switch (shareInfo.share_type) {
            case 0:
                AppUtils2.openLink((BaseActivity) mContext, shareInfo.link);
                break;
            case 1:
                openFishmallDetail(Integer.parseInt(shareInfo.link));
                break;
            case 2:
                EquipmentDetailActivity.showActivity((BaseActivity) mContext, Integer.parseInt(shareInfo.link));
                break;
            case 3:
                openFieldDetail(Integer.parseInt(shareInfo.link));
                break;
            case 4:
                openFishShopDetail(Integer.parseInt(shareInfo.link));
                break;
            case 5:
                openTeamDetail(Integer.parseInt(shareInfo.link));
                break;
        }
    }

    /**
     * Replaces any earlier listener. Until this is called, follow and refresh taps do nothing.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the header and footer shared by the one-to-five-photo and grid report layouts.
     * childView is the report container after inflation, while the watermark and the shared-link
     * card are looked up through the holder.
     */
    private void bindFishFeedItem(BaseViewHolder helper, View childView, DynamicFeedItem item) {
        final int position = helper.getLayoutPosition();

        ImageView eivHead = childView.findViewById(R.id.eiv_head);
        TextView tvLvLabel = childView.findViewById(R.id.tv_lv_label);
        ImageView ivLabel = childView.findViewById(R.id.iv_label);
        TextView tvName = childView.findViewById(R.id.tv_name);
        TextView tvContent = childView.findViewById(R.id.tv_content);
        TextView tvCity = childView.findViewById(R.id.tv_location);
        TextView tvLookNum = childView.findViewById(R.id.tv_look_num);
        TextView tvCommentNum = childView.findViewById(R.id.tv_comment_num);
        TextView tvBaohuNum = childView.findViewById(R.id.tv_baohu_num);
        TextView tvKongjunNum = childView.findViewById(R.id.tv_kongjun_num);
        // The variable stvRelName holds the stv_fish_honor view and later gets the honor text; the
        // real_cer badge goes to stvRelName2.
        TextView stvRelName = childView.findViewById(R.id.stv_fish_honor);
        ImageView ivSocre = childView.findViewById(R.id.iv_socre);
        EaseImageView eivTeamImg = childView.findViewById(R.id.eiv_team_img);
        TextView tvTeamTitle = childView.findViewById(R.id.tv_team_title);
        ImageView ivTeamLogo = childView.findViewById(R.id.iv_team_logo);
        //发表回复标签
        SuperTextView stvReplyPostTag = childView.findViewById(R.id.stv_reply_post_tag);
        RelativeLayout rlTeamContainer = childView.findViewById(R.id.rl_team_container);


        View ivTouying = helper.getView(R.id.iv_touying);
        if (showWatermark) {
            ivTouying.setVisibility(View.VISIBLE);
        } else {
            ivTouying.setVisibility(View.GONE);
        }

        // The follow button follows the same rules as in bindDynamicItem, but the view is freshly
        // inflated each bind, so no stale listener needs clearing.
        SuperTextView stvAttend = childView.findViewById(R.id.stv_attend);
        //关注按钮显示
        if (item.getUserinfo().getIs_fav()) {
            stvAttend.setText("已关注");
            stvAttend.setStrokeColor(Color.GRAY);
            stvAttend.setTextColor(Color.GRAY);
        } else {
            stvAttend.setText("+关注");
            stvAttend.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            stvAttend.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            stvAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && NetworkUtils.isConnected()) {
                        listener.attendFisher(item.getUserid(), position);
                        stvAttend.setText("已关注");
                        stvAttend.setStrokeColor(Color.GRAY);
                        stvAttend.setTextColor(Color.GRAY);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(item.getJinghua_img())) {
            ivSocre.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getJinghua_img()).asBitmap().override(150, 150).into(ivSocre);
        } else {
            ivSocre.setVisibility(View.GONE);
        }
        // chuanbo shows iv_label for any nonzero value.
        FisherInfoBean userInfo = item.getUserinfo();
        ivLabel.setVisibility(userInfo.getChuanbo() != 0 ? View.VISIBLE : View.GONE);
        tvLookNum.setText(AppUtils2.formatWanCount(item.getClick()));
        tvCommentNum.setText(AppUtils2.formatWanCount(item.getReplycount()));
        tvBaohuNum.setText("爆护" + item.getY_count());
        tvKongjunNum.setText("空军" + item.getD_count());

        TextView stvRelName2 = childView.findViewById(R.id.stv_rel_name);

        // real_cer values 1, 2 and 3 each show their badge text; any other value hides the badge.
        switch (userInfo.getReal_cer()) {
            case 1:
                stvRelName2.setVisibility(View.VISIBLE);
                stvRelName2.setText("实名");
                break;
            case 2:
                stvRelName2.setVisibility(View.VISIBLE);
                stvRelName2.setText("塘主");
                break;
            case 3:
                stvRelName2.setVisibility(View.VISIBLE);
                stvRelName2.setText("店主");
                break;
            default:
                stvRelName2.setVisibility(View.GONE);
                break;
        }
        stvRelName.setText(userInfo.getHonor());
        if (userInfo.getIs_vip() != 0) {
            tvName.setTextColor(Color.RED);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        tvName.setText(userInfo.getNickname());

        tvLvLabel.setText("Lv" + userInfo.getLevel());
        String label = "更新";
        if (labelType == 0) {
            label = "更新";
        } else {
            label = "发布";
        }
        TextView tvLocationTime = childView.findViewById(R.id.tv_location_time);
        // With an address the line reads as time + label + " • " + address; without one only the
        // time and label are shown.
        if (TextUtils.isEmpty(item.getLocation_address())) {
            tvLocationTime.setText(AppUtils2.formatRelativeTime(item.getAdd_time()) + label);
        } else {
            tvLocationTime.setText(AppUtils2.formatRelativeTime(item.getAdd_time()) + label + " • " + item.getLocation_address());
        }
        tvContent.setText(item.getContent());

        // tv_location shows the fishing field name or, when that is empty, the first ext_info
        // value; if both are missing it keeps the inflated text.
        String fieldName = item.getFishing_name();
        if (TextUtils.isEmpty(fieldName)) {
            List<DynamicFeedItem.ExtInfo> extInfo = item.getExt_info();
            if (extInfo != null && extInfo.size() > 0) {
                tvCity.setText(extInfo.get(0).getExt_value());
            }

        } else {
            tvCity.setText(fieldName);
        }


        // Same team badge rule as elsewhere, a level above 0, but the click builds its
        // TeamDetailActivity intent inline instead of calling openTeamDetail.
        DynamicFeedItem.TeamInfo teamInfo = item.getTeaminfo();
        if (teamInfo != null && teamInfo.getLevel() > 0) {
            rlTeamContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(teamInfo.getLogo()).override(150, 150).into(eivTeamImg);
            tvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            ivTeamLogo.setImageResource(AppUtils2.getInstance().getLevelIcon(level));
            rlTeamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TeamDetailActivity.class);
                    intent.putExtra("team_id", teamInfo.getTeam_id());
                    mContext.startActivity(intent);
                    ((BaseActivity) mContext).smoothEntry();
                }
            });
        } else {
            rlTeamContainer.setVisibility(View.GONE);
        }

        // The link card is looked up on the holder, not in childView, and shown only when the link
        // is non-empty.
        ShareInfo shareInfo = item.getShare_in_json();
        LinearLayout llRootEquipment = helper.getView(R.id.ll_root_equipment);
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
            EaseImageView eivEquipmentImg = helper.getView(R.id.eiv_equipment_img);
            TextView tvEquipmentTitle = helper.getView(R.id.tv_equipment_title);
            llRootEquipment.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(shareInfo.img).override(150, 150).into(eivEquipmentImg);
            tvEquipmentTitle.setText(shareInfo.desc);
        } else {
            llRootEquipment.setVisibility(View.GONE);

        }

        //头像
        String headimg = userInfo.getHeadimg();
        int width = 150;
        int height = 150;
        // No error drawable is set here, so a failed load leaves the placeholder showing.
        Glide.with(mContext).load(headimg).override(width, height).placeholder(R.drawable.un_login_head).into(eivHead);
    }


    /**
     * Callbacks the host implements to carry out follow and refresh requests. Positions are the
     * outer feed row for refreshes and the inner list index for follows from the star lists, while
     * follows from feed rows pass the feed row.
     */
    public interface ActionListener {
        /**
         * Called after the button has already switched to followed, so the host must not expect
         * the UI to wait for its result.
         */
        void attendFisher(int userId, int position);

        /**
         * 刷新明星钓客关注列表
         *
         * @param view
         */
        void refreshFisherList(View view, int position);

        /**
         * Sent on every tap of a team button in either direction; the bean's is_favorite has
         * already been flipped by then.
         */
        void attendTeam(int team_id, int position);

        /**
         * 刷新战队关注列表
         *
         * @param view
         */
        void refreshTeamList(View view, int position);

    }

    /**
     * Strips the player down to a bare view: it hides the battery/time, back, progress, title, top
     * bar and total time, makes the clarity control invisible and unfocusable, and stops the start
     * button from taking clicks.
     */
    void hidePlayerControls(FullScreenVideoPlayer playerView) {

        playerView.batteryTimeLayout.setVisibility(View.GONE);
        playerView.backButton.setVisibility(View.GONE);
        playerView.progressBar.setVisibility(View.GONE);
        playerView.clarity.setFocusable(false);
        playerView.clarity.setTextColor(Color.TRANSPARENT);
        playerView.titleTextView.setVisibility(View.INVISIBLE);
        playerView.titleTextView.setText("");
        playerView.topContainer.setVisibility(View.INVISIBLE);
        playerView.titleTextView.setTextColor(Color.TRANSPARENT);
        playerView.totalTimeTextView.setVisibility(View.GONE);
        playerView.clarity.setVisibility(View.GONE);
        // WIFI_TIP_DIALOG_SHOWED is a static flag on Jzvd, so setting it affects every player in
        // the process, not just this one.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        playerView.startButton.setClickable(false);
    }
}
