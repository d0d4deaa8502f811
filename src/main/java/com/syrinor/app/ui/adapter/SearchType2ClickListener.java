/*
 * Opens SingleSearchShowActivity with type 2 and the search adapter's current key when the
 * attached view is clicked.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.SingleSearchShowActivity;

class SearchType2ClickListener implements View.OnClickListener {
    final SearchAllAdapter searchAdapter;

    SearchType2ClickListener(SearchAllAdapter adapter) {
        searchAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(searchAdapter.context, SingleSearchShowActivity.class);
        // The key is read at click time rather than captured at construction, so a later search
        // key is used.
        intent.putExtra("findkey", searchAdapter.searchKey);
        intent.putExtra("type", 2);
        searchAdapter.context.startActivity(intent);
        ((BaseActivity) searchAdapter.context).smoothEntry();
    }
}
