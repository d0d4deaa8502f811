/*
 * Binds FieldListBean rows for a RecyclerView. Each row shows either an advertisement card or a
 * venue card, chosen by the bean's is_ads flag. Every constructor reads a JSON list of field types
 * from the "sp_init" preferences and parses it with Gson, and each venue bind looks the bean's
 * fishing type up in that list to fill its label. A venue card fills text, a rating, status
 * badges, a nested three-column picture grid (skipped in layout mode 2) and a nested activity list
 * that the bean's hide flag can collapse to two entries. Tapping a grid picture opens
 * ImagePagerActivity with the grid's URLs and the tapped index.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.widget.GlideRoundTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class ReservoirAdapter extends BaseQuickAdapter<FieldListBean, BaseViewHolder> {
    /**
     * Reassigned on every venue bind, so it only refers to the most recently created nested
     * adapter; each row's RecyclerView keeps the adapter it was given.
     */
    private ShopActivityListAdapter activityAdapter;
    /**
     * The initial empty list is replaced in every constructor by the Gson result, which can be
     * null when the stored string is missing, so convertItem checks for null before looping.
     */
    private List<InitInfoBean.InitData.FieldType> fishingTypes = new ArrayList<>();
    /**
     * Only ever used to make iv_touying visible; when false, convert leaves that view's visibility
     * unchanged.
     */
    private boolean showShadow;
    /**
     * Defaults to 0 unless the two-int constructor is used; the value 2 skips the picture grid and
     * shrinks the row's bottom padding to 1dp.
     */
    private int layoutMode;

    /**
     * Leaves layoutMode at 0 and showShadow false.
     */
    public ReservoirAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        String fType = SPUtils.getInstance("sp_init").getString("Field_TYPE");
        fishingTypes = new Gson().fromJson(fType, new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
        }.getType());
    }

    public ReservoirAdapter(@LayoutRes int layoutResId, int layoutMode) {
        super(layoutResId);
        this.layoutMode = layoutMode;
        String fType = SPUtils.getInstance("sp_init").getString("Field_TYPE");
        fishingTypes = new Gson().fromJson(fType, new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
        }.getType());

    }

    /**
     * Does not call any notify method, so only rows bound after the call pick up the new value.
     */
    public void setShowShadow(boolean show) {
        this.showShadow = show;
    }

    public ReservoirAdapter(@LayoutRes int layoutResId, boolean showShadow) {
        super(layoutResId);
        this.showShadow = showShadow;
        String fType = SPUtils.getInstance("sp_init").getString("Field_TYPE");
        fishingTypes = new Gson().fromJson(fType, new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
        }.getType());

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final FieldListBean bean) {
        if (showShadow)
            baseViewHolder.setVisible(R.id.iv_touying, true);

        LinearLayout llAdRoot = baseViewHolder.getView(R.id.ll_ads_root);
        LinearLayout lladRoot = baseViewHolder.getView(R.id.ll_root);
        // Any is_ads value other than 1 is treated as a venue. Both root layouts are set on every
        // bind, so a recycled holder never keeps the other card type visible.
        if (bean.getIs_ads() != 1) {
            llAdRoot.setVisibility(View.GONE);
            lladRoot.setVisibility(View.VISIBLE);
            convertItem(baseViewHolder, bean);
        } else {
            llAdRoot.setVisibility(View.VISIBLE);
            lladRoot.setVisibility(View.GONE);
            convertAds(baseViewHolder, bean);
        }

    }

    private void convertAds(BaseViewHolder baseViewHolder, FieldListBean bean) {
        TextView tvAdsName = (TextView) baseViewHolder.getView(R.id.tv_ads_name);
        ImageView eiv_ads_head = baseViewHolder.getView(R.id.eiv_ads_head);
        TextView tv_ads_content = (TextView) baseViewHolder.getView(R.id.tv_ads_content);
        ImageView iv_ads_img = (ImageView) baseViewHolder.getView(R.id.iv_ads_img);

        tvAdsName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        tvAdsName.setText(bean.getName());
        // The avatar is decoded at 150x150 px, and un_login_head is shown both while it loads and
        // if loading fails.
        com.bumptech.glide.Glide.with(mContext).load(bean.getThumb()).asBitmap().override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(eiv_ads_head);
        // A colour of 0 is fully transparent, which clears any background behind the avatar.
        eiv_ads_head.setBackgroundColor(0);
        tv_ads_content.setText(bean.getTese());
        // The banner image is shown, sized and loaded only when there is at least one attachment,
        // and only the first attachment is used.
        if (bean.getComment_attach() != null && bean.getComment_attach().size() > 0) {
            iv_ads_img.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_ads_img.getLayoutParams();
            // The banner spans the screen minus 30dp, with height at 0.4 of the width. For
            // example, a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide and 396 px
            // high.
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px((float) 30);
            layoutParams.width = width;
            layoutParams.height = (int) (width * 0.4);
            iv_ads_img.setLayoutParams(layoutParams);
            // The first attachment is loaded with corners rounded by GlideRoundTransform, using 3
            // as its argument.
            com.bumptech.glide.Glide.with(mContext).load(bean.getComment_attach().get(0)).asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 3)}).into(iv_ads_img);
        } else {
            iv_ads_img.setVisibility(View.GONE);
        }
    }

    private void convertItem(BaseViewHolder baseViewHolder, final FieldListBean bean) {
        RecyclerView recyclerDiscount = (RecyclerView) baseViewHolder.getView(R.id.recycle_discount);
        final TextView tvDiscountNum = (TextView) baseViewHolder.getView(R.id.tv_discount_num);

        ImageView iv_field_label = baseViewHolder.getView(R.id.iv_field_label);
        ImageView iv_vip_pri = baseViewHolder.getView(R.id.iv_vip_pri);
        ImageView iv_is_pin = baseViewHolder.getView(R.id.iv_is_pin);
        ImageView iv_pay = baseViewHolder.getView(R.id.iv_pay);
        LinearLayout llLeft = baseViewHolder.getView(R.id.ll_left);
        TextView tv_charge = baseViewHolder.getView(R.id.tv_charge);
        ImageView iv_live_statue = baseViewHolder.getView(R.id.iv_live_statue);
        ImageView picView = baseViewHolder.getView(R.id.eiv_resr_head);

        baseViewHolder.setText(R.id.tv_res_name, bean.getName());
         //水库头像
        com.bumptech.glide.Glide.with(mContext).load(bean.getThumb()).asBitmap().placeholder(R.drawable.img_loading).override(150, 150).fitCenter().into(picView);

        // 0 hides the live icon, 1 shows icon_live_no and 2 shows icon_live_yes; any other value
        // leaves the icon as the holder last had it.
        switch (bean.getIs_live()) {
            case 0:
                iv_live_statue.setVisibility(View.GONE);
                break;
            case 1:
                iv_live_statue.setVisibility(View.VISIBLE);
                iv_live_statue.setImageResource(R.drawable.icon_live_no);
                break;
            case 2:
                iv_live_statue.setVisibility(View.VISIBLE);
                iv_live_statue.setImageResource(R.drawable.icon_live_yes);
                break;
        }
        SimpleRatingBar ratebar = (SimpleRatingBar) baseViewHolder.getView(R.id.ratebar);
        TextView tv_grade = baseViewHolder.getView(R.id.tv_grade);


        // The same float drives both the text and the stars, e.g. 4.5 shows "4.5分" and four and a
        // half stars.
        float score = bean.getScore();
        tv_grade.setText(score + "分");
        ratebar.setRating(score);
        // Cleared before the lookup so a recycled holder never keeps the previous row's type
        // label.
        baseViewHolder.setText(R.id.stv_fisher_type, "");
        if (null != fishingTypes) {
            // The loop does not break, so if several types share an id, the last match wins. If
            // none match, stv_fisher_type is left empty.
            for (InitInfoBean.InitData.FieldType type : fishingTypes) {
                if (type.getId() == bean.getFishing_type()) {
                    baseViewHolder.setText(R.id.stv_fisher_type, type.getValue());
                }
            }
        }
        if (bean.getIs_tehui() == 1) {
            iv_vip_pri.setVisibility(View.VISIBLE);
        } else {
            iv_vip_pri.setVisibility(View.GONE);
        }

        if (bean.getIs_pin() == 1) {
            iv_is_pin.setVisibility(View.VISIBLE);
        } else {
            iv_is_pin.setVisibility(View.GONE);
        }

        // Only one label is shown, checked in the order feitang, fengtang, red, new, jindiao. For
        // example, a bean with both is_red and is_new set to 1 shows field_hot.
        if (bean.getIs_feitang() == 1) {
            iv_field_label.setVisibility(View.VISIBLE);
            iv_field_label.setImageResource(R.drawable.bad_field);
        } else if (bean.getIs_fengtang() == 1) {
            iv_field_label.setVisibility(View.VISIBLE);
            iv_field_label.setImageResource(R.drawable.close_field);
        } else if (bean.getIs_red() == 1) {
            iv_field_label.setVisibility(View.VISIBLE);
            iv_field_label.setImageResource(R.drawable.field_hot);
        } else if (bean.getIs_new() == 1) {
            iv_field_label.setVisibility(View.VISIBLE);
            iv_field_label.setImageResource(R.drawable.field_new);
        } else if (bean.getIs_jindiao() == 1) {
            iv_field_label.setVisibility(View.VISIBLE);
            iv_field_label.setImageResource(R.drawable.icon_nofishing);
        } else {
            iv_field_label.setVisibility(View.GONE);
        }


        baseViewHolder.setText(R.id.tv_time, AppUtils2.formatRelativeTime(bean.getUpdate_time()));
        // An empty or null tese hides the feature text rather than showing a blank line.
        if (TextUtils.isEmpty(bean.getTese())){
            baseViewHolder.setVisible(R.id.tv_feature,false);
        }else {
            baseViewHolder.setVisible(R.id.tv_feature,true);
            baseViewHolder.setText(R.id.tv_feature, bean.getTese());
        }
        baseViewHolder.setText(R.id.tv_location, bean.getAddress());
        // Collapses a doubled unit in the price text, e.g. "20元元/天" becomes "20元/天". Only one of
        // the two replacements is applied, and "元元" is checked first.
        String price = bean.getPrice();
        if (!TextUtils.isEmpty(price)) {
            if (price.contains("元元")) {
                price = price.replace("元元", "元");
            } else if (price.contains("天天")) {
                price = price.replace("天天", "天");
            }
        }
        baseViewHolder.setText(R.id.tv_charge, price);

        baseViewHolder.setText(R.id.tv_distance, bean.getDistance());
        // In layout mode 2 convertPictures is not called and the row's bottom padding becomes 1dp;
        // other padding sides are kept.
        if (layoutMode != 2)
            convertPictures(baseViewHolder, bean);
        else {
            LinearLayout ll_root = baseViewHolder.getView(R.id.ll_root);
            ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), ll_root.getPaddingRight(),
                    SizeUtils.dp2px(1));
        }
        // A new LinearLayoutManager and a new ShopActivityListAdapter are created on every bind of
        // a venue row.
        recyclerDiscount.setNestedScrollingEnabled(false);
        recyclerDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        activityAdapter = new ShopActivityListAdapter(R.layout.item_shop_activity, true);
        recyclerDiscount.setAdapter(activityAdapter);

        // size() is called on this list directly, so the bean must supply a list, which may be
        // empty.
        final List activities = bean.getActivities();
        //判断是否有活动
        final int activityCount = activities.size();
        if (activityCount == 0) {
            baseViewHolder.setVisible(R.id.ll_discount_show, false);
        } else {
            baseViewHolder.setVisible(R.id.ll_discount_show, true);
            LinearLayout ll_discount_show = baseViewHolder.getView(R.id.ll_discount_show);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ll_discount_show.getLayoutParams();
            // The tag, keyed by the view's own id, saves the layout's original top margin the
            // first time the row is bound. Later binds can then restore it after it has been
            // overwritten with -8dp.
            if (ll_discount_show.getTag(R.id.ll_discount_show) == null) {
                ll_discount_show.setTag(R.id.ll_discount_show, layoutParams1.topMargin);
            }
            // With no attachment pictures, the activity block is pulled up by 8dp; otherwise the
            // saved margin is put back. getComment_attach must be non-null here.
            if (bean.getComment_attach().size() == 0) {
                layoutParams1.topMargin = SizeUtils.dp2px(-8);
            } else {
                layoutParams1.topMargin = (Integer) ll_discount_show.getTag(R.id.ll_discount_show);
            }
            ll_discount_show.setLayoutParams(layoutParams1);
            // The count toggle only appears with more than two activities, since the collapsed
            // state already shows two.
            if (activityCount <= 2) {
                tvDiscountNum.setVisibility(View.GONE);
            } else {
                tvDiscountNum.setVisibility(View.VISIBLE);
            }
        }
        // Text and listener are set even when the toggle is hidden, e.g. 5 activities gives
        // "5个活动".
        tvDiscountNum.setText(activityCount + "个活动");
        tvDiscountNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean itself, so the collapsed state survives recycling.
                // notifyDataSetChanged rebinds every row, not only this one.
                bean.setHide(!bean.isHide());
                notifyDataSetChanged();
            }
        });
        // When hide is true the row is collapsed: it shows the down arrow and at most the first
        // two activities. For example, 5 activities show entries 0 and 1. When false, the full
        // list is shown with the up arrow.
        if (bean.isHide()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_tag_arrow);/// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvDiscountNum.setCompoundDrawables(null, null, drawable, null);
            if (activityCount > 2) {
                List tempData = new ArrayList<>();
                tempData.add(activities.get(0));
                tempData.add(activities.get(1));
                activityAdapter.setNewData(tempData);
            } else {
                activityAdapter.setNewData(activities);
            }
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_tag_arrow_up);/// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvDiscountNum.setCompoundDrawables(null, null, drawable, null);
            activityAdapter.setNewData(activities);
        }
    }

    /**
     * Fills the row's picture grid with a fresh three-column GridLayoutManager and an anonymous
     * adapter on every bind.
     */
    private void convertPictures(BaseViewHolder baseViewHolder, FieldListBean item) {
        RecyclerView recyclerPictures = baseViewHolder.getView(R.id.recycle_res_picture);
        recyclerPictures.setNestedScrollingEnabled(false);
        recyclerPictures.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        BaseQuickAdapter<String, BaseViewHolder> adapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, final String s) {
                // The position is captured at bind time and passed to the pager as the starting
                // index.
                final int position = viewHolder.getLayoutPosition();
                final EaseImageView eiv_img = viewHolder.getView(R.id.eiv_img);
                LinearLayout ll_root = viewHolder.getView(R.id.ll_root);
                // Each cell is a square of a quarter of (screen width - 90dp), although the grid
                // has three columns. For example, 1080 px at density 3 gives (1080 - 270) / 4 =
                // 202 px.
                int s1 = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90)) / 4;
                ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
                layoutParams.height = s1;
                layoutParams.width = s1;
                ll_root.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) eiv_img.getLayoutParams();
                layoutParams1.width = s1;
                layoutParams1.height = s1;
                eiv_img.setLayoutParams(layoutParams1);

                // Decoded at 150x150 px with img_loading shown until the load finishes.
                com.bumptech.glide.Glide.with(mContext).load(s).placeholder(R.drawable.img_loading).override(150, 150).into(eiv_img);
                eiv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Lollipop and later the pager opens with a scale-up animation. Half
                        // the image width is used as both the start offset and the start size of
                        // the animation rectangle.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                            Bundle bundle = new Bundle();
                            // The cast requires this adapter's data list to be an ArrayList. Only
                            // the pictures shown in the grid (at most three) are passed to the
                            // pager.
                            bundle.putStringArrayList("image_urls", (ArrayList<String>) getData());
                            bundle.putInt("image_index", position);
                            intent.putExtras(bundle);
                            int location = eiv_img.getWidth() / 2;
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(eiv_img, location, location, location, location);
                            mContext.startActivity(intent, options.toBundle());
                        } else {
                            // On older releases the context must be a BaseActivity for this cast
                            // to succeed.
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), position);
                        }
                    }
                });
            }
        };
        recyclerPictures.setAdapter(adapter2);
        List<String> comment_attach = item.getComment_attach();
        // More than three attachments are trimmed to the first three, so 5 pictures show 3. Lists
        // of three or fewer are handed to the adapter as they are.
        if (comment_attach.size() > 3) {
            List<String> tempData = new ArrayList<>();
            tempData.add(comment_attach.get(0));
            tempData.add(comment_attach.get(1));
            tempData.add(comment_attach.get(2));
            adapter2.setNewData(tempData);
        } else {
            adapter2.setNewData(comment_attach);
        }
    }
}
