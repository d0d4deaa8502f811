/*
 * Binds a RecyclerView feed of posts, choosing one of seven row layouts per item: an ad row, exact
 * layouts for one to five photos, and a three-column nested grid for any other photo count.
 * getDefItemViewType maps each item to a type code, and convert sends that code to a binder. Every
 * photo binder first calls bindCommonInfo to fill author, counters, location, team and lottery
 * status, then sizes its own image area from the screen width. Photo taps open ImagePagerActivity
 * at the tapped index. The showLotteryStatus flag and the downX/downY touch origin are adapter
 * fields shared by all rows.
 */
package com.syrinor.app.ui.adapter;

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
 * mContext must be a BaseActivity, because every click handler below casts it to one.
 */
public class FishReportAdapter extends BaseMultiItemQuickAdapter<DynamicFeedItem, BaseViewHolder> {

    /**
     * Type codes 10 to 14 stand for one to five photos, 15 for the grid and 20 for ads;
     * getDefItemViewType and convert must use these same numbers.
     */
    public FishReportAdapter(List<DynamicFeedItem> list) {
        super(list);

        addItemType(10, R.layout.item_fish_report_pic1);
        addItemType(11, R.layout.item_fish_report_pic2);
        addItemType(12, R.layout.item_fish_report_pic3);
        addItemType(13, R.layout.item_fish_report_pic4);
        addItemType(14, R.layout.item_fish_report_pic5);
        addItemType(15, R.layout.item_fish_report_pic);
        addItemType(20, R.layout.item_ads);
    }
    @Override
    protected int getDefItemViewType(int position) {
        // Positions at or past the data size get the base class's type.
        if(mData.size()>position){
            DynamicFeedItem item = mData.get(position);
            // The ad flag is checked before the photos, so an ad with photos still gets the ad
            // layout.
            if(item.getIs_ads()==1) return 20;
            List<String> photolist = item.getPhotolist();
            // A null photo list skips the size mapping and falls through to the base class's type.
            if(photolist!=null){
                int size = photolist.size();
                if(size==1){
                    return 10;
                }else if(size==2){
                    return 11;
                }else if(size==3){
                    return 12;
                }else if(size==4){
                    return 13;
                }else if(size==5){
                    return 14;
                }else{
                    // Covers sizes 0 and 6 or more, so an empty but non-null list also gets the
                    // grid layout.
                    return 15;
                }
            }

        }
        return super.getDefItemViewType(position);
    }

    /**
     * The image is sized from the screen width, not from the photo: with a 1080 px screen, width =
     * 1080 * 0.3 = 324 and height = (int) (324 * 0.8) = 259.
     */
    private void bindSinglePic(BaseViewHolder holder, DynamicFeedItem item) {
        bindCommonInfo(holder, item);
        EaseImageView imageView = holder.getView(R.id.eiv_pic);
        int width = (int) (ScreenUtils.getScreenWidth() * 0.3f);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (width * 0.8f);
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);

