/*
 * Renders the replies under one comment as lines naming the sender, then the recipient with a
 * colon, then the content, with emoji icons at 1.5 times the text size. The divider block1 is
 * hidden on the last reply. Clicks on a reply's container or its text go to two listener classes.
 * Using the parent adapter and the comment position kept here, they open the parent comment's
 * position.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.NameTextView;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

class ReplyAdapter extends BaseQuickAdapter<YujuShopDetailBean.CommentsBean.RelistBean, BaseViewHolder>{
    final DetailFisherCommentAdapter adapter;
    /**
     * Used only for its size, to recognise the last reply.
     */
    final List relist;
    /**
     * Layout position of the parent comment row when this adapter was created, and the basis of
     * the position sum in both listeners.
     */
    final int commentPosition;
    final YujuShopDetailBean.CommentsBean comment;

    ReplyAdapter(DetailFisherCommentAdapter adapter, int mainItemLayout, List relist, int commentPosition, YujuShopDetailBean.CommentsBean comment) {
        super(mainItemLayout);
        this.adapter = adapter;
        this.relist = relist;
        this.commentPosition = commentPosition;
        this.comment = comment;
    }

    // mContext is protected, so the click listeners reach it through here
    Context getHostContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, YujuShopDetailBean.CommentsBean.RelistBean item) {
        // Position inside the reply list. For example, with 3 replies, position 2 satisfies 2 >= 3
        // - 1 and hides the divider.
        final int position = helper.getLayoutPosition();
        LinearLayout llContainer = helper.getView(R.id.ll_container);
        helper.setVisible(R.id.circle_detail_pl_item_block2,false).setText(R.id.circle_detail_pinglun_item_time,
                AppUtils2.formatRelativeTime(item.getAdd_time()));
        if(position>=relist.size()-1){
            helper.setVisible(R.id.circle_detail_pl_item_block1,false);
        }else{
            helper.setVisible(R.id.circle_detail_pl_item_block1,true);
        }
        final NameTextView nameTextView = helper.getView(R.id.circle_detail_pinglun_item_nametv);
        nameTextView.setText(EaseSmileUtils.getSmiledText(mContext, item.getContent(), (int) (nameTextView.getTextSize()*1.5)),
                TextView.BufferType.SPANNABLE);
        // Registers the text view for the base adapter's child click and long-click callbacks,
        // alongside the direct click listener set below.
        helper.addOnLongClickListener(R.id.circle_detail_pinglun_item_nametv);
        helper.addOnClickListener(R.id.circle_detail_pinglun_item_nametv);
        String from_name = item.getUser_name();
        // The colon is part of to_name, so it is also part of the name string passed to
        // setNameText.
        String to_name = item.getTo_name()+":";
        nameTextView.setNameText(  from_name + "回复" +   to_name + item.getContent(),
                new String[]{from_name,to_name},(int) (nameTextView.getTextSize()*1.5));
        llContainer.setOnClickListener(new ReplyContainerClickListener(this));
        nameTextView.setOnClickListener(new ReplyNameClickListener(this));
    }

}
