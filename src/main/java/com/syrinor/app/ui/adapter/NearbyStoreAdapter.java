/*
 * Binds one nearby-shop row: name, thumbnail, rating, address, distance and a nested list of the
 * shop's activities. Each bind builds a fresh ShopActivityListAdapter for the nested RecyclerView
 * and fills it from the bean's activities. The bean's hide flag is the shared state. The count
 * label toggles it and calls notifyDataSetChanged, and the next convert pass reads it to choose
 * the arrow icon and whether the nested list is cut to two entries.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class NearbyStoreAdapter extends BaseQuickAdapter<NearbyShopListBean, BaseViewHolder> {
    public NearbyStoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearbyShopListBean bean) {
        EaseImageView headImg = (EaseImageView) helper.getView(R.id.eiv_resr_head);
        SuperTextView stvType = (SuperTextView) helper.getView(R.id.stv_fisher_type);
        SimpleRatingBar ratebar = (SimpleRatingBar) helper.getView(R.id.ratebar);
        TextView tvGrade = (TextView) helper.getView(R.id.tv_grade);
        TextView tvLocation = (TextView) helper.getView(R.id.tv_location);
        TextView tvDistance = (TextView) helper.getView(R.id.tv_distance);
        RecyclerView recycleDiscount = (RecyclerView) helper.getView(R.id.recycle_discount);
        TextView tvDiscountHint = (TextView) helper.getView(R.id.tv_discount_num);
        LinearLayout llactivityShow = (LinearLayout) helper.getView(R.id.ll_activity_show);
        View view_line = helper.getView(R.id.view_line);
        TextView tvName = helper.getView(R.id.tv_res_name);
        // The name may use the screen width less 175dp, which leaves room for the fixed parts of
        // the row; for example, a 1080 px screen at density 3 gives 1080 - 525 = 555 px.
        int dp2px = SizeUtils.dp2px(160 + 15);
        tvName.setMaxWidth(ScreenUtils.getScreenWidth() - dp2px);
        tvName.setText(bean.getName());

        com.bumptech.glide.Glide.with(mContext).load(bean.getThumb()).asBitmap().placeholder(R.drawable.img_loading).override(150, 150).into(headImg);
        ratebar.setRating(bean.getScore());
        tvGrade.setText(bean.getScore()+"分");
        tvLocation.setText(bean.getAddress());
        tvDistance.setText(bean.getDistance());
        List<NearbyShopListBean.ActivityItem> list = bean.getActivities();
        // A null or empty activity list hides both the activity block and its divider. The count
        // label is shown only with three or more entries, since two or fewer are shown in full
        // even when collapsed.
        if (list != null && list.size() > 0) {
            llactivityShow.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            if (list.size() <= 2) {
                tvDiscountHint.setVisibility(View.GONE);
            } else {
                tvDiscountHint.setVisibility(View.VISIBLE);
                tvDiscountHint.setText(list.size() + "个活动");
            }
        }else {
            llactivityShow.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        BaseQuickAdapter<NearbyShopListBean.ActivityItem, BaseViewHolder> adapter = new ShopActivityListAdapter(R.layout.item_shop_activity, false);
        recycleDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        recycleDiscount.setAdapter(adapter);
        // Taken before the branches below so that a null list counts as zero and the collapsed
        // branch never indexes into it.
        final int size = list == null ? 0 : list.size();
        tvDiscountHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state stored on the bean rather than on the view, so it survives view
                // recycling; the whole list is rebound to redraw the row.
                bean.setHide(!bean.isHide());
                notifyDataSetChanged();
            }
        });
        // A hidden bean is collapsed: the down arrow is shown and, with five activities for
        // example, only items 0 and 1 go to the nested adapter.
        if (bean.isHide()) {
            //可展开
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_tag_arrow);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // own size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvDiscountHint.setCompoundDrawables(null, null, drawable, null);
            if (size > 2) {
                List<NearbyShopListBean.ActivityItem> newList = new ArrayList<>();
                newList.add(list.get(0));
                newList.add(list.get(1));
                adapter.setNewData(newList);
            } else {
                adapter.setNewData(list);
            }
        } else {
            //可收起
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_tag_arrow_up);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvDiscountHint.setCompoundDrawables(null, null, drawable, null);
            // Expanded shows the up arrow and every activity.
            adapter.setNewData(list);
        }
    }
}
