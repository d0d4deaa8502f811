/*
 * Binds UserInfo rows for a list of fishers' services, where every row layout holds both an ad
 * block and a service block. convert shows one block and hides the other, depending on is_ads.
 * Service rows fill in name, follow state, level, certification badge, city, last-active or
 * distance text, price, online/offline and service status, comma-separated tags, and a nested
 * three-column photo grid with its own adapter. The flags hideUpdateTime, showSplitLine and
 * displayMode are set through the constructors, and hideUpdateTime also through a setter; all
 * three are read on every bind. Tapping the row, or tapping the photo grid without moving the
 * finger, opens the fisher's detail page. The touch-down position used for that test is kept in
 * two fields shared by all rows.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.UserInfo;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJFlowLayout;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideRoundTransform;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;

/**
 * 1：广告帖子，0：帖子
 */
public class FisherServiceListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * When true, the update-time view is hidden and displayMode has no visible effect on it.
     */
    private boolean hideUpdateTime;
    /**
     * The divider is shown only for rows at layout position above 0, so the first row never gets
     * one.
     */
    private boolean showSplitLine;
    /**
     * Label padding is built from this value: three times it on the sides and once on top and
     * bottom. At density 3 this is 6 px, giving 18 px by 6 px.
     */
    private int itemPadding = SizeUtils.dp2px(2);

    /**
     * 1 shows the distance in the update-time view; any other value, including the default 0,
     * shows the last-active text.
     */
    private int displayMode; //显示模式

    /**
     * Only rows bound after this call see the new value; nothing is rebound here.
     */
    public void setHideUpdateTime(boolean hideUpdateTime) {
        this.hideUpdateTime = hideUpdateTime;
    }

    public FisherServiceListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public FisherServiceListAdapter(@LayoutRes int layoutResId, boolean hideUpdateTime) {
        super(layoutResId);
        this.hideUpdateTime = hideUpdateTime;
    }

    public FisherServiceListAdapter(@LayoutRes int layoutResId, boolean hideUpdateTime, boolean showSplitLine) {
        super(layoutResId);
        this.hideUpdateTime = hideUpdateTime;
        this.showSplitLine = showSplitLine;
    }

    /**
     * This constructor leaves hideUpdateTime and showSplitLine false.
     */
    public FisherServiceListAdapter(@LayoutRes int layoutResId, int displayMode) {
        super(layoutResId);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserInfo item) {
        LinearLayout ll_ads_root = helper.getView(R.id.ll_ads_root);
        LinearLayout ll_root = helper.getView(R.id.ll_root);

        // A null item returns before either block's visibility is touched, so the row keeps
        // whatever a previous binding left in it.
        if (item == null) {
            return;
        }
        // Any is_ads value other than 1 is treated as a normal service row.
        if (item.getIs_ads() != 1) {
            ll_ads_root.setVisibility(View.GONE);
            ll_root.setVisibility(View.VISIBLE);
            bindServiceItem(helper, item);
        } else {
            ll_ads_root.setVisibility(View.VISIBLE);
            ll_root.setVisibility(View.GONE);
            bindAdsItem(helper, item);

        }

    }

    private void bindAdsItem(BaseViewHolder helper, final UserInfo item) {

        int pos = helper.getLayoutPosition();
        TextView tv_ads_name = helper.getView(R.id.tv_ads_name);
        EaseImageView eiv_ads_head = helper.getView(R.id.eiv_ads_head);
        TextView tv_ads_content = helper.getView(R.id.tv_ads_content);
        ImageView iv_ads_img = helper.getView(R.id.iv_ads_img);
        ImageView iv_split_line = helper.getView(R.id.iv_split_line);
        // The same rule is applied in bindServiceItem, so ad and service rows place dividers
        // alike.
        if (showSplitLine && pos > 0) {
            iv_split_line.setVisibility(View.VISIBLE);
        } else {
            iv_split_line.setVisibility(View.GONE);
        }
        // Ad rows use red only when is_vip is exactly 1, while service rows use red for any
        // non-zero value.
        if (item.getIs_vip() == 1) {
            tv_ads_name.setTextColor(Color.RED);
        } else {
            tv_ads_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        tv_ads_name.setText(item.getNickname());
        com.bumptech.glide.Glide.with(mContext).load(item.getHeadimg()).asBitmap().override(150, 150)
                .placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(eiv_ads_head);
        tv_ads_content.setText(item.getServicename());
        // The banner spans the screen width minus 30 dp, and its height is 0.4 of that. For
        // example, 1080 px minus 90 px gives 990 px wide and 396 px high. Only the first photo in
        // the list is shown.
        if (item.getAngel_photolist() != null && item.getAngel_photolist().size() > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_ads_img.getLayoutParams();
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            lp.height = (int) (lp.width * 0.4);
            iv_ads_img.setLayoutParams(lp);
            com.bumptech.glide.Glide.with(mContext).load(item.getAngel_photolist().get(0)).asBitmap().transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 3)}).into(iv_ads_img);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.openLinkWithTitle((BaseActivity) mContext, item.getUrl(), item.getNickname());
                }
            });
        } else {
            // Clearing the image and the click listener stops a recycled row from showing, or
            // opening, the previous ad's picture and link.
            com.bumptech.glide.Glide.clear(iv_ads_img);
            helper.itemView.setOnClickListener(null);
        }


    }

    private void bindServiceItem(BaseViewHolder helper, final UserInfo item) {
        int pos = helper.getLayoutPosition();
        EaseImageView eiv_head = helper.getView(R.id.eiv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_split_line = helper.getView(R.id.iv_split_line);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_location_time = helper.getView(R.id.tv_location_time);
        SuperTextView stv_is_fav = helper.getView(R.id.stv_is_fav);
        TextView tv_update_time = helper.getView(R.id.tv_update_time);
        if (showSplitLine && pos > 0) {
            iv_split_line.setVisibility(View.VISIBLE);
        } else {
            iv_split_line.setVisibility(View.GONE);
        }
        // This load has no placeholder, so until the new image arrives a recycled view can still
        // show the previous head image.
        com.bumptech.glide.Glide.with(mContext).load(item.getHeadimg()).override(150, 150).error(R.drawable.un_login_head).into(eiv_head);
        tv_name.setText(item.getNickname());
        tv_title.setText(item.getServicename());
        if (item.getIs_vip() != 0) {
            tv_name.setTextColor(Color.RED);
        } else {
            tv_name.setTextColor(Color.GRAY);
        }

        // A followed fisher gets a disabled grey button that is not registered as a child click.
        // Only unfollowed rows report taps on the button to the host.
        if (item.getIs_fav()) {
            stv_is_fav.setStrokeColor(Color.GRAY);
            stv_is_fav.setTextColor(Color.GRAY);
            stv_is_fav.setText("已关注");
            stv_is_fav.setEnabled(false);

        } else {
            stv_is_fav.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            stv_is_fav.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            stv_is_fav.setText("+关注");
            stv_is_fav.setEnabled(true);
            helper.addOnClickListener(R.id.stv_is_fav);

        }

        //设置lv标签
        helper.setText(R.id.tv_lv_label, "Lv" + item.getLevel());
        //设置认证信息
        switch (item.getReal_cer()) {
            case 1: //实名认证
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "实名");
                break;
            case 2://塘主认证

                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "塘主");
                break;
            case 3://店主认证
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "店主");
                break;
            // Only real_cer values 1, 2 and 3 show the badge; any other value hides it, so a
            // recycled row does not keep an old badge.
            default:
                helper.setVisible(R.id.stv_rel_name, false);
                break;


        }

        //设置城市区县

        tv_location_time.setText(item.getCity());
        //设置最后上线时间

        boolean isOnline = false;
        long updateTimeMillis = AppUtils2.getInstance().parseDateTimeWithFormat("", item.getLastcheckintime());
        // A check-in less than 1000 * 60 * 60 = 3,600,000 ms (one hour) ago shows "刚刚". Older
        // times go through formatRelativeTime instead. A timestamp later than now also gives a
        // difference under one hour.
        if (System.currentTimeMillis() - updateTimeMillis < 1000 * 60 * 60) {
            isOnline = true;
        }
        String lastTime = isOnline ? "刚刚" : AppUtils2.formatRelativeTime(item.getLastcheckintime());
        if (hideUpdateTime) {
            tv_update_time.setVisibility(View.GONE);
        } else {
            if (displayMode == 1) {
                tv_update_time.setText(item.getDistance());
            } else {
                tv_update_time.setText(lastTime + "活跃");
            }
            tv_update_time.setVisibility(View.VISIBLE);


        }


        helper.setText(R.id.stv_fish_honor, item.getHonor());
        String age = item.getDiaoling();
        // A null or empty fishing-age string hides the age tag instead of showing an empty one.
        if (TextUtils.isEmpty(age)) {
            helper.setVisible(R.id.stv_fish_age, false);
        } else {
            helper.setVisible(R.id.stv_fish_age, true);
            helper.setText(R.id.stv_fish_age, age);
        }

        if (item.getChuanbo() != 0) { //是否船钓
            helper.setVisible(R.id.iv_label, true);
        } else {
            helper.setVisible(R.id.iv_label, false);
        }
        String price = item.getPrice();

        // Only a trailing ".00" or ".0" is cut, at the last ".0": "12.00" and "12.0" become "12",
        // while "12.50" stays as it is. The result is followed by the unit_bi string, "/" and the
        // item's unit.
        if (price.endsWith(".00") || price.endsWith(".0")) {
            price = price.substring(0, price.lastIndexOf(".0"));
        }
        helper.setText(R.id.tv_charge, price + mContext.getResources().getString(R.string.unit_bi) + "/" + item.getUnit());
        TextView stv_online_type = helper.getView(R.id.stv_online_type);
        // Only serviceinfotype 1 shows "线上"; every other value shows "线下".
        if (1 == (item.getServiceinfotype())) {
            stv_online_type.setText("线上");
        } else {
            stv_online_type.setText("线下");
        }


        //开坛授技

        TextView tv_service_status = helper.getView(R.id.tv_service_status);
        if (item.getIs_service() == 1) {
            tv_service_status.setText("开坛授技");
            tv_service_status.setTextColor(Color.parseColor("#a0de72"));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_is_service);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
            tv_service_status.setCompoundDrawables(drawable, null, null, null);

        } else {
            tv_service_status.setText("闭关修炼");
            tv_service_status.setTextColor(Color.parseColor("#888888"));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_no_service);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
            tv_service_status.setCompoundDrawables(drawable, null, null, null);
        }


        //帮助收入
        helper.setText(R.id.tv_help, "帮助" + item.getBangzhucount() + "人")
                .setText(R.id.tv_income, "收入" + item.getOrdercount() + "笔");

        JJFlowLayout jjFlowLayout = helper.getView(R.id.flowlayout);
        String labels = item.getLabels();
        if (!TextUtils.isEmpty(labels)) {
            jjFlowLayout.setVisibility(View.VISIBLE);
            // Labels are split on commas, so "a,b" becomes two TextViews.
            String[] labelGrups = labels.split(",");
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One MarginLayoutParams object is given to every label, so all labels share the same
            // 5 dp margins on every side.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(tvParams);
            // The flow layout is recycled with the row, so its old labels must be removed first or
            // each bind would add more.
            jjFlowLayout.removeAllViews();
            for (int i = 0; i < labelGrups.length; i++) {
                TextView tv = new TextView(mContext);
                int margin = SizeUtils.dp2px(5);

                lp.leftMargin = margin;
                lp.rightMargin = margin;
                lp.topMargin = margin;
                lp.bottomMargin = margin;
                tv.setPadding(itemPadding * 3, itemPadding, itemPadding * 3, itemPadding);
                tv.setLayoutParams(lp);
                tv.setText(labelGrups[i]);
                tv.setTextSize(10);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                tv.setBackgroundResource(R.drawable.shape_corner_stgray);
                jjFlowLayout.addView(tv);


            }


        } else {
            jjFlowLayout.setVisibility(View.GONE);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));


            }
        });
        helper.setOnClickListener(R.id.fl_pic_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A new adapter for the item's photos is created on every bind and placed into the row's
        // grid below.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                final int index = baseViewHolder.getLayoutPosition();
                ImageView imageView = baseViewHolder.getView(R.id.iv_picture);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // Each cell is square, a third of the screen width minus 20 dp. For example, at
                // 1080 px and density 3 that is 360 - 60 = 300 px.
                lp.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                lp.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                lp.bottomMargin = SizeUtils.dp2px(10);
                imageView.setLayoutParams(lp);
                com.bumptech.glide.Glide.with(mContext).load(s).override(350, 350).placeholder(R.drawable.img_loading).error(R.drawable.picture_load_error).transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 2)}).into(imageView);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // On API 21 and above the tapped ImageView is also handed to the pager.
                        // Both calls cast getData() to ArrayList, so the photo list must be an
                        // ArrayList.
                        if (Build.VERSION.SDK_INT >= 21) {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), index, imageView);

                        } else {
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), index);
                        }
                    }
                });

            }
        };
        adapter.setNewData(item.getAngel_photolist());
        RecyclerView picRecycle = helper.getView(R.id.recycle_fish_picture);
        // Turning off nested scrolling lets the outer list do all the scrolling while the grid
        // only lays out the photos.
        picRecycle.setNestedScrollingEnabled(false);
        picRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        picRecycle.setAdapter(adapter);
        // The listener returns false, so the grid and its cells still get every event. It records
        // where the finger went down and, on lift, treats it as a tap if the finger moved less
        // than 8 px on each axis. For example, down at (100,50) and up at (105,56) opens the
        // detail page, but up at (110,50) does not.
        picRecycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int x;
                int y;
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int) event.getX();
                        touchDownY = (int) event.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:


                        break;
                    case MotionEvent.ACTION_UP:
                        x = (int) event.getX();
                        y = (int) event.getY();
                        // a tap without noticeable movement opens the fisher's detail page
                        if (Math.abs(x - touchDownX) < 8 && Math.abs(y - touchDownY) < 8) {
                            LogUtils.e(BaseQuickAdapter.TAG, "setOnTouchListener");
                            FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));


                        }

                        // Both coordinates are reset after every lift, since the same fields serve
                        // every row's grid.
                        touchDownX = 0;
                        touchDownY = 0;

                        break;
                    default:


                        break;
                }

                return false;
            }
        });
        // Taps on the grid's own area, not on a photo cell, also open the fisher's detail page.
        picRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(item.getUserid()));

            }
        });


    }

    /**
     * These are shared by all rows of this adapter: they are written on ACTION_DOWN and reset on
     * ACTION_UP by whichever grid is touched.
     */
    int touchDownX = 0;
    int touchDownY = 0;

}
