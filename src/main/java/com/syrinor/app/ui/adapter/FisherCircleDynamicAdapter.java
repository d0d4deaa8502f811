/*
 * Binds one feed-entry model per RecyclerView row and picks one of four looks from the entry's
 * fields. Info type 4 inflates a photo-report layout sized to its photo count, info type 7
 * inflates a catch-report layout, and other entries fill either the ad block or the rich content
 * block already in the row layout. All paths read the same DynamicFeedItem and FisherInfoBean
 * getters and fill avatars, badges, counters, team and share cards, then open detail activities on
 * tap. Every row's touch listener writes the shared touchDownX and touchDownY fields. The
 * remaining navigation helpers and openShareLink are reachable from outside.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.dynamic.ShareInfo;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.syrinor.app.widget.GlideRoundTransform;
import com.hyphenate.easeui.domain.CenteredImageSpan;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 爱钓友圈
 */

public class FisherCircleDynamicAdapter extends BaseQuickAdapter<DynamicFeedItem, BaseViewHolder> {
    private int maxShownPhotos = 9;
    private int displayMode;//0:默认 1:动态鱼友贴发布在哪个钓场
    private int timeLabelMode = 1; // 0:更新  1:发布
    /**
     * Press coordinates shared by every row's media-list touch listener: ACTION_DOWN stores them,
     * ACTION_UP compares against them and then resets both to 0, so only one gesture at a time can
     * be tracked across all rows.
     */
    int touchDownX=0;
    int touchDownY=0;
    /**
     * When true, the shadow view (iv_touying, or iv_touyi in report layouts) is made visible
     * during binding; set only through the three-argument constructor.
     */
    private boolean showShadow;
    /**
     * Overwritten on every catch-report or content bind, so it only reflects whether the most
     * recently bound row had a video.
     */
    boolean isVideo;
    /**
     * Created lazily the first time a row with a non-empty video is bound; stays null until then.
     */
    private Map<Integer, Integer> pageStates;
    private Map<Integer, Integer> scrollStates;

    /**
     * Leaves timeLabelMode at 1 and showShadow false, so times end with the "发布" suffix and no
     * shadow is shown.
     */
    public FisherCircleDynamicAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * timeLabelMode 0 makes the time suffix "更新"; any other value gives "发布".
     */
    public FisherCircleDynamicAdapter(@LayoutRes int layoutResId, int timeLabelMode) {
        super(layoutResId);
        this.timeLabelMode = timeLabelMode;
    }

    public FisherCircleDynamicAdapter(@LayoutRes int layoutResId, int timeLabelMode, boolean showShadow) {
        super(layoutResId);
        this.timeLabelMode = timeLabelMode;
        this.showShadow = showShadow;
    }

    /**
     * Changes how the location/time line of content rows is built and rebinds every visible row
     * through notifyDataSetChanged, so it can be called after data is set.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    /**
     * Dispatches purely on fields of the item: infotype 4 goes to the photo-report layouts,
     * infotype 7 to the catch-report layout, and everything else to the ad block when is_ads is 1
     * or the content block otherwise. Exactly one of the three root views is left visible, since a
     * recycled holder may still show the previous row's choice.
     */
    @Override
    protected void convert(BaseViewHolder helper, final DynamicFeedItem item) {
        LinearLayout ll_ads_root = helper.getView(R.id.ll_ads_root);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        FrameLayout fl_container_report = helper.getView(R.id.fl_container_report);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        ImageView iv_jinghua = helper.getView(R.id.iv_jinghua);
        // Reset before dispatch because the holder is reused; the ad and content binders set these
        // again only in their own cases.
        iv_tag.setVisibility(View.GONE);
        iv_jinghua.setVisibility(View.GONE);
        // The infotype check runs before is_ads, so an item with infotype 4 or 7 is never shown as
        // an ad even if is_ads is 1.
        if (item.getInfotype() == 4){
            ll_ads_root.setVisibility(View.GONE);
            ll_root.setVisibility(View.GONE);
            fl_container_report.setVisibility(View.VISIBLE);
            layoutPhotos(fl_container_report,helper,item);
        }else if (item.getInfotype() == 7){
            ll_ads_root.setVisibility(View.GONE);
            ll_root.setVisibility(View.GONE);
            fl_container_report.setVisibility(View.VISIBLE);
            bindNormalItem(fl_container_report,helper,item);
        }else {
            if (item.getIs_ads() == 1){
                ll_ads_root.setVisibility(View.VISIBLE);
                ll_root.setVisibility(View.GONE);
                fl_container_report.setVisibility(View.GONE);
                bindAdsItem(helper,item);
            }else {
                ll_ads_root.setVisibility(View.GONE);
                ll_root.setVisibility(View.VISIBLE);
                fl_container_report.setVisibility(View.GONE);
                bindContentItem(helper, item);
            }
        }


    }

    /**
     * Clears the shared report container first because each bind inflates a fresh layout into it.
     * Counts 1 to 5 get a dedicated layout; any other count, including 0 and anything above 5,
     * falls to the three-column grid. getPhotolist() must not be null here, since size() is called
     * on it directly.
     */
    private void layoutPhotos(FrameLayout fl_container_report,BaseViewHolder helper, DynamicFeedItem item) {
        fl_container_report.removeAllViews();
        switch (item.getPhotolist().size()){
            case 1:
                layoutSinglePic(fl_container_report,helper,item);
                break;
            case 2:
                layoutTwoPics(fl_container_report,helper,item);
                break;
            case 3:
                layoutThreePics(fl_container_report,helper,item);
                break;
            case 4:
                layoutFourPics(fl_container_report,helper,item);
                break;
            case 5:
                layoutFivePics(fl_container_report,helper,item);
                break;
            default:
                layoutPicGrid(fl_container_report,helper,item);
                break;
        }
    }


