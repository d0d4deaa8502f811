/*
 * Renders a list of award-entry posts in a RecyclerView, choosing one of seven row layouts per
 * item. getDefItemViewType picks the type from the post's ad flag and photo count, and convert
 * dispatches on that type to the matching bind method. Every non-ad binder first calls bindHeader
 * for the author, counters, entry details and team row, then lays out its own photos, sizing
 * containers from the screen width. Photo taps open ImagePagerActivity at the tapped index, and in
 * the grid layout a near-stationary tap on the grid opens the post detail, using touch coordinates
 * kept in fields shared by all rows. The adapter's context must be a BaseActivity, because every
 * click handler casts it.
 */
package com.syrinor.app.ui.adapter.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.award.FishingAwardJoinedFisherListBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideRoundTransform;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item supplies its ask_info post, which every binder reads, and its hy_info award record,
 * which bindHeader reads.
 */
public class FishingAwardJoinAdapter extends BaseMultiItemQuickAdapter<FishingAwardJoinedFisherListBean, BaseViewHolder> {

    /**
     * Registers the view-type numbers that getDefItemViewType returns and convert switches on; all
     * three places must stay in step, so adding a layout means changing each of them.
     */
    public FishingAwardJoinAdapter(List<FishingAwardJoinedFisherListBean> data) {
        super(data);
        addItemType(10, R.layout.item_fish_report_pic1);    //一张图片的风格
        addItemType(11, R.layout.item_fish_report_pic2);    //两张图片的风格
        addItemType(12, R.layout.item_fish_report_pic3);    //3张图片的风格
        addItemType(13, R.layout.item_fish_report_pic4);    //4张图片的风格
        addItemType(14, R.layout.item_fish_report_pic5);    //5张图片的风格
        addItemType(15, R.layout.item_fish_report_pic);     //其他数量
        addItemType(20, R.layout.item_ads);    //广告
    }

    /**
     * Ads take priority over photo count: a post with is_ads equal to 1 is type 20 whatever its
     * photos. Otherwise 1 to 5 photos map to types 10 to 14, and any other count, including an
     * empty list, maps to 15, the grid. For example, 7 photos give 15 and 3 photos give 12.
     */
    @Override
    protected int getDefItemViewType(int position) {
        //判断是广告还是普通帖子
        if (mData.size() > position) {
            FishingAwardJoinedFisherListBean joinedFisherListBean = mData.get(position);
            final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
            if (dynamicItem.getIs_ads() == 1) {
                return 20;
            } else {
                List<String> picList = dynamicItem.getPhotolist();
                if (picList != null) {
                    int picCount = picList.size();
                    if (picCount == 1) {
                        return 10;
                    } else if (picCount == 2) {
                        return 11;
                    } else if (picCount == 3) {
                        return 12;
                    } else if (picCount == 4) {
                        return 13;
                    } else if (picCount == 5) {
                        return 14;
                    } else {
                        return 15;
                    }
                }
            }
        }
        // Reached for a null photo list or for a position not backed by mData, leaving the choice
        // to the base adapter.
        return super.getDefItemViewType(position);
    }

    /**
     * Binds type 10, which guarantees at least one photo.
     */
    private void loadSinglePic(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        bindHeader(holder, joinedFisherListBean);

        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
        ImageView mImgLarge = holder.getView(R.id.eiv_pic);
        // The image is 30% of the screen width wide and 80% of that tall: on a 1080 px screen that
        // is 324 by 259 px after the int casts truncate.
        int mRealWidth = (int) (ScreenUtils.getScreenWidth() * 0.3f);
        ViewGroup.LayoutParams params = mImgLarge.getLayoutParams();
        params.height = (int) (mRealWidth * 0.8f);
        params.width = mRealWidth;
        mImgLarge.setLayoutParams(params);


        // Glide decodes at 324 by 324 on that screen, square rather than the view's 0.8 shape.
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(0))
                .override(mRealWidth, mRealWidth)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(mImgLarge);

        mImgLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the photo list to be an ArrayList at runtime, or a
                // ClassCastException is thrown on tap; index 0 opens the pager on this photo, and
                // the other handlers pass their own image's index.
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 0);
            }
        });
    }

    /**
     * Binds type 11: only the container height is set, to 40% of screen width (432 px on a 1080 px
     * screen), and the two images share it as the layout defines.
     */
    private void loadTwoPics(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        bindHeader(holder, joinedFisherListBean);
        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
        ImageView mImgLarge1 = holder.getView(R.id.eiv_pic1);
        ImageView mImgLarge2 = holder.getView(R.id.eiv_pic2);
        LinearLayout ll_container = holder.getView(R.id.ll_pic_container);
        ViewGroup.LayoutParams params = ll_container.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        ll_container.setLayoutParams(params);
        // No override is given here, so Glide sizes the decode from the target view.
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(0))
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(mImgLarge1);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(1))
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(mImgLarge2);

        mImgLarge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 0);
            }
        });
        mImgLarge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 1);
            }
        });
    }

    /**
     * Binds type 12 in a ConstraintLayout container, also 40% of screen width tall; photo indices
     * 0 to 2 exist because type 12 means exactly three photos.
     */
    private void loadThreePics(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        bindHeader(holder, joinedFisherListBean);
        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
        ImageView mImgLarge1 = holder.getView(R.id.eiv_pic1);
        ImageView mImgLarge2 = holder.getView(R.id.eiv_pic2);
        ImageView mImgLarge3 = holder.getView(R.id.eiv_pic3);
        ConstraintLayout ll_container = holder.getView(R.id.const_pic_container);
        ViewGroup.LayoutParams params = ll_container.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        ll_container.setLayoutParams(params);
        // centerCrop fills each cell and crops any overflow; no placeholder or error image is set,
        // unlike the one- and two-photo layouts.
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(0)).centerCrop().into(mImgLarge1);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(1)).centerCrop().into(mImgLarge2);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(2)).centerCrop().into(mImgLarge3);

        mImgLarge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 0);
            }
        });
        mImgLarge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 1);
            }
        });
        mImgLarge3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 2);
            }
        });
    }

    /**
     * Binds type 13 the same way with a container 56% of screen width tall: 604 px on a 1080 px
     * screen, since the cast truncates 604.8.
     */
    private void loadFourPics(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        bindHeader(holder, joinedFisherListBean);
        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
        ImageView mImgLarge1 = holder.getView(R.id.eiv_pic1);
        ImageView mImgLarge2 = holder.getView(R.id.eiv_pic2);
        ImageView mImgLarge3 = holder.getView(R.id.eiv_pic3);
        ImageView mImgLarge4 = holder.getView(R.id.eiv_pic4);
        ConstraintLayout ll_container = holder.getView(R.id.const_pic_container);
        ViewGroup.LayoutParams params = ll_container.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.56f);
        ll_container.setLayoutParams(params);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(0)).centerCrop().into(mImgLarge1);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(1)).centerCrop().into(mImgLarge2);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(2)).centerCrop().into(mImgLarge3);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(3)).centerCrop().into(mImgLarge4);

        mImgLarge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 0);
            }
        });
        mImgLarge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 1);
            }
        });
        mImgLarge3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 2);
            }
        });
        mImgLarge4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 3);
            }
        });
    }

    /**
     * Binds type 14 with a container 60% of screen width tall (648 px at 1080 px); the five images
     * are tied to the ids eiv_pic1 to eiv_pic5 and pager indices 0 to 4.
     */
    private void loadFivePics(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        bindHeader(holder, joinedFisherListBean);
        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
        ImageView mImgLarge1 = holder.getView(R.id.eiv_pic1);
        ImageView mImgLarge2 = holder.getView(R.id.eiv_pic2);
        ImageView mImgLarge3 = holder.getView(R.id.eiv_pic3);
        ImageView mImgLarge4 = holder.getView(R.id.eiv_pic4);
        ImageView mImgLarge5 = holder.getView(R.id.eiv_pic5);
        ConstraintLayout ll_container = holder.getView(R.id.const_pic_container);
        ViewGroup.LayoutParams params = ll_container.getLayoutParams();

        params.height = (int) (ScreenUtils.getScreenWidth() * 0.6f);
        ll_container.setLayoutParams(params);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(0)).centerCrop().into(mImgLarge1);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(1)).centerCrop().into(mImgLarge2);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(2)).centerCrop().into(mImgLarge3);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(3)).centerCrop().into(mImgLarge4);
        Glide.with(mContext).load(dynamicItem.getPhotolist().get(4)).centerCrop().into(mImgLarge5);

        mImgLarge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 0);
            }
        });
        mImgLarge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 1);
            }
        });
        mImgLarge3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 2);
            }
        });
        mImgLarge4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 3);
            }
        });
        mImgLarge5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) dynamicItem.getPhotolist(), 4);
            }
        });
    }


    /**多图模式*/
    private void bindPicGrid(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        // Binds type 15 and convert's default case: a nested 3-column grid whose inner adapter
        // holds the post's photos, plus a touch listener that opens the post detail.
        bindHeader(holder, joinedFisherListBean);
        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();
        RecyclerView mRecyclerView = holder.getView(R.id.recycler_pic);
        // With nested scrolling off, the grid does not scroll on its own inside the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous post's photos or listeners.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter mQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Captured at bind time and used by the click handler as the pager's start index.
                final int layoutPosition = helper.getLayoutPosition();
                ImageView imageView = helper.getView(R.id.iv_picture);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // Each cell is square, a third of the screen minus 20 dp: on a 1080 px screen at
                // density 3 that is 360 − 60 = 300 px, with a 10 dp gap below.
                params.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                params.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                params.bottomMargin = SizeUtils.dp2px(10);
                imageView.setLayoutParams(params);
                // Glide decodes every photo at 300 by 300 px whatever cell size was computed
                // above.
                int imageWidth = 300, imageHeight = 300;  //默认宽高

                int defRes = R.drawable.img_loading;
                Glide.with(mContext).load(item)
                        .override(imageWidth, imageHeight)
                        .placeholder(defRes)
                        .error(R.drawable.picture_load_error)
                        .transform(new GlideRoundTransform(mContext, 2))
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // getData() is the inner adapter's list, the same photo list given to
                            // setNewData; on Lollipop and later the tapped view is passed as well,
                            // earlier versions get only the list and index.
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), layoutPosition, imageView);
                        } else {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), layoutPosition);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mQuickAdapter);
        // Fills the inner adapter after it is attached, so the grid shows this post's photos.
        mQuickAdapter.setNewData(dynamicItem.getPhotolist());
        // 点击图片网格的空白处（移动距离很小）时打开帖子详情
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // Records where the finger went down, in the RecyclerView's coordinates,
                        // for the UP case to compare against.
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        int currentX = (int) event.getX();
                        int currentY = (int) event.getY();
                        // A tap counts only when the finger moved under 8 px on both axes: down at
                        // (100, 50) and up at (105, 54) opens the detail, while up at (100, 60)
                        // does not, because 10 is not under 8.
                        if (Math.abs(currentX - touchDownX) < 8 && Math.abs(currentY - touchDownY) < 8) {
                            LogUtils.e(TAG,"setOnTouchListener");
                            DynamicDetailActivity.showActivity((BaseActivity) mContext, dynamicItem.getAsk_id());
                        }
                        // Reset so that the next gesture is measured from its own DOWN values.
                        touchDownX = touchDownY = 0;
                        break;
                    }

                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and its cells still receive their clicks.
                return false;
            }
        });
    }

    /**
     * Last ACTION_DOWN coordinates, held on the adapter and written by the touch listener of every
     * grid row.
     */
    private int touchDownX, touchDownY;

    /**加载顶部头部信息*/
    private void bindHeader(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        // Fills the parts common to all non-ad layouts, so every photo layout must contain each of
        // these ids; dynamicItem, its userinfo and hy_info are dereferenced without checks and
        // must be non-null.
        EaseImageView eiv_head = holder.getView(R.id.eiv_head);
        TextView tv_lv_label = holder.getView(R.id.tv_lv_label);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView mTvContent = holder.getView(R.id.tv_content);
        TextView mTvLocation = holder.getView(R.id.tv_location);
        TextView mTvLookNum = holder.getView(R.id.tv_look_num);
        TextView mTvCommentNum = holder.getView(R.id.tv_comment_num);
        TextView mTvBaoHu = holder.getView(R.id.tv_baohu_num);
        TextView mTvKongjun = holder.getView(R.id.tv_kongjun_num);
        TextView stv_fish_honor =  holder.getView(R.id.stv_fish_honor);
        ImageView iv_socre = holder.getView(R.id.iv_socre);
        ImageView iv_report_icon = holder.getView(R.id.iv_report_icon);
        TextView tv_check_time = holder.getView(R.id.tv_check_time);
        TextView tv_location_time = holder.getView(R.id.tv_location_time);
        TextView tv_grade = holder.getView(R.id.tv_grade);

        TextView tv_attend = holder.getView(R.id.stv_attend);


        EaseImageView mTeamImg = holder.getView(R.id.eiv_team_img);
        TextView mTvTeamTitle = holder.getView(R.id.tv_team_title);
        ImageView mIvTeamLogo = holder.getView(R.id.iv_team_logo);
        RelativeLayout mrlContainer = holder.getView(R.id.rl_team_container);

        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();

        FishingAwardJoinedFisherListBean.HyInfoBean hy_info = joinedFisherListBean.getHy_info();

        final FisherInfoBean mUserInfo = dynamicItem.getUserinfo();
        // Clicks on stv_attend are routed to the adapter's item child click listener, even though
        // the view is set to GONE on the next line.
        holder.addOnClickListener(R.id.stv_attend);
        tv_attend.setVisibility(View.GONE);
        // Views are recycled, so each text is set on every bind and each visibility is set in both
        // branches of its condition below.
        mTvLookNum.setText(AppUtils2.formatWanCount(dynamicItem.getClick()));
        mTvCommentNum.setText(AppUtils2.formatWanCount(dynamicItem.getReplycount()));
        mTvBaoHu.setText("爆护" + dynamicItem.getY_count());
        mTvKongjun.setText("空军" + dynamicItem.getD_count());
        stv_fish_honor.setVisibility(View.GONE);

        // Any non-zero is_vip counts as VIP and colors the name red; otherwise color_desc is
        // restored so a recycled row does not stay red.
        boolean isVip = dynamicItem.getIs_vip() != 0;
        if (isVip) {
            tv_name.setTextColor(Color.RED);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        tv_name.setText(mUserInfo.getNickname());
        tv_lv_label.setText("Lv" + mUserInfo.getLevel());

        // The entry number and review time come from hy_info, the award record, not from the post
        // itself.
        tv_location_time.setText("参与号码："+hy_info.getNums());
        tv_location_time.setTextColor(Color.RED);

        tv_check_time.setText("审核时间："+hy_info.getCreate_time());

        iv_report_icon.setVisibility(View.GONE);
        tv_grade.setText("报告评级：");

        //评分部分
        if (!TextUtils.isEmpty(dynamicItem.getJinghua_img())) {
            // The score badge shows only when a jinghua_img URL is present, decoded as a bitmap at
            // 150 by 150 px.
            iv_socre.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dynamicItem.getJinghua_img())
                    .asBitmap()
                    .override(150, 150)
                    .into(iv_socre);
        } else {
            iv_socre.setVisibility(View.GONE);
        }

        mTvContent.setText(dynamicItem.getContent());

        //没有钓场名时显示扩展信息的第一项
        String fishingName = dynamicItem.getFishing_name();
        // Without a fishing spot name, the first extension value is shown instead. If there is
        // neither, the text is cleared.
        if (TextUtils.isEmpty(fishingName)) {
            mTvLocation.setText("");
            List<DynamicFeedItem.ExtInfo> extinfos = dynamicItem.getExt_info();
            if (extinfos != null && extinfos.size() > 0) {
                mTvLocation.setText(extinfos.get(0).getExt_value());
            }
        } else {
            mTvLocation.setText(fishingName);
        }
        final DynamicFeedItem.TeamInfo teamInfo = dynamicItem.getTeaminfo();

        // The team row shows only for a team with level above 0; a null team or level 0 hides it,
        // and the level chooses the badge icon.
        if (teamInfo != null && teamInfo.getLevel() > 0) {
            mrlContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(teamInfo.getLogo()).override(150, 150).into(mTeamImg);
            mTvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            mIvTeamLogo.setImageResource(AppUtils2.getInstance().getLevelIcon(level));
            mrlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TeamDetailActivity.class);
                    // The team id is passed under the key team_id, and smoothEntry runs after
                    // startActivity on the same BaseActivity.
                    intent.putExtra("team_id", teamInfo.getTeam_id());
                    mContext.startActivity(intent);
                    ((BaseActivity) mContext).smoothEntry();
                }
            });
        } else {
            mrlContainer.setVisibility(View.GONE);
        }

        // The avatar loads last, with the logged-out head image as placeholder.
        Glide.with(mContext).load(mUserInfo.getHeadimg()).override(150, 150).placeholder(R.drawable.un_login_head).into(eiv_head);
    }

    /**
     * Binds an ad row. With no user info it hides the root and returns.
     */
    private void bindAds(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        // Binds type 20; unlike bindHeader it accepts a null userinfo, hiding the whole row.
        View root = holder.getView(R.id.ll_ads_root);
        TextView tv_name = holder.getView(R.id.tv_ads_name);
        EaseImageView eiv_head = holder.getView(R.id.eiv_ads_head);
        TextView tv_content = holder.getView(R.id.tv_ads_content);
        ImageView iv_cover = holder.getView(R.id.iv_ads_img);

        final DynamicFeedItem dynamicItem = joinedFisherListBean.getAsk_info();

        joinedFisherListBean.getHy_info();

        final FisherInfoBean mUserInfo = dynamicItem.getUserinfo();
        if (mUserInfo == null) {
            root.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored explicitly because a recycled view may have been hidden by an
        // earlier bind.
        root.setVisibility(View.VISIBLE);
        tv_name.setText(mUserInfo.getNickname());
        Glide.with(mContext).load(mUserInfo.getHeadimg()).asBitmap()
                .override(150, 150)
                .placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(eiv_head);
        tv_content.setText(dynamicItem.getContent());
        // The cover uses only the first photo, full width minus 30 dp and 40% of that tall: at
        // 1080 px and density 3, 1080 − 90 = 990 px wide by 396 px.
        if (dynamicItem.getPhotolist() != null && dynamicItem.getPhotolist().size() > 0) {
            iv_cover.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_cover.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            layoutParams.height = (int) (layoutParams.width * 0.4d);
            iv_cover.setLayoutParams(layoutParams);
            Glide.with(mContext).load(dynamicItem.getPhotolist().get(0))
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, 3))
                    .into(iv_cover);
        } else {
            iv_cover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FishingAwardJoinedFisherListBean joinedFisherListBean) {
        // The holder's view type is the one getDefItemViewType chose for this item, so each case
        // matches the layout registered for it in the constructor.
        switch (holder.getItemViewType()) {
            case 10://一张图片
                loadSinglePic(holder, joinedFisherListBean);
                break;
            case 11://两张图片
                loadTwoPics(holder, joinedFisherListBean);
                break;
            case 12://3张图片
                loadThreePics(holder, joinedFisherListBean);
                break;
            case 13://4张图片
                loadFourPics(holder, joinedFisherListBean);
                break;
            case 14://5张图片
                loadFivePics(holder, joinedFisherListBean);
                break;
            case 15://多图模式
                bindPicGrid(holder, joinedFisherListBean);
                break;
            case 20:
                bindAds(holder, joinedFisherListBean);
                break;
            // Also reached for any type the base adapter assigns when getDefItemViewType defers to
            // it.
            default:
                bindPicGrid(holder, joinedFisherListBean);
                break;
        }
    }

}