        // Glide loads a 324 x 324 bitmap for the 324 x 259 view in that example. Index 0 exists
        // because type 10 is chosen only for a one-photo list.
        Glide.with(mContext).load(item.getPhotolist().get(0))
                .override(width, width)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to ArrayList needs the feed item to hold its photos in an ArrayList.
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
    }

    /**
     * Only the container height is set here: 0.4 of the screen width, for example 432 px on a 1080
     * px screen. The two images take their widths from the layout.
     */
    private void bindTwoPics(BaseViewHolder holder, DynamicFeedItem item) {
        bindCommonInfo(holder, item);
        EaseImageView imageView1 = holder.getView(R.id.eiv_pic1);
        EaseImageView imageView2 = holder.getView(R.id.eiv_pic2);
        LinearLayout linearLayout = holder.getView(R.id.ll_pic_container);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        linearLayout.setLayoutParams(layoutParams);
        // Indexes 0 and 1 exist because type 11 is chosen only for a list of exactly two photos.
        Glide.with(mContext).load(item.getPhotolist().get(0))
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(imageView1);
        Glide.with(mContext).load(item.getPhotolist().get(1))
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .into(imageView2);
        // Each image opens the pager at its own index, so tapping the second photo starts the
        // pager on photo 1.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });
    }

    /**
     * The container height is 0.4 of the screen width, as for two photos. The layout places the
     * three images inside it.
     */
    private void bindThreePics(BaseViewHolder holder, DynamicFeedItem item) {
        bindCommonInfo(holder, item);
        EaseImageView imageView1 = holder.getView(R.id.eiv_pic1);
        EaseImageView imageView2 = holder.getView(R.id.eiv_pic2);
        EaseImageView imageView3 = holder.getView(R.id.eiv_pic3);
        ConstraintLayout constraintLayout = holder.getView(R.id.const_pic_container);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        constraintLayout.setLayoutParams(layoutParams);

        // These loads use centerCrop and set no placeholder or error drawable, unlike the one- and
        // two-photo rows.
        Glide.with(mContext).load(item.getPhotolist().get(0)).centerCrop().into(imageView1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).centerCrop().into(imageView2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).centerCrop().into(imageView3);

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
            }
        });
    }

    /**
     * The container is taller for four photos: 1080 * 0.56 = 604.8, truncated to 604 px.
     */
    private void bindFourPics(BaseViewHolder holder, DynamicFeedItem item) {
        bindCommonInfo(holder, item);
        EaseImageView imageView1 = holder.getView(R.id.eiv_pic1);
        EaseImageView imageView2 = holder.getView(R.id.eiv_pic2);
        EaseImageView imageView3 = holder.getView(R.id.eiv_pic3);
        EaseImageView imageView4 = holder.getView(R.id.eiv_pic4);
        ConstraintLayout constraintLayout = holder.getView(R.id.const_pic_container);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.56f);
        constraintLayout.setLayoutParams(layoutParams);

        // Type 13 guarantees exactly four entries, so indexes 0 to 3 are in range.
        Glide.with(mContext).load(item.getPhotolist().get(0)).centerCrop().into(imageView1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).centerCrop().into(imageView2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).centerCrop().into(imageView3);
        Glide.with(mContext).load(item.getPhotolist().get(3)).centerCrop().into(imageView4);

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 3);
            }
        });
    }

    /**
     * Five photos get 0.6 of the screen width as container height, for example 648 px on a 1080 px
     * screen.
     */
    private void bindFivePics(BaseViewHolder holder, DynamicFeedItem item) {
        bindCommonInfo(holder, item);
        EaseImageView imageView1 = holder.getView(R.id.eiv_pic1);
        EaseImageView imageView2 = holder.getView(R.id.eiv_pic2);
        EaseImageView imageView3 = holder.getView(R.id.eiv_pic3);
        EaseImageView imageView4 = holder.getView(R.id.eiv_pic4);
        EaseImageView imageView5 = holder.getView(R.id.eiv_pic5);
        ConstraintLayout constraintLayout = holder.getView(R.id.const_pic_container);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.6f);
        constraintLayout.setLayoutParams(layoutParams);

        // Type 14 guarantees exactly five entries, so indexes 0 to 4 are in range.
        Glide.with(mContext).load(item.getPhotolist().get(0)).centerCrop().into(imageView1);
        Glide.with(mContext).load(item.getPhotolist().get(1)).centerCrop().into(imageView2);
        Glide.with(mContext).load(item.getPhotolist().get(2)).centerCrop().into(imageView3);
        Glide.with(mContext).load(item.getPhotolist().get(3)).centerCrop().into(imageView4);
        Glide.with(mContext).load(item.getPhotolist().get(4)).centerCrop().into(imageView5);

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 0);
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 1);
            }
        });

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 2);
            }
        });

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 3);
            }
        });

        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) item.getPhotolist(), 4);
            }
        });
    }

    /**
     * The touch origin lives on the adapter, not on each row, so all grid rows share one pair of
     * fields. Every ACTION_DOWN overwrites them.
     */
    private int downX;
    private int downY;
    /**
     * Read by bindCommonInfo on every bind. It is changed only through setShowLotteryStatus, which
     * also rebinds all rows.
     */
    private boolean showLotteryStatus;

    /**
     * Used for photo counts other than one to five. A fresh GridLayoutManager and inner adapter
     * are created on every bind, so nothing from a recycled row's grid carries over.
     */
    private void bindPicGrid(BaseViewHolder holder, final DynamicFeedItem item) {
        bindCommonInfo(holder, item);
        RecyclerView recyclerView = holder.getView(R.id.recycler_pic);
        // Turning off nested scrolling keeps the inner grid from taking scroll gestures away from
        // the outer feed list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The position is read when the cell is bound, and the click handler uses that
                // captured value.
                final int position = helper.getLayoutPosition();
                ImageView imageView = helper.getView(R.id.iv_picture);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // Each cell is a third of the screen minus 20 dp. On a 1080 px screen at density
                // 3, this is 360 - 60 = 300 px square, with a 10 dp bottom margin.
                layoutParams.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                layoutParams.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                layoutParams.bottomMargin = SizeUtils.dp2px(10);
                imageView.setLayoutParams(layoutParams);

                // Every grid photo is loaded at a fixed 300 x 300, whatever the cell size, and
                // given rounded corners.
                Glide.with(mContext).load(item)
                        .override(300, 300)
                        .placeholder(R.drawable.img_loading)
                        .error(R.drawable.picture_load_error)
                        .transform(new GlideRoundTransform(mContext, 2))
                        .into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 21 and above the tapped ImageView is passed to the pager as well.
                        // getData() here is the inner adapter's list, the same photo list set
                        // below.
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
        // The inner adapter is attached before its data is set, so the grid fills from the post's
        // photo list in one pass.
        adapter.setNewData(item.getPhotolist());

        // a tap (little movement between down and up) on the grid opens the detail page
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The down position is stored in view pixels, truncated to int, for
                        // comparison on ACTION_UP.
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int nowX = (int) event.getX();
                        int nowY = (int) event.getY();
                        int offsetX = Math.abs(nowX - downX);
                        int offsetY = Math.abs(nowY - downY);
                        // Both axes must move less than 8 px. For example, down at (100, 50) and
                        // up at (105, 56) gives offsets 5 and 6 and opens the detail page. Up at
                        // (100, 60) gives an offset of 10 on Y and does nothing.
                        if (offsetX < 8 && offsetY < 8) {
                            LogUtils.e(TAG, "setOnTouchListener");
                            DynamicDetailActivity.showActivity((BaseActivity) mContext, item.getAsk_id());
                        }
                        // The origin is reset after every up, whether or not it counted as a tap.
                        downX = 0;
                        downY = 0;
                        break;
                }
                // Returning false does not consume the event, so the RecyclerView and its cells
                // still scroll and still receive their own clicks.
                return false;
            }
        });
    }

    /**
     * Shared by all photo layouts. It reads the author from item.getUserinfo() with no null check,
     * so photo rows need a non-null userinfo; only the ad binder handles a missing one.
     */
    private void bindCommonInfo(BaseViewHolder holder, DynamicFeedItem item) {
        EaseImageView eiv_head = holder.getView(R.id.eiv_head);
        TextView tv_lv_label = holder.getView(R.id.tv_lv_label);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_location = holder.getView(R.id.tv_location);
        TextView tv_look_num = holder.getView(R.id.tv_look_num);
        TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
        TextView tvBaohuNumber = holder.getView(R.id.tv_baohu_num);
        TextView tvKongjunNumber = holder.getView(R.id.tv_kongjun_num);
        TextView mSttTag = holder.getView(R.id.stv_fish_honor);
        final ImageView ivSocre = holder.getView(R.id.iv_socre);
        TextView mTvGrade = holder.getView(R.id.tv_grade);


        EaseImageView avatarImage = holder.getView(R.id.eiv_team_img);
        TextView nameTv = holder.getView(R.id.tv_team_title);
        ImageView levelFlagImg = holder.getView(R.id.iv_team_logo);
        final RelativeLayout teamContainer = holder.getView(R.id.rl_team_container);
        TextView stvReplyPostTag = holder.getView(R.id.stv_reply_post_tag);


        // These ids are registered as child clicks, so taps on them go to the host's item-child
        // click listener, not to a handler here.
        holder.addOnClickListener(R.id.iv_socre);
        holder.addOnClickListener(R.id.iv_report_icon);

        final FisherInfoBean userinfo = item.getUserinfo();

        holder.addOnClickListener(R.id.stv_attend);

        // The lottery status appears only when the flag is on and the signed-in user's id equals
        // the post author's id. Every other row hides the label.
        if(showLotteryStatus&&AppUtils2.getInstance().getUserId()==(userinfo.getUserid())) {
            int state = item.getHy_state();
            String hyResult = null;
            // This default color stays in effect for any state the switch does not list.
            int color = R.color.star_bg_color;
            switch (state) {
                case 0:
                    hyResult = "进行中";
                    color = R.color.star_bg_color;
                    break;
                case 1:
                    hyResult = "待揭晓";
                    color = R.color.star_bg_color;
                    break;
                case 3:
                    hyResult = "恭喜您，中奖了！";
                    color = R.color.red;
                    break;
                case 2:
                    hyResult = "很遗憾，未中奖！";
                    color = R.color.star_bg_color;
                    break;
                // State -1 picks between two labels based on rating: a negative star value gives
                // one label, and zero or more gives the other.
                case -1:
                    hyResult = item.getStar() < 0 ? "暂未评级": "未入围";
                    color = R.color.color_desc;
                    break;
            }

            // A state outside 0, 1, 2, 3 and -1 leaves hyResult null. The label is still shown,
            // with empty text in the default color.
            mTvGrade.setText(hyResult);
            mTvGrade.setTextColor(mContext.getResources().getColor(color));
            mTvGrade.setVisibility(View.VISIBLE);
        } else {
            mTvGrade.setVisibility(View.GONE);
        }


        // The badge image needs both a non-empty URL and a star value of at least 0. Otherwise it
        // is hidden, so a recycled row does not keep an old badge.
        if (!TextUtils.isEmpty(item.getJinghua_img())&&item.getStar()>=0) {
            ivSocre.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getJinghua_img()).asBitmap().override(150, 150).into(ivSocre);
        } else {
            ivSocre.setVisibility(View.GONE);
        }
        tv_look_num.setText(AppUtils2.formatWanCount(item.getClick()));
        tv_comment_num.setText(AppUtils2.formatWanCount(item.getReplycount()));
        // The two counters are shown as a fixed prefix followed by the raw count, with no
        // formatting.
        tvBaohuNumber.setText("爆护" + item.getY_count());
        tvKongjunNumber.setText("空军" + item.getD_count());

        // Certification codes 1, 2 and 3 show the badge with a different label each. Any other
        // value hides it.
        switch (userinfo.getReal_cer()) {
            case 1:
                holder.setVisible(R.id.stv_rel_name, true);
                holder.setText(R.id.stv_rel_name, "实名");
                break;
            case 2:
                holder.setVisible(R.id.stv_rel_name, true);
                holder.setText(R.id.stv_rel_name, "塘主");
                break;
            case 3:
                holder.setVisible(R.id.stv_rel_name, true);
                holder.setText(R.id.stv_rel_name, "店主");
                break;
            default:
                holder.setVisible(R.id.stv_rel_name, false);
                break;
        }

        mSttTag.setText(userinfo.getHonor());
        // Any non-zero is_vip value counts as VIP and turns the name red.
        boolean vip = (item.getIs_vip()) == 0 ? false : true;
        if (vip) {
            tv_name.setTextColor(Color.RED);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        tv_name.setText(userinfo.getNickname());
        tv_lv_label.setText("Lv" + userinfo.getLevel());

        // The time is always shown as relative time plus a fixed suffix. The address is added
        // after a " • " separator only when it is non-empty.
        if (TextUtils.isEmpty(item.getLocation_address())) {
            holder.setText(R.id.tv_location_time, AppUtils2.formatRelativeTime(item.getAdd_time()) + "发布");
        } else {
            holder.setText(R.id.tv_location_time, AppUtils2.formatRelativeTime(item.getAdd_time()) + "发布" + " • " + item.getLocation_address());
        }

        tv_content.setText(item.getContent());
        // falls back to the first ext info value when there is no fishing spot name
        String fishing_name = item.getFishing_name();
        // With no spot name and no ext info, the text is set to "" so a recycled row does not show
        // the previous post's location.
        if (TextUtils.isEmpty(fishing_name)) {
            List<DynamicFeedItem.ExtInfo> ext_infos = item.getExt_info();
            if (ext_infos != null && ext_infos.size() > 0) {
                tv_location.setText(ext_infos.get(0).getExt_value());
            } else {
                tv_location.setText("");
            }
        } else {
            tv_location.setText(fishing_name);
        }
        final DynamicFeedItem.TeamInfo teamInfo = item.getTeaminfo();
        // The team block shows only for a non-null team with a level above 0. A level of 0 or
        // below hides it just like a missing team.
        if (null == teamInfo || teamInfo.getLevel() <= 0) {
            teamContainer.setVisibility(View.GONE);
        } else {
            teamContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(teamInfo.getLogo()).override(150, 150).into(avatarImage);
            nameTv.setText(teamInfo.getName());
            // update logo
            int level = teamInfo.getLevel();
            levelFlagImg.setImageResource(AppUtils2.getInstance().getLevelIcon(level));

            // The listener captures this row's teamInfo, so a tap always opens the team bound
            // here. The team id travels as the "team_id" extra, and smoothEntry is called on the
            // activity after startActivity.
            teamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TeamDetailActivity.class);
                    intent.putExtra("team_id", teamInfo.getTeam_id());
                    mContext.startActivity(intent);
                    ((BaseActivity) mContext).smoothEntry();
                }
            });
        }


        // The avatar shows the logged-out head drawable as a placeholder while it loads.
        Glide.with(mContext).load(userinfo.getHeadimg()).override(150, 150).placeholder(R.drawable.un_login_head).into(eiv_head);
    }

    /**
     * Binds an ad row. With no userinfo it hides the root and returns.
     */
    private void bindAdsItem(BaseViewHolder holder, DynamicFeedItem item) {
        // Ad rows do not call bindCommonInfo; they use their own view ids.
        View root = holder.getView(R.id.ll_ads_root);
        TextView nick = holder.getView(R.id.tv_ads_name);
        EaseImageView head = holder.getView(R.id.eiv_ads_head);
        TextView content = holder.getView(R.id.tv_ads_content);
        ImageView img = holder.getView(R.id.iv_ads_img);

        FisherInfoBean userinfo = item.getUserinfo();

        if(userinfo==null) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);


        nick.setText(userinfo.getNickname());
        Glide.with(mContext).load(userinfo.getHeadimg()).asBitmap().override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(head);
        content.setText(item.getContent());

        // The ad image is shown only when the photo list is non-null and non-empty, and only its
        // first photo is used.
        if(item.getPhotolist()!=null&&item.getPhotolist().size()>0){
            img.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            // The width is the screen minus 30 dp, and the height is 40 % of that: on a 1080 px
            // screen at density 3, 1080 - 90 = 990 wide and 396 tall.
            layoutParams.width = ScreenUtils.getScreenWidth()-SizeUtils.dp2px(30);
            layoutParams.height = (int) (layoutParams.width*0.4);
            img.setLayoutParams(layoutParams);

            Glide.with(mContext).load(item.getPhotolist().get(0)).asBitmap().transform(new GlideRoundTransform(mContext,3)).into(img);
        } else {
            // Clearing the Glide request before removing the drawable stops a pending load from a
            // recycled row from filling this hidden view later.
            Glide.clear(img);
            img.setImageDrawable(null);
            img.setVisibility(View.GONE);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicFeedItem item) {
        // Dispatches on the holder's view type. The default branch covers type 15 and any type the
        // base class returned, so those rows are bound as a photo grid.
        switch (helper.getItemViewType()) {
            case 10:
                bindSinglePic(helper, item);
                break;
            case 11:
                bindTwoPics(helper, item);
                break;
            case 12:
                bindThreePics(helper, item);
                break;
            case 13:
                bindFourPics(helper, item);
                break;
            case 14:
                bindFivePics(helper, item);
                break;
            case 20:
                bindAdsItem(helper, item);
                break;
            default:
                bindPicGrid(helper, item);
                break;
        }
    }

    /**
     * Rebinds every row, since only bindCommonInfo reads the flag and no row updates on its own.
     */
    public void setShowLotteryStatus(boolean showLotteryStatus) {
        this.showLotteryStatus = showLotteryStatus;
        this.notifyDataSetChanged();
    }
}
