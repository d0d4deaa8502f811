/*
 * Opens the goods detail screen for a product tapped in the mall section of the combined search
 * results, then calls smoothEntry on the host activity.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;

class MallItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchAllAdapter searchAdapter;

    MallItemClickListener(SearchAllAdapter adapter) {
        searchAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The position indexes searchAdapter.goodsList, so that list must match the rows of the
        // nested adapter that reports the click.
        GoodsItem goodsItem = searchAdapter.goodsList.get(position);
        Intent intent = new Intent(searchAdapter.context, FishmallDetailActivity.class);
        // The goods id is passed under the extra key "shopid".
        intent.putExtra("shopid", goodsItem.getGoods_id());
        searchAdapter.context.startActivity(intent);
        ((BaseActivity) searchAdapter.context).smoothEntry();
    }
}
