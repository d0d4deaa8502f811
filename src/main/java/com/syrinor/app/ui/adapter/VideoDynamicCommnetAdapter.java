/*
 * Binds one comment per row: the author's avatar, name, badges, relative time and emoji-rendered
 * text, plus a nested vertical list of its replies. Each bind builds a fresh inner adapter for the
 * reply RecyclerView and fills it with the comment's reply list. Tapping the avatar opens the
 * author's detail page, and tapping a reply reports the outer row position, the reply's comm_id
 * and its user name to the ReplyClickListener.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.DynamicRepCommentBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class VideoDynamicCommnetAdapter extends BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> {

    public VideoDynamicCommnetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicCommentBean item) {
        // Captured here so the reply click handler reports the outer comment's row, not the
        // position of the reply inside the nested list.
        final int layoutPosition = helper.getLayoutPosition();
        ImageView headIv = (EaseImageView) helper.getView(R.id.eiv_head);
        TextView nickName = helper.getView(R.id.tv_nick);
        TextView diaoling = (SuperTextView) helper.getView(R.id.stv_fish_age);
        TextView honor = (SuperTextView) helper.getView(R.id.stv_fish_grade);
        TextView levelTv = (SuperTextView) helper.getView(R.id.stv_level);
        TextView content = helper.getView(R.id.tv_content);
        TextView timeTv = helper.getView(R.id.tv_time);
        RecyclerView recyclerView = helper.getView(R.id.rv_reply);

        final FisherInfoBean userinfo = item.getUserinfo();
        final List<DynamicRepCommentBean> relist = item.getRelist();

        // Glide decodes the avatar at 150 by 150 pixels.
        com.bumptech.glide.Glide.with(mContext).load(userinfo.getHeadimg()).override(150, 150).into(headIv);
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be a BaseActivity for this cast to succeed.
                FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(userinfo.getUserid()));
            }
        });

        // Only is_vip equal to 1 gives a red name; any other value gives white.
        nickName.setTextColor(userinfo.getIs_vip() == 1 ? Color.RED:Color.WHITE);
        nickName.setText(userinfo.getNickname());
        timeTv.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
        levelTv.setText("Lv" + userinfo.getLevel());

        // A null or empty value hides the badge. The else branch sets VISIBLE again because a
        // recycled row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(userinfo.getDiaoling())) {
            diaoling.setVisibility(View.GONE);
        }else{
            diaoling.setText(userinfo.getDiaoling());
            diaoling.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(userinfo.getHonor())) {
            honor.setVisibility(View.GONE);
        }else{
            honor.setText(userinfo.getHonor());
            honor.setVisibility(View.VISIBLE);
        }
        /*内容*/
        content.setText(EaseSmileUtils.getSmiledText(mContext,item.getContent(),(int)(content.getTextSize()*1.1f)));


        //回复列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter is built on each bind, so the reply list always reflects the current
        // item.
        BaseQuickAdapter<DynamicRepCommentBean, BaseViewHolder> adapter = new BaseQuickAdapter<DynamicRepCommentBean, BaseViewHolder>(R.layout.item_video_dynamic_comment_reply) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicRepCommentBean item1) {
                TextView tvReplyContent = helper.getView(R.id.tv_content);
                TextView tvReplyTime = helper.getView(R.id.tv_time);

                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append(item1.getUser_name());
                // With retype 1 the line reads "name回复to_name：content", otherwise "name：content";
                // setForegroundColor applies only to the "回复" part just appended.
                if(item1.getRetype() == 1){
                    spanUtils.append("回复").setForegroundColor(Color.LTGRAY);
                    spanUtils.append(item1.getTo_name());
                }
                spanUtils.append("：" + item1.getContent());

                // Emoji codes are replaced with images sized at 1.1 times the text size, for
                // example 22 pixels for 20-pixel text.
                tvReplyContent.setText(EaseSmileUtils.getSmiledText(mContext,spanUtils.create(),(int)(tvReplyContent.getTextSize()*1.1f)));
                tvReplyContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after binding still
                        // receives clicks from rows already shown.
                        if(replyListener != null){
                            replyListener.onReplyClick(layoutPosition,item1.getComm_id(), item1.getUser_name());
                        }
                    }
                });

                tvReplyTime.setText(AppUtils2.formatRelativeTime(item1.getAdd_time()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setNewData(relist);
    }


    /**
     * Null until setReplyListener is called; reply clicks are ignored until then.
     */
    private ReplyClickListener replyListener;
    /**
     * position is the outer comment row, replyId the tapped reply's comm_id, and name its author.
     */
    public interface ReplyClickListener{
        void onReplyClick(int position,int replyId,String name);
    }

    public void setReplyListener(ReplyClickListener listener) {
        this.replyListener = listener;
    }
}
