/*
 * Binds each GoodsCategory into a row with a title and a nested two-column grid of its goods,
 * shown by VoucherExchangeAdapter. Tapping a grid item opens FishmallDetailActivity with that
 * item's goods_id and then calls smoothEntry on the hosting activity.
 */
package com.syrinor.app.ui.adapter.mall;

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
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.widget.MarginItemDecoration;

public class VoucherExchangeHomeAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {

    public VoucherExchangeHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        RecyclerView rvList = (RecyclerView) helper.getView(R.id.rv_list);
        tvTitle.setText(item.getTitle());

        // A new two-column vertical layout manager and a new child adapter are built on every
        // bind, even when the row's RecyclerView is reused.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        // Recycled rows already carry the decoration; adding it again would stack another 6dp of
        // margin on each side of every cell.
        if (rvList.getItemDecorationCount() == 0) {
            int gap = SizeUtils.dp2px(6);
            rvList.addItemDecoration(new MarginItemDecoration(gap, gap, gap, gap));
        }
        BaseQuickAdapter<GoodsCategory.GoodsItem, BaseViewHolder> adapter = new VoucherExchangeAdapter(R.layout.item_mall_voucher_exchange_list);
        rvList.setAdapter(adapter);
        // Stops the inner grid from scrolling by itself, so the outer list does all the scrolling.
        rvList.setNestedScrollingEnabled(false);
        adapter.setNewData(item.getGoods());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list that setNewData received, so it matches the
                // tapped cell.
                GoodsCategory.GoodsItem goodsItem = item.getGoods().get(position);
                Intent intent = new Intent(mContext, FishmallDetailActivity.class);
                intent.putExtra("shopid", goodsItem.getGoods_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
    }


}
