/*
 * Shows a topic list whose first row is a header (type 3) and whose other rows use the list layout
 * (type 0). Row types are chosen by position, not by the items. Only the header binds anything:
 * two click listeners that show toasts, and two counters.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.bean.BaseBean;

import java.util.List;
import java.util.Random;

public class AllTopicAdapter extends BaseMultiItemQuickAdapter<BaseBean, BaseViewHolder> {

    public AllTopicAdapter(List<BaseBean> data) {
        super(data);
        addItemType(3, R.layout.item_topic_head);
        addItemType(0, R.layout.item_topic_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BaseBean item) {
        // Type-0 rows bind no item data here; only the header row is filled.
        if (helper.getItemViewType() == 3) {
            helper.setOnClickListener(R.id.rl_attend_topic, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("关注的话题");
                }
            });
            helper.setOnClickListener(R.id.rl_create_topic, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("创建的话题");
                }
            });

            Random random = new Random();
            // nextInt(100) yields 0 to 99, drawn again on every bind, so the header's numbers
            // change whenever it is rebound.
            helper.setText(R.id.tv_attend_num, "" + random.nextInt(100));
            helper.setText(R.id.tv_create_num, "" + random.nextInt(100));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the position alone, so position 0 is the header whatever item sits
        // there.
        if (position == 0) {
            return 3;
        } else {
            return 0;
        }
    }
}
