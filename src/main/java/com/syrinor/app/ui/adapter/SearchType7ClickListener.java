/*
 * Opens SingleSearchShowActivity with type 7 and the search adapter's current key when the
 * attached view is clicked.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.SingleSearchShowActivity;

class SearchType7ClickListener implements View.OnClickListener {
    final SearchAllAdapter searchAdapter;

    SearchType7ClickListener(SearchAllAdapter adapter) {
        searchAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(searchAdapter.context, SingleSearchShowActivity.class);
        // The key goes under "findkey" and the type under "type", the same extra keys the other
        // type listeners use.
        intent.putExtra("findkey", searchAdapter.searchKey);
        intent.putExtra("type", 7);
        searchAdapter.context.startActivity(intent);
        ((BaseActivity) searchAdapter.context).smoothEntry();
    }
}
