/*
 * Binds GoodsCategory rows, each a title above a two-column grid of that category's goods drawn by
 * AwardShowGoodsAdapter2 in the mode given at construction. Tapping a goods cell opens
 * AwardWebGoodsDetailActivity with its goods_id. Tapping the cell's stv_join_cart child passes the
 * item and its index within the category to the listener set through setCartListener.
 */
package com.syrinor.app.ui.adapter.award;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.award.GoodsCategory;
import com.syrinor.app.ui.activity.award.AwardWebGoodsDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.widget.MarginItemDecoration;

public class AwardGoodsHomeAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {

    /**
     * This can be null, and join-cart taps are ignored until setCartListener supplies a listener.
     */
    private OnJoinCartListener cartListener;
    public void setCartListener(OnJoinCartListener cartListener) {
        this.cartListener = cartListener;
    }

    public interface OnJoinCartListener{
        void onJoinCart(GoodsCategory.GoodsItem item,int position);
    }

    public AwardGoodsHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This is passed unchanged to every inner AwardShowGoodsAdapter2; the single-argument
     * constructor leaves it at 0.
     */
    private int mode;//展示模式

    public AwardGoodsHomeAdapter(int layoutResId,int mode) {
        super(layoutResId);
        this.mode=mode;

    }
    @Override
    protected void convert(BaseViewHolder holder, GoodsCategory category) {
        TextView tv_title = holder.getView(R.id.tv_title);
        RecyclerView rv_list = holder.getView(R.id.rv_list);
        tv_title.setText(category.getTitle());

        rv_list.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // 装饰
        if (rv_list.getItemDecorationCount() == 0) {
            int l = SizeUtils.dp2px(6);
            rv_list.addItemDecoration(new MarginItemDecoration(l, l, l, l));
        }
        // A new inner adapter replaces the previous one on each bind, and its listeners capture
        // this category.
        BaseQuickAdapter<GoodsCategory.GoodsItem, BaseViewHolder> adapter = new AwardShowGoodsAdapter2(R.layout.item_award_goods_home_item_list, mode);
        rv_list.setAdapter(adapter);
        rv_list.setNestedScrollingEnabled(false);
        adapter.setNewData(category.getGoods());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into this category's goods list, not the outer row
                // position.
                GoodsCategory.GoodsItem item = category.getGoods().get(position);
                // 进入详情
                Intent intent = new Intent(mContext, AwardWebGoodsDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, item.getGoods_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();


            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join-cart child view is handled, and any other child click id is
                // ignored.
                if (view.getId() == R.id.stv_join_cart) {
                    // 加入购物车
                    if (cartListener != null) {
                        GoodsCategory.GoodsItem item = category.getGoods().get(position);
                        // The listener receives the inner index within the category, so a caller
                        // that needs the outer row must find it separately.
                        cartListener.onJoinCart(item, position);
                    }
                }
            }
        });
    }
}
