/*
 * Handles a tap on a reply's name text view and does exactly what the container listener does. It
 * rebuilds specifiedPos from relistCounts of the rows above the parent comment plus that comment's
 * position. It then opens DetailAllCommentActivity for the parent comment with the adapter's
 * source fields, converting the flag to true only when it equals 1.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.DetailAllCommentActivity;

    /**
     * note : 名称点击
     */
    class ReplyNameClickListener implements View.OnClickListener{
        final ReplyAdapter replyAdapter;
        ReplyNameClickListener(ReplyAdapter replyAdapter) {
            this.replyAdapter = replyAdapter;
        }

        @Override
        public void onClick(View view) {
            // Reset first, because the field keeps the value left by whichever click ran last.
            replyAdapter.adapter.specifiedPos=0;
            for(int i=0;i<replyAdapter.commentPosition;i++){//click 必须遍历
                if(replyAdapter.adapter.relistCounts.containsKey(i)){
                    replyAdapter.adapter.specifiedPos += replyAdapter.adapter.relistCounts.get(i);
                }
            }
            replyAdapter.adapter.specifiedPos +=replyAdapter.commentPosition;
            LogUtils.e(BaseQuickAdapter.TAG,replyAdapter.comment.getContent()+",mSpecifiedPos:"+ replyAdapter.adapter.specifiedPos);
            // The context comes from getHostContext and is cast to BaseActivity, so the list must
            // be hosted by one.
            DetailAllCommentActivity.showActivity((BaseActivity) replyAdapter.getHostContext(),replyAdapter.adapter.sourceType, replyAdapter.comment.getComm_id(),
                    replyAdapter.comment.getUserinfo().getNickname(), replyAdapter.adapter.specifiedPos,replyAdapter.adapter.sourceId,replyAdapter.adapter.sourceName,replyAdapter.adapter.sourceFlag ==1);
        }
    }
