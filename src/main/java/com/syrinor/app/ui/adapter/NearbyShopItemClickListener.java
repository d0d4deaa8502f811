/*
 * Opens FishShopDetailActivity for the store tapped in the nearby-store list embedded in the
 * combined search results, then calls smoothEntry on the host activity.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;

class NearbyShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchAllAdapter searchAdapter;
    final NearbyStoreAdapter nearbyStoreAdapter;

    NearbyShopItemClickListener(SearchAllAdapter adapter, NearbyStoreAdapter nearbyStoreAdapter) {
        searchAdapter = adapter;
        this.nearbyStoreAdapter = nearbyStoreAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        Intent intent = new Intent(searchAdapter.context, FishShopDetailActivity.class);
        // The store comes from nearbyStoreAdapter's data at the tapped position. Its
        // getYujudian_id value travels under the "shopid" extra, and the context must be a
        // BaseActivity.
        intent.putExtra("shopid", nearbyStoreAdapter.getData().get(position).getYujudian_id());
        searchAdapter.context.startActivity(intent);
        ((BaseActivity) searchAdapter.context).smoothEntry();
    }
}
