/*
 * Handles a tap on a dynamic-feed row in the combined search results. A row whose shared payload
 * carries a non-empty link goes to FisherCircleDynamicAdapter's share-link handler; any other row
 * opens DynamicDetailActivity for its ask id.
 */
package com.syrinor.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.ui.activity.DynamicDetailActivity;

import java.util.List;

class DynamicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchAllAdapter searchAdapter;
    final List dynamicList;
    final FisherCircleDynamicAdapter fisherCircleDynamicAdapter;

    DynamicItemClickListener(SearchAllAdapter adapter, List dynamicList, FisherCircleDynamicAdapter fisherCircleDynamicAdapter) {
        searchAdapter = adapter;
        this.dynamicList = dynamicList;
        this.fisherCircleDynamicAdapter = fisherCircleDynamicAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The position indexes dynamicList, not quickAdapter's data, so the two must stay in the
        // same order. Each element of the raw list is cast to DynamicFeedItem.
        DynamicFeedItem feedItem = (DynamicFeedItem) dynamicList.get(position);
        if (feedItem.getShare_in_json() != null && !TextUtils.isEmpty(feedItem.getShare_in_json().link)) {
            fisherCircleDynamicAdapter.openShareLink(feedItem.getShare_in_json());
        } else {
            // The search adapter's context must be a BaseActivity, or this cast throws.
            DynamicDetailActivity.showActivity((BaseActivity) searchAdapter.context, feedItem.getAsk_id());
        }

    }
}
