/*
 * Binds feedback rows: the user's own message, prefixed with the nickname from the default
 * preferences, and the official reply, each with a relative time. The reply block is hidden when
 * the reply text is empty.
 */
package com.syrinor.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FeedBackDate;
import com.syrinor.app.utils.AppUtils2;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackDate, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public FeedBackAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDate item) {
        // The reply text and time are always set. Only the container visibility below decides
        // whether they are seen.
        helper.setText(R.id.tv_content_1, SPUtils.getInstance().getString("nickname") + "：" + item.getContent())
                .setText(R.id.tv_content_2,"示例官方：" + item.getReply_content())
                .setText(R.id.tv_show_time_1, AppUtils2.formatRelativeTime(item.getAdd_time()))
                .setText(R.id.tv_show_time_2,  AppUtils2.formatRelativeTime(item.getReply_time()));
        LinearLayout ll_reply_container = helper.getView(R.id.ll_reply_container);

        if (TextUtils.isEmpty(item.getReply_content())){
            ll_reply_container.setVisibility(View.GONE);
        }else {
            ll_reply_container.setVisibility(View.VISIBLE);
        }
    }

}
