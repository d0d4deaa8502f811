/*
 * Starts MallSearchActivity with the search adapter's current key when the view it is attached to
 * is clicked.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.mall.MallSearchActivity;

class MallSearchClickListener implements View.OnClickListener {
    final SearchAllAdapter searchAdapter;

    MallSearchClickListener(SearchAllAdapter adapter) {
        searchAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(searchAdapter.context, MallSearchActivity.class);
        // searchKey is read at click time, so the new screen gets whatever key the search adapter
        // holds then, under "findkey".
        intent.putExtra("findkey", searchAdapter.searchKey);
        searchAdapter.context.startActivity(intent);
        ((BaseActivity) searchAdapter.context).smoothEntry();
    }
}