    /**
     * Needs at least four photo URLs; indexes 0 to 3 are read without a size check, which
     * layoutPhotos guarantees by only calling this for exactly four.
     */
    private void layoutFourPics(FrameLayout fl_container_report, BaseViewHolder helper, DynamicFeedItem item) {
        // With a non-null root, View.inflate attaches the layout to the container and returns the
        // container itself, so bindReportContent and the findViewById calls below search inside
        // the whole container.
        View inflate = View.inflate(mContext, R.layout.item_fish_report_pic4, fl_container_report);
        bindReportContent(inflate,item);
        ImageView eiv_pic1 = fl_container_report.findViewById(R.id.eiv_pic1);
        ImageView eiv_pic2 = fl_container_report.findViewById(R.id.eiv_pic2);
        ImageView eiv_pic3 = fl_container_report.findViewById(R.id.eiv_pic3);
        ImageView eiv_pic4 = fl_container_report.findViewById(R.id.eiv_pic4);
        ConstraintLayout const_pic_container = fl_container_report.findViewById(R.id.const_pic_container);
        ViewGroup.LayoutParams vgLayoutParams = const_pic_container.getLayoutParams();
        // Picture area height is 56% of the screen width, e.g. 1080 px wide gives (int)(604.8) =
        // 604 px; the width stays as the layout defines it.
        vgLayoutParams.height= (int) (ScreenUtils.getScreenWidth()*0.56f);
        const_pic_container.setLayoutParams(vgLayoutParams);
        Glide.with(mContext).load(item.getPhotolist().get(0)).fitCenter().into(eiv_pic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).fitCenter().into(eiv_pic2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).fitCenter().into(eiv_pic3);
        Glide.with(mContext).load(item.getPhotolist().get(3)).fitCenter().into(eiv_pic4);
        // Each picture opens the pager at its own index over the full photo list; the cast
        // requires getPhotolist() to actually be an ArrayList at runtime or a ClassCastException
        // is thrown.
        eiv_pic1.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
        });
        eiv_pic2.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
        });
        eiv_pic3.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
        });
        eiv_pic4.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 3);
        });
    }

    /**
     * Three-photo report: same steps as the four-photo case but with a shorter picture area and
     * indexes 0 to 2.
     */
    private void layoutThreePics(FrameLayout fl_container_report, BaseViewHolder helper, DynamicFeedItem item) {
        View inflate = View.inflate(mContext, R.layout.item_fish_report_pic3, fl_container_report);
        bindReportContent(inflate,item);
        ImageView eiv_pic1 = fl_container_report.findViewById(R.id.eiv_pic1);
        ImageView eiv_pic2 = fl_container_report.findViewById(R.id.eiv_pic2);
        ImageView eiv_pic3 = fl_container_report.findViewById(R.id.eiv_pic3);
        ConstraintLayout const_pic_container = fl_container_report.findViewById(R.id.const_pic_container);
        ViewGroup.LayoutParams vgLayoutParams = const_pic_container.getLayoutParams();
        // 40% of screen width, e.g. 1080 px gives 432 px.
        vgLayoutParams.height= (int) (ScreenUtils.getScreenWidth()*0.4f);
        const_pic_container.setLayoutParams(vgLayoutParams);
        Glide.with(mContext).load(item.getPhotolist().get(0)).fitCenter().into(eiv_pic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).fitCenter().into(eiv_pic2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).fitCenter().into(eiv_pic3);

        eiv_pic1.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
        });
        eiv_pic2.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
        });
        eiv_pic3.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
        });
    }

    /**
     * Five-photo report: reads indexes 0 to 4, so it relies on layoutPhotos sending only lists of
     * exactly five.
     */
    private void layoutFivePics(FrameLayout fl_container_report, BaseViewHolder helper, DynamicFeedItem item) {
        View inflate = View.inflate(mContext, R.layout.item_fish_report_pic5, fl_container_report);
        bindReportContent(inflate,item);
        ImageView eiv_pic1 = fl_container_report.findViewById(R.id.eiv_pic1);
        ImageView eiv_pic2 = fl_container_report.findViewById(R.id.eiv_pic2);
        ImageView eiv_pic3 = fl_container_report.findViewById(R.id.eiv_pic3);
        ImageView eiv_pic4 = fl_container_report.findViewById(R.id.eiv_pic4);
        ImageView eiv_pic5 = fl_container_report.findViewById(R.id.eiv_pic5);
        ConstraintLayout const_pic_container = fl_container_report.findViewById(R.id.const_pic_container);
        ViewGroup.LayoutParams vgLayoutParams = const_pic_container.getLayoutParams();
        // 60% of screen width, e.g. 1080 px gives 648 px.
        vgLayoutParams.height= (int) (ScreenUtils.getScreenWidth()*0.6f);
        const_pic_container.setLayoutParams(vgLayoutParams);
        Glide.with(mContext).load(item.getPhotolist().get(0)).fitCenter().into(eiv_pic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).fitCenter().into(eiv_pic2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).fitCenter().into(eiv_pic3);
        Glide.with(mContext).load(item.getPhotolist().get(3)).fitCenter().into(eiv_pic4);
        Glide.with(mContext).load(item.getPhotolist().get(4)).fitCenter().into(eiv_pic5);
        eiv_pic1.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
        });
        eiv_pic2.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
        });
        eiv_pic3.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
        });
        eiv_pic4.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 3);
        });
        eiv_pic5.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 4);
        });
    }

    /**
     * Two-photo report; the picture holder here is a LinearLayout, not the ConstraintLayout used
     * by the three- to five-photo layouts.
     */
    private void layoutTwoPics(FrameLayout fl_container_report, BaseViewHolder helper, DynamicFeedItem item) {
        View inflate = View.inflate(mContext, R.layout.item_fish_report_pic2, fl_container_report);
        bindReportContent(inflate,item);
        ImageView eiv_pic1 = fl_container_report.findViewById(R.id.eiv_pic1);
        ImageView eiv_pic2 = fl_container_report.findViewById(R.id.eiv_pic2);
        LinearLayout ll_pic_container = fl_container_report.findViewById(R.id.ll_pic_container);
        ViewGroup.LayoutParams vgLayoutParams = ll_pic_container.getLayoutParams();
        vgLayoutParams.height= (int) (ScreenUtils.getScreenWidth()*0.4f);
        ll_pic_container.setLayoutParams(vgLayoutParams);
        // Unlike the other multi-photo layouts, no fitCenter is requested, so the ImageView's own
        // scale type from the layout applies.
        Glide.with(mContext).load(item.getPhotolist().get(0)).into(eiv_pic1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).into(eiv_pic2);
        eiv_pic1.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
        });
        eiv_pic2.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
        });
    }

    /**
     * Single photo is drawn as a fixed box: width 30% of the screen, height 80% of that width.
     */
    private void layoutSinglePic(FrameLayout fl_container_report, BaseViewHolder helper, DynamicFeedItem item) {
        View inflate = View.inflate(mContext, R.layout.item_fish_report_pic1, fl_container_report);
        bindReportContent(inflate,item);
        ImageView eiv_pic = fl_container_report.findViewById(R.id.eiv_pic);
        // e.g. 1080 px screen: length = 324, so the view becomes 324 × (int)(259.2) = 259 px.
        int length = (int) (ScreenUtils.getScreenWidth() * 0.3f);
        ViewGroup.LayoutParams vgLayoutParams = eiv_pic.getLayoutParams();
        vgLayoutParams.height= (int) (length*0.8f);
        vgLayoutParams.width=length;
        eiv_pic.setLayoutParams(vgLayoutParams);
        // Glide decodes at length×length even though the view is shorter, and shows the loading
        // image while fetching and the error image on failure.
        Glide.with(mContext).load(item.getPhotolist().get(0)).override(length,length).placeholder(R.drawable.img_loading).error(R.drawable.picture_load_error).into(eiv_pic);
        eiv_pic.setOnClickListener(view -> {
            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
        });
    }

    /**
     * Used for photo counts of 0 or above 5: inflates the report layout, then shows every photo in
     * a three-column grid through an anonymous inner adapter.
     */
    private void layoutPicGrid(FrameLayout fl_container_report, BaseViewHolder helper, DynamicFeedItem item) {
        View inflate = View.inflate(mContext, R.layout.item_fish_report_pic, fl_container_report);
        bindReportContent(inflate,item);
        RecyclerView recycler_pic = fl_container_report.findViewById(R.id.recycler_pic);
        // Nested scrolling off so the inner grid does not scroll on its own inside the outer feed
        // list.
        recycler_pic.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recycler_pic.setLayoutManager(gridLayoutManager);
        // A new adapter instance is created on every bind; it holds only the URL strings of this
        // item.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Position is captured at bind time and used later by the click handler as the
                // starting page in the pager.
                final int position = helper.getLayoutPosition();
                final ImageView iv_picture = helper.getView(R.id.iv_picture);
                FrameLayout.LayoutParams vgLayoutParams = (FrameLayout.LayoutParams) iv_picture.getLayoutParams();
                // Each cell is a square one third of the screen width minus 18 dp, e.g. 1080 px at
                // density 3: 360 − 54 = 306 px, with a 10 dp bottom margin.
                vgLayoutParams.width= ScreenUtils.getScreenWidth()/3-SizeUtils.dp2px(18);
                vgLayoutParams.height= ScreenUtils.getScreenWidth()/3-SizeUtils.dp2px(18);
                vgLayoutParams.bottomMargin= SizeUtils.dp2px(10);
                iv_picture.setLayoutParams(vgLayoutParams);

                Glide.with(mContext).load(item).override(300, 300).placeholder(R.drawable.img_loading).error(R.drawable.picture_load_error).transform(new GlideRoundTransform(mContext, 2)).into(iv_picture);
                iv_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On API 21 and above the tapped ImageView is passed to the pager as an
                        // extra argument; older versions use the overload without a view.
                        if (Build.VERSION.SDK_INT >= 21) {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), position, iv_picture);
                        } else {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), position);
                        }
                    }
                });
            }
        };
        // The adapter is set before the data so setNewData notifies an adapter already attached to
        // the list.
        recycler_pic.setAdapter(adapter);
        adapter.setNewData(item.getPhotolist());

        // Lets taps on empty grid space open the entry's detail page: a press and release that
        // stay within 8 px on both axes count as a tap.
        recycler_pic.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Only ACTION_DOWN and ACTION_UP are handled; MOVE and CANCEL leave the stored
                // press point unchanged.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        //当手指按下的时候
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        //当手指离开的时候
                        int mUpX = (int) event.getX();
                        int mUpY = (int) event.getY();

                        //移动距离很小时视为点击，打开详情
                        if (Math.abs(mUpX - touchDownX) < 8 &&Math.abs(mUpY - touchDownY) < 8 ) {
                            LogUtils.e(TAG, "setOnTouchListener");
                            DynamicDetailActivity.showActivity((BaseActivity) mContext, item.getAsk_id());
                        }
                        // Reset after every release so the next gesture starts from 0,0 state; a
                        // release without a recorded press is compared against 0,0.
                        touchDownX = 0;
                        touchDownY = 0;
                        break;
                }
                // Always returns false so the RecyclerView and its child cells still receive the
                // event, which is why tapping a cell can both open the pager and, via this check,
                // the detail page.
                return false;
            }
        });
    }

    /**
     * Fills the ad block of the row layout: advertiser name and avatar, text, and an optional wide
     * banner from the first photo.
     */
    private void bindAdsItem(BaseViewHolder helper, DynamicFeedItem item) {
        TextView tv_ads_name = helper.getView(R.id.tv_ads_name);
        EaseImageView eiv_ads_head = helper.getView(R.id.eiv_ads_head);
        TextView tv_ads_content = helper.getView(R.id.tv_ads_content);
        ImageView iv_ads_img = helper.getView(R.id.iv_ads_img);

        ImageView iv_tag = helper.getView(R.id.iv_tag);
        // Only ever turns the shadow on; when showShadow is false the view keeps whatever
        // visibility the layout or previous bind left.
        if (showShadow) {
            helper.setVisible(R.id.iv_touying,true);
        }

        iv_tag.setVisibility(View.GONE);

        // Without user info the method stops here, leaving name, avatar, text and banner as the
        // recycled holder last showed them.
        FisherInfoBean userinfo = item.getUserinfo();
        if (userinfo == null) {
            return;
        }


        ImageView iv_jinghua = helper.getView(R.id.iv_jinghua);
        iv_jinghua.setVisibility(View.GONE);
        // VIP accounts get red names; others use the description color.
        if (userinfo.getIs_vip() == 1) {
            tv_ads_name.setTextColor(Color.RED);
        } else {
            tv_ads_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        tv_ads_name.setText(userinfo.getNickname());
        Glide.with(mContext).load(userinfo.getHeadimg()).asBitmap().override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(eiv_ads_head);

        tv_ads_content.setText(item.getContent());
        // Banner only when at least one photo exists; a null list goes to the else branch instead
        // of throwing.
        if (item.getPhotolist() != null && item.getPhotolist().size() > 0) {
            LinearLayout.LayoutParams vgLayoutParams = (LinearLayout.LayoutParams) iv_ads_img.getLayoutParams();
            // Banner spans the screen minus 30 dp, height 40% of that: 1080 px at density 3 gives
            // 990 × 396 px.
            vgLayoutParams.width= ScreenUtils.getScreenWidth()-SizeUtils.dp2px(30);
            vgLayoutParams.height= (int) (vgLayoutParams.width*0.4);
            iv_ads_img.setLayoutParams(vgLayoutParams);
            Glide.with(mContext).load(item.getPhotolist().get(0)).asBitmap().transform(new GlideRoundTransform(mContext, 3)).into(iv_ads_img);

        } else {
            // Cancels any pending Glide load so an earlier request for a recycled view cannot land
            // after the image is cleared.
            Glide.clear(iv_ads_img);
            iv_ads_img.setImageDrawable(null);
        }
    }

    /**
     * 绑定鱼获类型(infotype 7)的条目.
     */
    private void bindNormalItem(FrameLayout fl_container_report, BaseViewHolder helper, final DynamicFeedItem item) {
        // The report container is shared with infotype 4 rows, so old children are removed before
        // the catch-report layout is inflated.
        if (fl_container_report.getChildCount()>0){
            fl_container_report.removeAllViews();
        }
        // Sets both states explicitly, so a recycled holder never keeps a shadow from a previous
        // row.
        if (showShadow) {
            helper.setVisible(R.id.iv_touying, true);
        } else {
            helper.setVisible(R.id.iv_touying, false);
        }
        int layoutPosition = helper.getLayoutPosition();
        FisherInfoBean userinfo = item.getUserinfo();
        // Views are looked up from this freshly inflated layout rather than the holder, so nothing
        // from a previous bind survives in them.
        View inflate = View.inflate(mContext,R.layout.item_fish_obtain,fl_container_report);
        EaseImageView eiv_head = inflate.findViewById(R.id.eiv_head);
        TextView tv_lv_label = inflate.findViewById(R.id.tv_lv_label);
        ImageView iv_label = inflate.findViewById(R.id.iv_label);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        SuperTextView stv_rel_name = inflate.findViewById(R.id.stv_rel_name);
        SuperTextView stv_fish_honor = inflate.findViewById(R.id.stv_fish_honor);
        TextView tv_time = inflate.findViewById(R.id.tv_time);
        ImageView iv_star_grade = inflate.findViewById(R.id.iv_star_grade);
        SuperTextView stv_attend = inflate.findViewById(R.id.stv_attend);
        TextView tv_field_name = inflate.findViewById(R.id.tv_field_name);
        TextView tv_yuer = inflate.findViewById(R.id.tv_yuer);
        TextView tv_detail = inflate.findViewById(R.id.tv_detail);


        Glide.with(mContext).load(userinfo.getHeadimg()).override(150, 150).into(eiv_head);
        tv_lv_label.setText("Lv" + userinfo.getLevel());
        iv_label.setVisibility(userinfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        // Visibility here is immediately overridden by the switch below, which also shows the
        // label for values 2 and 3.
        stv_rel_name.setVisibility(userinfo.getReal_cer() == 1 ? View.VISIBLE : View.GONE);
        stv_fish_honor.setText(userinfo.getHonor());
        // Real-name status picks one of three label texts for values 1, 2 and 3; any other value
        // hides the label.
        switch (userinfo.getReal_cer()) {
            case 1:
                stv_rel_name.setVisibility(View.VISIBLE);
                stv_rel_name.setText("实名");
                break;
            case 2:
                stv_rel_name.setVisibility(View.VISIBLE);
                stv_rel_name.setText("塘主");
                break;
            case 3:
                stv_rel_name.setVisibility(View.VISIBLE);
                stv_rel_name.setText("店主");
                break;

            default:
                stv_rel_name.setVisibility(View.GONE);
                break;
        }

        {
            // Any non-zero VIP value counts as VIP, e.g. 2 still gives a red name.
            boolean is_vip = userinfo.getIs_vip() != 0 ? true : false;
            if (is_vip) {
                tv_name.setTextColor(Color.RED);
            } else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            }
        }

        tv_name.setText(userinfo.getNickname());
        // The time line is the relative time from formatRelativeTime followed by the label chosen
        // by timeLabelMode.
        String time = timeLabelMode == 0 ? "更新" : "发布";
        tv_time.setText(AppUtils2.formatRelativeTime(item.getAdd_time()) + time);
        //以下判断是精华贴还是推荐贴
        if (!TextUtils.isEmpty(item.getJinghua_img())) {
            iv_star_grade.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getJinghua_img()).asBitmap().override(150, 150).into(iv_star_grade);
        } else {
            iv_star_grade.setVisibility(View.GONE);
        }

        // Both rows need at least two ext entries: entry 0 fills the location line and entry 1 the
        // bait line, each as icon, 2 dp space, "title：value". With fewer than two entries both
        // lines keep the texts from the freshly inflated layout.
        List<DynamicFeedItem.ExtInfo> ext_info = item.getExt_info();
        if (ext_info!=null&&ext_info.size()>=2){
            SpannableStringBuilder spannableStringUtils = new SpanUtils().appendImage(R.drawable.icon_fish_obtain_address, 1)
                    .appendSpace(SizeUtils.dp2px(2))
                    .append(ext_info.get(0).getExt_title() + "：")
                    .append(ext_info.get(0).getExt_value()).create();
            tv_field_name.setText(spannableStringUtils);

            SpannableStringBuilder erliao = new SpanUtils().appendImage(R.drawable.icon_fish_obtain_erliao, 1)
                    .appendSpace(SizeUtils.dp2px(2))
                    .append(ext_info.get(1).getExt_title() + "：")
                    .append(ext_info.get(1).getExt_value()).create();
            tv_yuer.setText(erliao);
        }


        // Emoticon codes in the content are turned into image spans 13 dp tall before being
        // appended after the icon and prefix.
        Spannable spannable = EaseSmileUtils.getSmiledText(mContext, item.getContent(), SizeUtils.dp2px(13));

        SpannableStringBuilder exp = new SpanUtils().appendImage(R.drawable.icon_fish_obtain_exp, 1)
                .appendSpace(SizeUtils.dp2px(2))
                .append( "鱼获/经验：")
                .append(spannable).create();
        tv_detail.setText(exp);






        // Shows the follow state; the button stays enabled in both states here. Calls
        // getUserinfo() again, so a null user info would already have failed at the avatar load
        // above.
        if (item.getUserinfo().getIs_fav()) {
            stv_attend.setText("已关注");
            stv_attend.setStrokeColor(Color.GRAY);
            stv_attend.setTextColor(Color.GRAY);
        } else {
            stv_attend.setText("+关注");
            stv_attend.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            stv_attend.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
        }
        // Registers the follow button with BaseQuickAdapter so its taps go to the item-child click
        // listener set by whoever owns this adapter.
        helper.addOnClickListener(R.id.stv_attend);

        final RelativeLayout rl_team_container = inflate.findViewById(R.id.rl_team_container);
        final DynamicFeedItem.TeamInfo team = item.getTeaminfo();
        // The team card appears only for a non-null team with level above 0; the level also picks
        // the badge icon through getLevelIcon.
        if (team != null && team.getLevel() > 0) {

            EaseImageView eiv_team_img = inflate.findViewById(R.id.eiv_team_img);
            TextView tv_team_title = inflate.findViewById(R.id.tv_team_title);
            ImageView iv_team_logo =inflate.findViewById(R.id.iv_team_logo);
            rl_team_container.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(team.getLogo()).override(150, 150).into(eiv_team_img);
            tv_team_title.setText(team.getName());
            int score = team.getLevel();
            iv_team_logo.setImageResource(AppUtils2.getInstance().getLevelIcon(score));
            rl_team_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTeamDetail(team.getTeam_id());
                }
            });
        } else {
            rl_team_container.setVisibility(View.GONE);
        }

        // The is_d tag takes precedence: when both is_d and is_y are 1, only the is_d drawable is
        // shown.
        ImageView iv_tag = (ImageView) inflate.findViewById(R.id.iv_tag);
        iv_tag.setVisibility(View.GONE);
        if (item.getIs_d() == 1) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.youdu_tag));
        } else if (item.getIs_y() == 1) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.honor_onemoney));
        }

        // Counters show the totals; the per-user flag (u_is_y, u_is_d) non-zero enables the view
        // and uses the theme color, zero disables it and greys it.
        TextView tv_baohu_num = inflate.findViewById(R.id.tv_baohu_num);
        tv_baohu_num.setText("爆护" + item.getY_count());
        if (item.getU_is_y() != 0) {
            tv_baohu_num.setEnabled(true);
            tv_baohu_num.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tv_baohu_num.setEnabled(false);
            tv_baohu_num.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        TextView tv_kongjun_num = inflate.findViewById(R.id.tv_kongjun_num);
        tv_kongjun_num.setText("空军" + item.getD_count());
        if (item.getU_is_d() != 0) {
            tv_kongjun_num.setEnabled(true);
            tv_kongjun_num.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tv_kongjun_num.setEnabled(false);
            tv_kongjun_num.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        TextView tv_look_num = inflate.findViewById(R.id.tv_look_num);//浏览量
        tv_look_num.setText(String.valueOf(item.getClick()));
        TextView tv_comment_num = inflate.findViewById(R.id.tv_comment_num);//评论数
        tv_comment_num.setText(String.valueOf( item.getReplycount()));


        // Anonymous posts (is_privacy 1) show a toast instead of opening the profile; the user id
        // is passed as a string.
        eiv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getIs_privacy() == 1) {
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                } else {
                    FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));
                }

            }
        });


        //加载图片
        RecyclerView recycle_picture = (RecyclerView) inflate.findViewById(R.id.recycle_picture);
        // Nested scrolling off so this inner list does not scroll separately from the feed.
        recycle_picture.setNestedScrollingEnabled(false);
        List<String> list = new ArrayList<>();
        String video = item.getVideo();
        // A non-empty video URL wins over photos: the list holds only that URL in a linear layout;
        // otherwise every photo goes into a three-column grid.
        if(!TextUtils.isEmpty(video)){
            if (pageStates == null) pageStates = new HashMap<>();
            if (scrollStates == null) scrollStates = new HashMap<>();


            isVideo = true;
            list.add(video);
            recycle_picture.setLayoutManager(new CustomLinearLayoutManager(mContext));
        }else {
            isVideo = false;
            list.addAll(item.getPhotolist());
            recycle_picture.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        // The outer adapter and the item are handed to VideoItemAdapter along with the list
        // layout; a new instance is made per bind.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new VideoItemAdapter(FisherCircleDynamicAdapter.this,R.layout.item_video_pic, item);
        recycle_picture.setAdapter(adapter);

        adapter.setNewData(list);


        // Same tap detection as the report grid: movement under 8 px on both axes between press
        // and release opens the detail page, using the shared touchDownX/touchDownY fields, and
        // false is returned so children still get the event.
        recycle_picture.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        //当手指按下的时候
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        //当手指离开的时候
                        int mUpX = (int) event.getX();
                        int mUpY = (int) event.getY();

                        //移动距离很小时视为点击，打开详情
                        if (Math.abs(mUpX - touchDownX) < 8 &&Math.abs(mUpY - touchDownY) < 8 ) {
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
     * Opens the team page with the id under the "team_id" extra, then asks the hosting
     * BaseActivity for its entry transition; mContext must be a BaseActivity or the cast throws.
     */
    private void openTeamDetail(int team_id) {
        Intent intent = new Intent(mContext, TeamDetailActivity.class);
        intent.putExtra("team_id", team_id);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Fills the content block that is part of the row layout itself, so unlike the report paths
     * every view here is recycled and each state must be set on both branches.
     */
    private void bindContentItem(BaseViewHolder helper, final DynamicFeedItem item) {
        int layoutPosition = helper.getLayoutPosition();
        FisherInfoBean userinfo = item.getUserinfo();
        // Stops early when there is no user info, leaving every view as the previous bind left it.
        if (userinfo == null) {
            return;
        }

        if (showShadow) {
            helper.setVisible(R.id.iv_touying,true);
        }

        // Unlike the catch-report path, the follow button is also disabled when already followed,
        // so its registered child click fires only for unfollowed users.
        SuperTextView stv_attend = helper.getView(R.id.stv_attend);
        if (item.getUserinfo().getIs_fav()) {
            stv_attend.setText("已关注");
            stv_attend.setStrokeColor(Color.GRAY);
            stv_attend.setTextColor(Color.GRAY);
            stv_attend.setEnabled(false);
        } else {
            stv_attend.setText("+关注");
            stv_attend.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            stv_attend.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            stv_attend.setEnabled(true);
        }
        helper.addOnClickListener(R.id.stv_attend);




        EaseImageView eiv_team_img = helper.getView(R.id.eiv_team_img);
        TextView tv_team_title = helper.getView(R.id.tv_team_title);
        ImageView iv_team_logo = helper.getView(R.id.iv_team_logo);
        final RelativeLayout rl_team_container = helper.getView(R.id.rl_team_container);
        final DynamicFeedItem.TeamInfo team = item.getTeaminfo();
        // Team card shown only for a non-null team with level above 0; the click listener is
        // replaced on each visible bind.
        if (team != null && team.getLevel() > 0) {
            rl_team_container.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(team.getLogo()).override(150, 150).into(eiv_team_img);
            tv_team_title.setText(team.getName());
            int score = team.getLevel();
            iv_team_logo.setImageResource(AppUtils2.getInstance().getLevelIcon(score));
            rl_team_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTeamDetail(team.getTeam_id());
                }
            });
        } else {
            rl_team_container.setVisibility(View.GONE);
        }


        EaseImageView eiv_equipment_img = helper.getView(R.id.eiv_equipment_img);
        TextView tv_equipment_title = helper.getView(R.id.tv_equipment_title);
        LinearLayout ll_root_equipment = helper.getView(R.id.ll_root_equipment);
        ShareInfo shareInfo = item.getShare_in_json();
        // Share card is shown only when share info exists and its link is non-empty; the card
        // displays image and description but gets no click listener in this method.
        if (shareInfo != null &&!TextUtils.isEmpty(shareInfo.link)) {
            ll_root_equipment.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(shareInfo.img).override(150, 150).into(eiv_equipment_img);
            tv_equipment_title.setText(shareInfo.desc);
        } else {
            ll_root_equipment.setVisibility(View.GONE);
        }
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        ImageView eiv_head = helper.getView(R.id.eiv_head);
        // Anonymous posts replace name and avatar with fixed placeholders regardless of the user
        // info present.
        if (item.getIs_privacy() == 1) {
            tv_name.setText("匿名用户");
            // Clearing first stops an in-flight Glide load for a previous row from overwriting the
            // placeholder.
            Glide.clear(eiv_head);
            eiv_head.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            tv_name.setText(userinfo.getNickname());
            String headimg = userinfo.getHeadimg();
            Glide.with(mContext).load(headimg).override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(eiv_head);
        }

        ImageView iv_jinghua = helper.getView(R.id.iv_jinghua);
        // Features badge shown only when the item carries a non-empty badge image URL.
        if (!TextUtils.isEmpty(item.getJinghua_img())) {
            iv_jinghua.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getJinghua_img()).asBitmap().override(150, 150).into(iv_jinghua);
        } else {
            iv_jinghua.setVisibility(View.GONE);
        }

        // Same three label values as the other binders; set through the holder so the label is
        // explicitly hidden for every other value.
        switch (userinfo.getReal_cer()) {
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

        // Reset to GONE first so a recycled row loses an old tag; is_d takes precedence over is_y.
        ImageView iv_tag = (ImageView) helper.getView(R.id.iv_tag);
        iv_tag.setVisibility(View.GONE);
        if (item.getIs_d() == 1) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.youdu_tag));
        } else if (item.getIs_y() == 1) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.honor_onemoney));
        }

        helper.setText(R.id.stv_fish_honor, userinfo.getHonor());

        {
            boolean is_vip = userinfo.getIs_vip() != 0 ? true : false;
            if (is_vip) {
                tv_name.setTextColor(Color.RED);
            } else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            }
        }


        // The field row and the container below both depend only on the fishing name being
        // non-empty.
        String location_name = item.getFishing_name();
        TextView tv_field = helper.getView(R.id.tv_field);
        LinearLayout ll_field = helper.getView(R.id.ll_field);
        if (TextUtils.isEmpty(location_name)) {
            ll_field.setVisibility(View.GONE);
        } else {
            tv_field.setText(location_name);
            ll_field.setVisibility(View.VISIBLE);
        }

        // Tapping the container opens the field page by the item's fishing id; the listener is set
        // even when the container ends up hidden.
        helper.setOnClickListener(R.id.ll_container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FieldDetailActivity.showActivity((BaseActivity) mContext, item.getFishing_id());
            }
        });

        String location_address = item.getLocation_address();
        TextView tv_location = helper.getView(R.id.tv_location);
        // Hidden exactly when the field row above is hidden, since both test location_name.
        if (TextUtils.isEmpty(location_name)) {
            helper.setVisible(R.id.ll_container, false);
        } else {
            helper.setVisible(R.id.ll_container, true);
        }
        helper.setText(R.id.tv_lv_label, "Lv" + userinfo.getLevel());


        // displayMode 1 shows only the location address; otherwise relative time plus label, with
        // " • address" appended when the address is non-empty, e.g. "3分钟前发布 • X".
        String time = timeLabelMode == 0 ? "更新" : "发布";
        if (displayMode == 1) {
            helper.setText(R.id.tv_location_time, item.getLocation_address());
        } else {
            if (TextUtils.isEmpty(item.getLocation_address())) {
                helper.setText(R.id.tv_location_time, AppUtils2.formatRelativeTime(item.getAdd_time()) + time);
            } else {
                helper.setText(R.id.tv_location_time, AppUtils2.formatRelativeTime(item.getAdd_time()) + time + " • " + item.getLocation_address());
            }
        }


        // Infotype 8 hides the whole bottom bar of counters; other values show it.
        if (item.getInfotype() == 8) {
            helper.setVisible(R.id.ll_bottom_container, false);
        }else {
            helper.setVisible(R.id.ll_bottom_container, true);
        }

        TextView tv_baohu_num =  helper.getView(R.id.tv_baohu_num);
        tv_baohu_num.setText("爆护" + item.getY_count());
        if (item.getU_is_y() != 0) {
            tv_baohu_num.setEnabled(true);
            tv_baohu_num.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tv_baohu_num.setEnabled(false);
            tv_baohu_num.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        TextView tv_kongjun_num =  helper.getView(R.id.tv_kongjun_num);
        tv_kongjun_num.setText("空军" + item.getD_count());
        if (item.getU_is_d() != 0) {
            tv_kongjun_num.setEnabled(true);
            tv_kongjun_num.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tv_kongjun_num.setEnabled(false);
            tv_kongjun_num.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        TextView tv_look_num =  helper.getView(R.id.tv_look_num);//浏览量
        tv_look_num.setText(String.valueOf(item.getClick()));
        TextView tv_comment_num =  helper.getView(R.id.tv_comment_num);//评论数
        tv_comment_num.setText(String.valueOf( item.getReplycount()));

        // Badge shown for any non-zero value.
        helper.setVisible(R.id.iv_label, userinfo.getChuanbo() != 0);
        TextView tv_content = helper.getView(R.id.tv_content);
        int coin = item.getCoin();//赏金额度
        // Content is trimmed; getContent() must not be null here.
        String detail = "" + item.getContent().trim();

        //去掉内容中的img标签
        String pattern = "(<|＜)(img|IMG)(.*?)(/>|></img>|>)";
        // The tag pattern is applied after full-width characters are converted to half-width, so
        // "＜img …＞" and "<img …>" are both removed; matching is lazy, so each tag ends at its
        // first closing form.
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(AppUtils2.toHalfWidth(detail));
        detail = m.replaceAll("");
        boolean isTypeContent = false;
        // Long text is cut to 120 characters and given a 7-character "...查看全文" suffix;
        // isTypeContent later colors its last 4 characters.
        if (detail.length() > 120) {
            detail = detail.substring(0, 120) + "...查看全文";
            isTypeContent = true;
        }

        final DynamicFeedItem.TopicInfo topic = item.topic;// 话题
        String topicName = "";
        ClickableSpan topicSpan = null;
        // With a topic, its name is prepended to the text and a span is built that colors it,
        // drops the underline and opens the topic page on click.
        if (topic != null) {
            topicName = topic.name;
            detail = topicName + detail;
            topicSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.theme_color));
                    ds.setUnderlineText(false);//没有下划线
                }

                @Override
                public void onClick(View view) {
                    TopicDetailActivity.showActivity((BaseActivity) mContext, topic.tid);
                }
            };

        }


        // Pinned posts get a two-space prefix whose first character is replaced by the pin icon
        // span below.
        boolean isTop = item.getIs_top() != 0 ? true : false;

        String topStr = "";
        CenteredImageSpan topSpan = null;
        if (isTop) {
            Drawable topIcon = mContext.getResources().getDrawable(R.drawable.icon_keep_top);
            // Pin icon is 30 sp wide and 13 sp tall, set as fixed bounds so the image span can
            // draw it.
            topIcon.setBounds(0, 0, SizeUtils.sp2px(30), SizeUtils.sp2px(13));
            topSpan = new CenteredImageSpan(topIcon);
            topStr = "  ";
        }
        // Offset where the debate or coin placeholders begin: 2 for pinned posts, 0 otherwise.
        int topContentLengh = topStr.length();

        boolean isDebate = item.getIs_debate() != 0 ? true : false;//是否是pk

        CenteredImageSpan debateSpan = null;

        // Debate posts get a 15 sp square icon placed over placeholder spaces in whichever branch
        // follows.
        if (isDebate) {
            Drawable tag = mContext.getResources().getDrawable(R.drawable.pk_icon);
            tag.setBounds(0, 0, SizeUtils.sp2px(15), SizeUtils.sp2px(15));
            debateSpan = new CenteredImageSpan(tag);
        }


        // Reward posts: text is pin prefix, then placeholder spaces for the debate and coin icons,
        // then the coin amount plus a space, then the topic and content.
        if (coin > 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.wealth_icon);
            drawable.setBounds(0, 0, SizeUtils.sp2px(15), SizeUtils.sp2px(15));
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);

            String coinStr = coin + " ";
            // Nine spaces when a debate icon is needed, five otherwise. With pin and debate the
            // prefix is 2 + 9 = 11 characters; without either it is 5.
            String tempStr = topStr + (isDebate ? "         " : "     ");

            // Index where the coin amount starts, e.g. 11 for a pinned debate post.
            int lineEfectLength = tempStr.length();//图标占位字符长度
            // Emoticons are rendered at 1.5 times the text size, and the string passed in includes
            // the placeholders so the span offsets below line up.
            Spannable spannable = EaseSmileUtils.getSmiledText(mContext, tempStr + coinStr + detail, (int) (tv_content.getTextSize() * 1.5));
            if (isDebate) {
                // Pinned debate example: debate icon covers [2,4) and coin icon covers [5,9),
                // leaving spaces at 4 and 9 to 10 as gaps.
                spannable.setSpan(debateSpan, topContentLengh, topContentLengh + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(centeredImageSpan, topContentLengh + 3, topContentLengh + 7, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(centeredImageSpan, topContentLengh, topContentLengh + 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Coin amount colored: e.g. coin 50 gives "50 " at [11,14) for a pinned debate post.
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_money_yellow)), lineEfectLength, coinStr.length()+lineEfectLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (topic != null) {
                // Topic name starts right after the coin text, e.g. at 14, and gets both a color
                // and the clickable span.
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), coinStr.length() + lineEfectLength, coinStr.length() + lineEfectLength + topicName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(topicSpan, coinStr.length() + lineEfectLength, coinStr.length() + lineEfectLength + topicName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isTop) {
                // The pin icon replaces only index 0; index 1 stays a space.
                spannable.setSpan(topSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int fullLength = spannable.length();
            // Colors the last 4 characters, which are the tail of the truncation suffix when the
            // text was cut.
            if (isTypeContent) {
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), fullLength - 4, fullLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {


            // Without a reward only a three-space debate placeholder is added, so a pinned debate
            // prefix is 5 characters.
            String tempStr = topStr + (isDebate ? "   " : "");

            int lineEfectLength = tempStr.length();//图标占位字符长度

            Spannable spannable = EaseSmileUtils.getSmiledText(mContext, tempStr + detail, (int) (tv_content.getTextSize() * 1.5));
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_title));
            if (isDebate) {
                // Debate icon covers the first two of the three spaces: [2,4) when pinned, [0,2)
                // otherwise.
                spannable.setSpan(debateSpan, tempStr.length() - 3, tempStr.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (topic != null) {
                // Topic name starts right after the prefix, e.g. [5, 5 + name length) for a pinned
                // debate post.
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), 0 +lineEfectLength, topicName.length()+lineEfectLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(topicSpan, 0 +lineEfectLength, topicName.length()+lineEfectLength, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isTop) {
                spannable.setSpan(topSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int fullLength = spannable.length();
            if (isTypeContent) {
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), fullLength - 4, fullLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tv_content.setText(spannable, TextView.BufferType.SPANNABLE);
        }


        // The text has no movement method set here, so this listener finds clickable spans by
        // hand: it maps the touch to a character offset and fires the span on release.
        tv_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);

                int action = event.getAction();

                // Both press and release are checked so a press on a span is consumed and the
                // matching release can fire it.
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Touch coordinates are shifted into text space by removing padding and adding
                    // scroll before the layout is queried.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Spans are looked up on a spannable view of the current text at that single
                    // offset; the topic span is the only clickable one built in this method.
                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);

                    // Returns true only over a clickable span; otherwise false lets the row's own
                    // click handling proceed.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }

                        return true;
                    }
                }

                return false;
            }
        });

        // Profile opens only for non-anonymous posts, matching the placeholder shown for anonymous
        // ones above.
        eiv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getIs_privacy() == 1) {
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                } else {
                    FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));
                }

            }
        });


        //加载图片
        RecyclerView recycle_picture = (RecyclerView) helper.getView(R.id.recycle_picture);
        recycle_picture.setNestedScrollingEnabled(false);
        List<String> list = new ArrayList<>();
        String video = item.getVideo();
        // Video URL takes priority: a single-item linear list for video, otherwise a three-column
        // photo grid; the state maps are created lazily here.
        if(!TextUtils.isEmpty(video)){
            if (pageStates == null) pageStates = new HashMap<>();
            if (scrollStates == null) scrollStates = new HashMap<>();


            isVideo = true;
            list.add(video);
            recycle_picture.setLayoutManager(new CustomLinearLayoutManager(mContext));
        }else {
            isVideo = false;
            list.addAll(item.getPhotolist());
            recycle_picture.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        // A new MediaItemAdapter gets this adapter, the cell layout and the item; data is set
        // after attaching.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new MediaItemAdapter(FisherCircleDynamicAdapter.this,R.layout.item_video_pic, item);
        recycle_picture.setAdapter(adapter);

        adapter.setNewData(list);


        // Tap on the media list area opens the detail page when the finger moves less than 8 px on
        // both axes; returning false keeps the event flowing to the cells.
        recycle_picture.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        //当手指按下的时候
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        //当手指离开的时候
                        int mUpX = (int) event.getX();
                        int mUpY = (int) event.getY();

                        //移动距离很小时视为点击，打开详情
                        if (Math.abs(mUpX - touchDownX) < 8 &&Math.abs(mUpY - touchDownY) < 8 ) {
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
     * Puts the id under the "shopid" extra and starts the mall detail page, then plays the host's
     * entry transition.
     */
    private void openMallDetail(int shop_id) {
        Intent intent = new Intent(mContext, FishmallDetailActivity.class);
        intent.putExtra("shopid", shop_id);
        mContext.startActivity(intent);
        ((BaseActivity)mContext).smoothEntry();
    }

    /**
     * The field id goes under the "userId" extra key.
     */
    private void openFieldDetail(int field_id) {
        Intent intent = new Intent(mContext, FieldDetailActivity.class);
        intent.putExtra("userId", field_id);
        mContext.startActivity(intent);
        ((BaseActivity)mContext).smoothEntry();
    }

    /**
     * Same "shopid" extra key as the mall detail page, but for the shop detail activity.
     */
    private void openShopDetail(int shop_id) {
        Intent intent = new Intent(mContext, FishShopDetailActivity.class);
        intent.putExtra("shopid", shop_id);
        mContext.startActivity(intent);
        ((BaseActivity)mContext).smoothEntry();
    }



    //转发规则通用打开地址
    public void openShareLink(ShareInfo shareInfo) {
        // share_type 0 treats the link as a URL; types 1 to 5 parse it as an integer id and open
        // the matching page; any other type does nothing. A non-numeric link for types 1 to 5
        // throws NumberFormatException from Integer.parseInt.
        switch (shareInfo.share_type) {
            case 0:
                AppUtils2.openLink((BaseActivity) mContext,shareInfo.link);
                break;
            case 1:
                openMallDetail(Integer.parseInt(shareInfo.link));
                break;
            case 2:
                EquipmentDetailActivity.showActivity((BaseActivity) mContext, Integer.parseInt(shareInfo.link));
                break;
            case 3:
                openFieldDetail(Integer.parseInt(shareInfo.link));
                break;
            case 4:
                openShopDetail(Integer.parseInt(shareInfo.link));
                break;
            case 5:
                openTeamDetail(Integer.parseInt(shareInfo.link));
                break;
        }
    }

    /**
     * Wraps the one item in a list and opens the short-video screen with it and a "status" flag of
     * true.
     */
    void openShortVideo(DynamicFeedItem item) {
        List<DynamicFeedItem> shortVideoItems = new ArrayList<>();
        shortVideoItems.add(item);
        Intent intent = new Intent(mContext, ShortVideoScrollActivity.class);
        intent.putExtra("status",true);
        // ArrayList has no dedicated putExtra overload, so this goes through the Serializable one
        // and every DynamicFeedItem must be serializable when the intent is delivered.
        intent.putExtra("angel_class", (ArrayList<DynamicFeedItem>) shortVideoItems);
        mContext.startActivity(intent);
        ((BaseActivity)mContext).smoothEntry();
    }

    /**
     * Strips the player down to its video surface by hiding or blanking the clock, back button,
     * progress bar, title, top bar, total time and clarity control, and makes the start button
     * unclickable.
     */
    void resetPlayerView(FullScreenVideoPlayer videoPlayer){
        videoPlayer.batteryTimeLayout.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.progressBar.setVisibility(View.GONE);
        videoPlayer.clarity.setFocusable(false);
        videoPlayer.clarity.setTextColor(Color.TRANSPARENT);
        videoPlayer.titleTextView.setVisibility(View.INVISIBLE);
        videoPlayer.titleTextView.setText("");
        videoPlayer.topContainer.setVisibility(View.INVISIBLE);
        videoPlayer.titleTextView.setTextColor(Color.TRANSPARENT);
        videoPlayer.totalTimeTextView.setVisibility(View.GONE);
        videoPlayer.clarity.setVisibility(View.GONE);
        videoPlayer.startButton.setClickable(false);
        // A static field on Jzvd, so setting it affects every player in the process, not just this
        // one.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    /**
     * Shared by all photo-report layouts; every lookup is done inside the given container, so each
     * report layout must define all these ids or the calls below throw NullPointerException.
     */
    private void bindReportContent(View inflate,DynamicFeedItem item) {
        EaseImageView eiv_head = inflate.findViewById(R.id.eiv_head);
        TextView tv_lv_label = inflate.findViewById(R.id.tv_lv_label);
        ImageView iv_label = inflate.findViewById(R.id.iv_label);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_location = inflate.findViewById(R.id.tv_location);
        TextView tv_look_num = inflate.findViewById(R.id.tv_look_num);
        TextView tv_comment_num = inflate.findViewById(R.id.tv_comment_num);
        TextView tv_baohu_num = inflate.findViewById(R.id.tv_baohu_num);
        TextView tv_kongjun_num = inflate.findViewById(R.id.tv_kongjun_num);
        TextView stv_fish_honor = inflate.findViewById(R.id.stv_fish_honor);
        ImageView iv_socre = inflate.findViewById(R.id.iv_socre);
        View stv_reply_post_tag = inflate.findViewById(R.id.stv_reply_post_tag);

        EaseImageView eiv_team_img = inflate.findViewById(R.id.eiv_team_img);
        TextView tv_team_title = inflate.findViewById(R.id.tv_team_title);
        ImageView iv_team_logo =inflate.findViewById(R.id.iv_team_logo);
        RelativeLayout rl_team_container = inflate.findViewById(R.id.rl_team_container);
        EaseImageView eiv_equipment_img = inflate.findViewById(R.id.eiv_equipment_img);
        TextView tv_equipment_title = inflate.findViewById(R.id.tv_equipment_title);
        LinearLayout ll_root_equipment = inflate.findViewById(R.id.ll_root_equipment);
        FisherInfoBean userinfo = item.getUserinfo();
        View iv_touyi = inflate.findViewById(R.id.iv_touyi);

        // Report layouts use their own shadow view, set explicitly on both branches.
        if (showShadow) {
            iv_touyi.setVisibility(View.VISIBLE);
        } else {
            iv_touyi.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getJinghua_img())) {
            iv_socre.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getJinghua_img()).asBitmap().override(150, 150).into(iv_socre);
        } else {
            iv_socre.setVisibility(View.GONE);
        }

        // The reply-post tag copies the badge's visibility, so it appears only when the features
        // badge image is shown.
        stv_reply_post_tag.setVisibility(iv_socre.getVisibility());
        stv_reply_post_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.openLink((BaseActivity)mContext,"https://h5.app.example/ads/25652.html");
            }
        });
        tv_look_num.setText(String.valueOf(item.getClick()));
        tv_comment_num.setText(String.valueOf(item.getReplycount()));
        tv_baohu_num.setText("爆护" + item.getY_count());
        tv_kongjun_num.setText("空军" + item.getD_count());
        TextView stv_rel_name = inflate.findViewById(R.id.stv_rel_name);
        // Same three label values as the other binders; any other value hides the label.
        switch (userinfo.getReal_cer()) {
            case 1:
                stv_rel_name.setVisibility(View.VISIBLE);
                stv_rel_name.setText("实名");
                break;
            case 2:
                stv_rel_name.setVisibility(View.VISIBLE);
                stv_rel_name.setText("塘主");
                break;
            case 3:
                stv_rel_name.setVisibility(View.VISIBLE);
                stv_rel_name.setText("店主");
                break;

            default:
                stv_rel_name.setVisibility(View.GONE);
                break;
        }
        stv_fish_honor.setText(userinfo.getHonor());
        iv_label.setVisibility(userinfo.getChuanbo() == 0 ? View.GONE : View.VISIBLE);
        boolean is_vip = userinfo.getIs_vip() == 0 ? false : true;
        if (is_vip) {
            tv_name.setTextColor(Color.RED);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        tv_name.setText(userinfo.getNickname());
        tv_lv_label.setText("Lv" + userinfo.getLevel());

        TextView tv_location_time = inflate.findViewById(R.id.tv_location_time);
        // Report rows show only the relative time, without the timeLabelMode suffix, plus " •
        // address" when an address exists.
        if (TextUtils.isEmpty(item.getLocation_address())) {
            tv_location_time.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
        } else {
            tv_location_time.setText(AppUtils2.formatRelativeTime(item.getAdd_time()) + " • " + item.getLocation_address());
        }

        tv_content.setText(item.getContent());

        // Location falls back to the first ext entry's value when there is no fishing name; with
        // neither, the freshly inflated text stays.
        String fishing_name = item.getFishing_name();
        if (TextUtils.isEmpty(fishing_name)) {
            List<DynamicFeedItem.ExtInfo> ext_info = item.getExt_info();
            if (ext_info!=null&&ext_info.size()>0){
                tv_location.setText(ext_info.get(0).getExt_value());
            }
        }else {
            tv_location.setText(fishing_name);
        }

        final DynamicFeedItem.TeamInfo team = item.getTeaminfo();
        // Team card rule matches the other binders: non-null team with level above 0.
        if (team != null && team.getLevel() > 0) {
            rl_team_container.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(team.getLogo()).override(150, 150).into(eiv_team_img);
            tv_team_title.setText(team.getName());
            int score = team.getLevel();
            iv_team_logo.setImageResource(AppUtils2.getInstance().getLevelIcon(score));
            rl_team_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTeamDetail(team.getTeam_id());
                }
            });
        }else {
            rl_team_container.setVisibility(View.GONE);
        }

        // Share card is filled only when there is share info with a non-empty link.
        ShareInfo shareInfo = item.getShare_in_json();
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
            ll_root_equipment.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(shareInfo.img).override(150, 150).into(eiv_equipment_img);
            tv_equipment_title.setText(shareInfo.desc);
        }else {
            ll_root_equipment.setVisibility(View.GONE);
        }
        // Avatar uses a placeholder while loading but, unlike the ad and content paths, no
        // separate error image.
        Glide.with(mContext).load(userinfo.getHeadimg()).override(150, 150)
        .placeholder(R.drawable.un_login_head).into(eiv_head);
    }
}
