/*
 * Handles a tap on one filter value chip: it flips the value's tag, refreshes the parent row's
 * label and the chip grid, then reports the new id list.
 */
package com.syrinor.app.ui.adapter.mall;

import android.view.View;

import com.syrinor.app.entity.mall.SkuAttribute2;

class FilterValueClickListener implements View.OnClickListener {
final FilterValueAdapter adapter;
final SkuAttribute2 value;

FilterValueClickListener(FilterValueAdapter adapter, SkuAttribute2 item){
        this.adapter = adapter;
        this.value = item;
        }

@Override
public void onClick(View view) {
        // The toggle has to come first, because buildValueText reads the tags to rebuild the
        // stored list that convert later reads back.
        value.setTag(!value.isTag());
        adapter.titleView.setText(adapter.owner.buildValueText(adapter.filter));
        adapter.notifyDataSetChanged();
        if (adapter.owner.listener != null) {
        adapter.owner.listener.onFilterChanged(adapter.owner.getSelectedIds());
        }
        }
}
