/*
 * Handles a tap on a reply's container. It recomputes the parent adapter's specifiedPos the same
 * way a comment-row tap does: the recorded reply counts of rows above the parent comment, plus
 * that comment's position. It then opens the parent comment in DetailAllCommentActivity with the
 * adapter's source fields.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.DetailAllCommentActivity;

    /**
     * 其他回复点击
     */
    class ReplyContainerClickListener implements View.OnClickListener{
        final ReplyAdapter replyAdapter;
        ReplyContainerClickListener(ReplyAdapter replyAdapter) {
            this.replyAdapter = replyAdapter;
        }

        @Override
        public void onClick(View view) {
            // specifiedPos lives on the parent adapter and is rewritten here before use.
            replyAdapter.adapter.specifiedPos=0;
            for(int i=0;i<replyAdapter.commentPosition;i++){//click 必须遍历
                if(replyAdapter.adapter.relistCounts.containsKey(i)){
                    replyAdapter.adapter.specifiedPos += replyAdapter.adapter.relistCounts.get(i);
                }
            }
            // The result is the same for every reply of one comment, because only the comment's
            // position is used.
            replyAdapter.adapter.specifiedPos +=replyAdapter.commentPosition;
            LogUtils.e(BaseQuickAdapter.TAG,replyAdapter.comment.getContent()+",mSpecifiedPos:"+ replyAdapter.adapter.specifiedPos);
            DetailAllCommentActivity.showActivity((BaseActivity) replyAdapter.getHostContext(),replyAdapter.adapter.sourceType, replyAdapter.comment.getComm_id(),
                    replyAdapter.comment.getUserinfo().getNickname(), replyAdapter.adapter.specifiedPos,replyAdapter.adapter.sourceId,replyAdapter.adapter.sourceName,
                    replyAdapter.adapter.sourceFlag ==1);
        }
    }
