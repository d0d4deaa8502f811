/*
 * Binds list rows that are either field entries or ad entries into one shared row layout, choosing
 * between them by the item's is_ads flag. Each constructor decodes the field-type table from the
 * "sp_init" preferences, and field rows look up their type label in it. convert hides all three
 * containers and then shows either the field block through bindField or the ad block through
 * bindAds. The field block builds two nested lists, a three-column picture grid and an activity
 * list. The activity list's collapsed state is stored on the item itself, so it survives rebinds
 * through notifyDataSetChanged.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.widget.GlideRoundTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class ReservoirAdmobAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    /**
     * Replaced in every constructor by the decoded preference value, which may be null; bindField
     * checks for null before looping.
     */
    private List<InitInfoBean.InitData.FieldType> fieldTypes = new ArrayList<>();
    /**
     * Reassigned on every bindField call, so it refers only to the grid adapter of the most
     * recently bound field row.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imageAdapter;
    /**
     * Like imageAdapter, replaced on every bindField call by a fresh activity adapter for that
     * row.
     */
    private ShopActivityListAdapter activityAdapter;
    /**
     * Set only by the boolean constructor; when true, convert makes iv_touying visible on each
     * bound row.
     */
    private boolean showOverlay;
    /**
     * Set only by the int constructor. A value of 1 suppresses the pay icon and pay click handling
     * in bindField; the default 0 leaves both enabled for items whose is_pay is 1.
     */
    private int payMode;

    /**
     * Single-layout constructor, which leaves showOverlay false and payMode 0.
     */
    public  ReservoirAdmobAdapter(@LayoutRes int layoutResId){
        super(layoutResId);
        Gson gson = new Gson();
        // The TypeToken captures the generic List<FieldType> type, so Gson builds FieldType
        // elements rather than untyped maps.
        fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"), new TypeToken<List<InitInfoBean.InitData.FieldType>>() {}.getType());
    }
    public  ReservoirAdmobAdapter(@LayoutRes int layoutResId,boolean showOverlay){
        super(layoutResId);
        this.showOverlay = showOverlay;
        Gson gson = new Gson();
        fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"), new TypeToken<List<InitInfoBean.InitData.FieldType>>() {}.getType());
    }
    public  ReservoirAdmobAdapter(@LayoutRes int layoutResId,int payMode){
        super(layoutResId);
        this.payMode = payMode;
        Gson gson = new Gson();
        fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"), new TypeToken<List<InitInfoBean.InitData.FieldType>>() {}.getType());
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (showOverlay)
            helper.setVisible(R.id.iv_touying, true);
        FrameLayout flAdmobContainer = helper.getView(R.id.fl_admob_container);
        LinearLayout llAdsRoot = helper.getView(R.id.ll_ads_root);
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        // Every container is hidden first because row views are recycled; without this, a row that
        // last showed an ad would keep its ad block when rebound to a field. fl_admob_container
        // stays hidden in this method.
        flAdmobContainer.setVisibility(View.GONE);
        llAdsRoot.setVisibility(View.GONE);
        llRoot.setVisibility(View.GONE);
        FieldListBean fieldAdsBean = (FieldListBean) item;
        // Any is_ads value other than 1, including 0, renders the row as a field.
        if (fieldAdsBean.getIs_ads()!=1){
            llRoot.setVisibility(View.VISIBLE);
            bindField(helper,fieldAdsBean);
        }else {
            llAdsRoot.setVisibility(View.VISIBLE);
            bindAds(helper,fieldAdsBean);
        }
    }
    /**
     * Fills the ad block with the name, a 150x150 thumb that falls back to the logged-out head
     * image, the getTese text, and a banner taken from the first comment_attach entry.
     */
    private void bindAds(BaseViewHolder helper, FieldListBean fieldAdsBean) {
        TextView nameTextView = helper.getView(R.id.tv_ads_name);
        EaseImageView hearImg = helper.getView(R.id.eiv_ads_head);
        TextView noticeAllTextView = helper.getView(R.id.tv_ads_content);
        ImageView noticeImg = helper.getView(R.id.iv_ads_img);
        nameTextView.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        nameTextView.setText(fieldAdsBean.getName());
        Glide.with(mContext)
                .load(fieldAdsBean.getThumb())
                .asBitmap()
                .override(150,150)
                .placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(hearImg);
        hearImg.setBackgroundColor(Color.TRANSPARENT);
        noticeAllTextView.setText(fieldAdsBean.getTese());
        if (fieldAdsBean.getComment_attach()!=null && fieldAdsBean.getComment_attach().size()>0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) noticeImg.getLayoutParams();
            // Banner width is the screen width minus 30dp, and its height is 40% of that width;
            // for example, a 1080px screen at density 3 gives 1080 - 90 = 990px wide and 396px
            // high.
            linearParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            linearParams.height = (int) (linearParams.width * 0.4);
            noticeImg.setLayoutParams(linearParams);
            Glide.with(mContext)
                    .load(fieldAdsBean.getComment_attach().get(0))
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, 3))
                    .into(noticeImg);
        } else {
            // Clearing cancels any pending load on this recycled view, so a previous row's banner
            // cannot appear after the rebind, and the view is left empty.
            Glide.clear(noticeImg);
            noticeImg.setImageDrawable(null);
        }
    }

    /**
     * Fills the field block: header data, the live and pay icons, score, type label, flag icons,
     * text fields, a grid of up to three pictures and the activity list with its collapse toggle.
     */
    private void bindField(BaseViewHolder helper, final FieldListBean fieldListBean) {
        RecyclerView picturesRecycler = helper.getView(R.id.recycle_res_picture);
        RecyclerView discountRecycler = helper.getView(R.id.recycle_discount);
        TextView discountMsgTextView = helper.getView(R.id.tv_discount_num);
        ImageView statusImg = helper.getView(R.id.iv_field_label);
        ImageView preferentialImg = helper.getView(R.id.iv_vip_pri);
        ImageView topImg = helper.getView(R.id.iv_is_pin);
        ImageView payImg = helper.getView(R.id.iv_pay);
        LinearLayout payLayout = helper.getView(R.id.ll_left);
        TextView payTextView = helper.getView(R.id.tv_charge);
        final ImageView liveStatue = helper.getView(R.id.iv_live_statue);
        ImageView headerImg = helper.getView(R.id.eiv_resr_head);
        helper.setText(R.id.tv_res_name,fieldListBean.getName());
        Glide.with(mContext).load(fieldListBean.getThumb())
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .override(150,150)
                .centerCrop()
                .into(headerImg);
        // Values other than 0, 1 and 2 leave the live icon's visibility and image as the previous
        // binding left them.
        switch (fieldListBean.getIs_live()){
            case  0:
                liveStatue.setVisibility(View.GONE);
                break;
            case  1:  //下播
                liveStatue.setVisibility(View.VISIBLE);
                liveStatue.setImageResource(R.drawable.icon_live_no);
                break;
            case  2:  //在播
                liveStatue.setVisibility(View.VISIBLE);
                liveStatue.setImageResource(R.drawable.icon_live_yes);
                break;
        }
        // Both the price text and the pay icon open the payment screen with the fishing id under
        // "fishid". mContext is cast to BaseActivity for smoothEntry, so the adapter must be
        // created with a BaseActivity context.
        if(fieldListBean.getIs_pay()==1 && payMode!=1){
            payImg.setVisibility(View.VISIBLE);
            payTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FieldPayAcitivty.class);
                    intent.putExtra("fishid",fieldListBean.getFishing_id());
                    mContext.startActivity(intent);
                    ((BaseActivity)mContext).smoothEntry();
                }
            });
            payImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FieldPayAcitivty.class);
                    intent.putExtra("fishid",fieldListBean.getFishing_id());
                    mContext.startActivity(intent);
                    ((BaseActivity)mContext).smoothEntry();
                }
            });
        }else {
            // The price text's listener is cleared here so that a recycled row does not keep the
            // previous item's payment target; the pay icon keeps its old listener but is hidden.
            payImg.setVisibility(View.GONE);
            payTextView.setOnClickListener(null);
            payTextView.setClickable(false);
        }
        SimpleRatingBar ratebar = helper.getView(R.id.ratebar);
        TextView grade = helper.getView(R.id.tv_grade);
        float score = fieldListBean.getScore();
        // For example, a score of 4.5 shows as "4.5分".
        grade.setText(score + "分");
        ratebar.setRating(score);
        // 不同钓场不同钓场类型展示
        helper.setText(R.id.stv_fisher_type,"");
        // The label has just been reset to empty, so it stays empty when the table is null or no
        // type id matches.
        if (fieldTypes != null) {
            // The loop has no break, so if several types share the same id, the last match sets
            // the label.
            for (InitInfoBean.InitData.FieldType type : fieldTypes) {
                if (type.getId() == fieldListBean.getFishing_type()) {
                    helper.setText(R.id.stv_fisher_type,type.getValue());
                }
            }
        }
        // 是否为特惠钓场
        if (fieldListBean.getIs_tehui() == 1 ) {
            preferentialImg.setVisibility(View.VISIBLE);
        } else {
            preferentialImg.setVisibility(View.GONE);
        }
        // 是否是顶置钓场
        if (fieldListBean.getIs_pin() == 1 ) {
            topImg.setVisibility(View.VISIBLE);
        } else {
            topImg.setVisibility(View.GONE);
        }
        // 不同钓场不同状态
        if(fieldListBean.getIs_feitang() == 1){// 1是式微
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.bad_field);
        }else if(fieldListBean.getIs_fengtang() == 1){// 1是封塘
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.close_field);
        }else if(fieldListBean.getIs_red() == 1){// 1是热门
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.field_hot);
        }else if(fieldListBean.getIs_new() == 1){// 1是新上钓场
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.field_new);
        }else if(fieldListBean.getIs_jindiao() == 1){// 1禁钓
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.icon_nofishing);
        }else{
            statusImg.setVisibility(View.GONE);
        }
        // 最近更新时间
        helper.setText(R.id.tv_time,AppUtils2.formatRelativeTime(fieldListBean.getUpdate_time()));
        // 钓场特色介绍
        if (TextUtils.isEmpty(fieldListBean.getTese())){
            helper.setVisible(R.id.tv_feature,false);
        }else {
            helper.setVisible(R.id.tv_feature,true);
            helper.setText(R.id.tv_feature,fieldListBean.getTese());
        }
        // 钓场地址
        helper.setText(R.id.tv_location,fieldListBean.getAddress());

        String price = fieldListBean.getPrice();
        if(!TextUtils.isEmpty(price)){
            // Only one doubled unit is collapsed, once: when "元元" is present, "天天" is left as is,
            // so "50元元/天天" becomes "50元/天天".
            if(price.contains("元元")){
                price = price.replace("元元","元");
            }else  if(price.contains("天天")){
                price = price.replace("天天","天");
            }
        }
        helper.setText(R.id.tv_charge,price);
        helper.setText(R.id.tv_distance,fieldListBean.getDistance());

        picturesRecycler.setNestedScrollingEnabled(false);
        picturesRecycler.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false));
        // A new grid adapter is created for every bind. Each cell is a square with side (screen
        // width - 90dp) / 4, even though the grid has three columns; for example, 1080px at
        // density 3 gives (1080 - 270) / 4 = 202px.
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                // The layout position captured at bind time becomes the starting index in the
                // image pager.
                final int position = helper.getLayoutPosition();
                final EaseImageView imageView = helper.getView(R.id.eiv_img);
                LinearLayout imgLayout = helper.getView(R.id.ll_root);
                int imgWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90)) / 4;
                ViewGroup.LayoutParams layoutParams1 = imgLayout.getLayoutParams();
                layoutParams1.height = imgWidth;
                layoutParams1.width = imgWidth;
                imgLayout.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams imageViewParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                imageViewParams.width = imgWidth;
                imageViewParams.height = imgWidth;
                imageView.setLayoutParams(imageViewParams);
                Glide.with(mContext).load(item)
                        .placeholder(R.drawable.img_loading)
                        .override(150,150)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 21 and later, the pager opens with a scale-up animation starting
                        // at half the image's width on both axes, with w as both the start size
                        // and the start offset; older versions go through ImagePagerActivity.show.
                        if (Build.VERSION.SDK_INT >= 21) {
                            List<String> urls;
                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                            Bundle bundle = new Bundle();
                            // getData returns this grid's current list, which holds at most three
                            // urls, so the pager can page only through those.
                            urls  = getData();
                            int w = imageView.getWidth() / 2;
                            int h = w;
                            ActivityOptionsCompat compat = ActivityOptionsCompat
                                    .makeScaleUpAnimation(imageView, w, h, w, h);
                            bundle.putStringArrayList("image_urls", (ArrayList) urls);
                            bundle.putInt("image_index", position);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent, compat.toBundle());
                        } else {
                            List<String> urls;
                            urls = getData();
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) urls, position);
                        }
                    }
                });
            }
        };
        picturesRecycler.setAdapter(imageAdapter);
        List<String> comment_attach = fieldListBean.getComment_attach();
        // When there are more than three attachments, only the first three are shown in the grid.
        if(comment_attach.size()>3){
            List<String> list = new ArrayList<>();
            list.add(comment_attach.get(0));
            list.add(comment_attach.get(1));
            list.add(comment_attach.get(2));
            imageAdapter.setNewData(list);
        }else {
            imageAdapter.setNewData(comment_attach);

        }

        discountRecycler.setNestedScrollingEnabled(false);
        discountRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        activityAdapter = new ShopActivityListAdapter(R.layout.item_shop_activity,true);
        discountRecycler.setAdapter(activityAdapter);
        // The activities list is read without a null check, so the bean must always carry a list,
        // which may be empty.
        final List activities = fieldListBean.getActivities();
        int size = activities.size();
        if(size==0){//没有活动
            helper.setVisible(R.id.ll_discount_show,false);
        }else {
            helper.setVisible(R.id.ll_discount_show,true);
            // With no pictures the grid is empty, so the activity block is raised 8dp to close the
            // gap.
            if(comment_attach.size()==0){//没有图片
                LinearLayout linearLayout =  helper.getView(R.id.ll_discount_show);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                params.topMargin = SizeUtils.dp2px(-8);
                linearLayout.setLayoutParams(params);
            }
            // The count label is shown only for more than two activities, because only then is
            // there anything to collapse.
            if(size<=2){
                discountMsgTextView.setVisibility(View.GONE);
            }else {
                discountMsgTextView.setVisibility(View.VISIBLE);
            }
        }


        // For example, 5 activities show as "5个活动".
        discountMsgTextView.setText(size+"个活动");
        discountMsgTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is stored on the bean and the whole list is rebound, so the state
                // follows the data rather than the recycled view.
                fieldListBean.setHide(!fieldListBean.isHide());
                notifyDataSetChanged();
            }
        });
        // When isHide is true and there are more than two activities, only the first two are
        // bound, with the icon_tag_arrow drawable; otherwise every activity is bound.
        if(fieldListBean.isHide()){
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_tag_arrow);
            // setCompoundDrawables draws a drawable only within bounds that have been set
            // explicitly, so the intrinsic size is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            discountMsgTextView.setCompoundDrawables(null,null,drawable, null);
            if(size>2) {
                List list = new ArrayList<>();
                list.add(activities.get(0));
                list.add(activities.get(1));
                activityAdapter.setNewData(list);
            }else {
                activityAdapter.setNewData(activities);
            }
        }else{
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_tag_arrow_up);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            discountMsgTextView.setCompoundDrawables(null,null,drawable, null);
            activityAdapter.setNewData(activities);
        }
    }
}
