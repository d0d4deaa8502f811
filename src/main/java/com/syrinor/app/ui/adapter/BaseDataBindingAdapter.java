/*
 * A base for quick adapters whose rows use data binding. Each convert binds the row view, stores
 * the item in binding variable 2 and runs pending bindings at once. It then hands the holder, item
 * and layout position to the subclass's convertItem. viewBinding is a single field overwritten on
 * every bind, so it refers to the row being converted.
 */
package com.syrinor.app.ui.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseDataBindingAdapter<V extends ViewDataBinding, T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ViewDataBinding binding;

    /**
     * Valid only inside convertItem for the current row, because the next bind replaces it.
     */
    protected V viewBinding;

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void bindData(BaseViewHolder helper, T item) {
        binding = DataBindingUtil.bind(helper.itemView);
        // binding variable id 2 receives the item
        binding.setVariable(2, item);
        // Runs the bindings now, so the views already show the item when convertItem reads or
        // changes them.
        binding.executePendingBindings();
        viewBinding = (V) binding;
    }

    @Override
    protected void convert(K helper, T item) {
        bindData(helper, item);
        convertItem(helper, item, helper.getLayoutPosition());
    }

    protected abstract void convertItem(BaseViewHolder helper, T item, int position);
}
