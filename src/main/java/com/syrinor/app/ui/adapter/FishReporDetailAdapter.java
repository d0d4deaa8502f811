/*
 * Registers two row types, 10 for comments and 11 for replies, each with its own layout.
 */
package com.syrinor.app.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syrinor.app.R;

import java.util.List;

public class FishReporDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public FishReporDetailAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(10, R.layout.item_dynamic_detail_comment);
        addItemType(11, R.layout.item_dynamic_detail_reply_comment);
    }

    /**
     * The body is empty, so rows of either type are inflated from their layouts but no item data
     * is bound to them.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {

    }
}
