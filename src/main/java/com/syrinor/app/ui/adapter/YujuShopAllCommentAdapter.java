/*
 * Shows a flat list that mixes shop comments (type 0) and their replies (type 5). convert picks a
 * binder by view type and then checks the item's class; an item of the wrong class is left
 * unbound. Comments show author details, badges, a rating, text with tappable spans and a
 * three-column picture grid. Replies show "A回复B:content", where both names open that user's detail
 * page. Clicks and long clicks registered on the holder reach the adapter's item child click
 * listeners.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.NameTextView;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideRoundTransform;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseMultiItemQuickAdapter requires BaseBean to provide its item type, which selects the layout
 * registered in the constructor.
 */
public class YujuShopAllCommentAdapter extends BaseMultiItemQuickAdapter<BaseBean, BaseViewHolder> {
    public YujuShopAllCommentAdapter(List<BaseBean> data) {
        super(data);
        // Type 0 uses the comment layout and type 5 the reply layout; convert's default branch
        // handles type 5.
        addItemType(0, R.layout.item_fisher_comment);
        addItemType(5, R.layout.circle_detail_pinglun_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                if(item instanceof YujuShopDetailBean.CommentsBean){
                    bindComment(holder, (YujuShopDetailBean.CommentsBean) item);
                }
                break;
            default:
                if(item instanceof YujuShopDetailBean.CommentsBean.RelistBean){
                    bindReply(holder,(YujuShopDetailBean.CommentsBean.RelistBean) item);
                }
                break;
        }
    }


    /**------------------------ 绑定回复数据 -----------------------------------------------*/
    private void bindReply(final BaseViewHolder helper, final YujuShopDetailBean.CommentsBean.RelistBean item) {
        // block2 is hidden for every reply, while block1 is hidden only for the reply flagged as
        // last.
        helper.setVisible(R.id.circle_detail_pl_item_block2, false);

        helper.setText(R.id.circle_detail_pinglun_item_time, AppUtils2.formatRelativeTime(item.getAdd_time()));

        if(item.isLastTag()){
            helper.setVisible(R.id.circle_detail_pl_item_block1, false);
        }else{
            helper.setVisible(R.id.circle_detail_pl_item_block1, true);
        }

        final NameTextView tv = helper.getView(R.id.circle_detail_pinglun_item_nametv);

        tv.setText(EaseSmileUtils.getSmiledText(mContext,item.getContent(),(int)(tv.getTextSize()*1.5)), TextView.BufferType.SPANNABLE);

        // Clicks and long clicks on the reply text reach the adapter's child click listeners.
        helper.addOnLongClickListener(R.id.circle_detail_pinglun_item_nametv);
        helper.addOnClickListener(R.id.circle_detail_pinglun_item_nametv);

        final String original = item.getUser_name();
        // The colon is part of the target's clickable span text, so the comparison in onUrlClick
        // must include it.
        final String direct = item.getTo_name()+":";
        // Builds "A回复B:content" with A and "B:" as the clickable parts, emoji sized at 1.5 times
        // the text size, for example 21 pixels for 14-pixel text.
        tv.setNameText(original + "回复" + direct+item.getContent(), new String[]{original, direct}, (int)(tv.getTextSize()*1.5));


        tv.setUrlClickListener(new NameTextView.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                // Stays -1 when the clicked text matches neither name, and the detail page is then
                // opened with "-1".
                int userid = -1;
                if (url.equals(original)) {//点击原用户名
                    userid = item.getUserid();
                } else if (url.equals(direct)) {//点击直接名称
                    userid = item.getTo_userid();
                }
                // Requires the adapter's context to be a BaseActivity.
                FisherDetailActivity.showActivity((BaseActivity) mContext,String.valueOf(userid));
            }
        });

    }

    /**
     * Returns without binding when userinfo is missing, so the row keeps whatever a recycled view
     * showed. Otherwise it fills badges, name, avatar, rating, text and pictures, and registers
     * the child click ids.
     */
    private void bindComment(BaseViewHolder holder, final YujuShopDetailBean.CommentsBean item) {
        final  YujuShopDetailBean.CommentsBean.CommentUserInfo info = item.getUserinfo();
        if(info == null ) return;
        int layoutPosition = holder.getLayoutPosition();
        // Every row except position 0 shows the separator.
        if (layoutPosition != 0) {
            holder.setVisible(R.id.view_split, true);
        }else{
            holder.setVisible(R.id.view_split, false);
        }
        TextView tvName = holder.getView(R.id.tv_name);
        SuperTextView realName = (SuperTextView) holder.getView(R.id.stv_rel_name);
        
        ImageView ivHead = (EaseImageView) holder.getView(R.id.eiv_head);
        int real_cer = info.getReal_cer();//0未认证，1实名认证，2塘主，3店主
        // The default branch is listed first but still catches only values other than 1 to 3,
        // hiding the badge for them.
        switch (real_cer) {
            default://未认证
                holder.setVisible(R.id.stv_rel_name, false);
                break;
            case 1://实名认证
                holder.setVisible(R.id.stv_rel_name, true);
                holder.setText(R.id.stv_rel_name, "实名");
                break;
            case 2://塘主
                holder.setVisible(R.id.stv_rel_name, true);
                holder.setText(R.id.stv_rel_name, "塘主");
                break;
            case 3://店主
            holder.setVisible(R.id.stv_rel_name, true);
                holder.setText(R.id.stv_rel_name, "店主");
                break;
        }

        int isAnonymous = item.getIs_privacy();//是否显示匿名用户
        // Anonymous comments get a fixed name and a local avatar. Glide.clear cancels any load
        // still pending on a recycled view, so it cannot replace this avatar later.
        if(isAnonymous == 1){
            tvName.setText("匿名用户");
            com.bumptech.glide.Glide.clear(ivHead);
            ivHead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jj_unuser));
        }else{
            tvName.setText(info.getNickname());
            String headimg = info.getHeadimg();//用户头像
            com.bumptech.glide.Glide.with(mContext).
                    load(headimg).override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(ivHead);
        }
        String diaoling = info.getDiaoling();//钓龄，没有时为空
        if(TextUtils.isEmpty(diaoling)){
            holder.setVisible(R.id.stv_fish_age, false);
        }else{
            holder.setVisible(R.id.stv_fish_age, true);
            holder.setText(R.id.stv_fish_age, diaoling);
        }
        String honor = info.getHonor();//头衔，没有时为空
        holder.setText(R.id.stv_fish_honor, honor);
        int isVip = info.getIs_vip();//是否是vip：0否；1是
        // Any nonzero is_vip counts as VIP, so 2 also gives a red name.
        boolean vip = isVip != 0;
        if (vip) {
            tvName.setTextColor(Color.RED);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        holder.addOnClickListener(R.id.stv_reply);
        holder.addOnClickListener(R.id.tv_content);
        holder.addOnLongClickListener(R.id.tv_content);

        // Only chuanbo equal to 1 shows the label icon.
        boolean isAnnalist = info.getChuanbo() == 1;
        holder.setVisible(R.id.iv_label, isAnnalist);
        SimpleRatingBar bar = holder.getView(R.id.ratebar);
        // The same score drives the star bar and the text, which is the score followed by "分".
        bar.setRating(item.getScore());
        holder.setText(R.id.tv_grade, item.getScore() + "分");
        holder.setText(R.id.tv_lv_label, "Lv" + info.getLevel());
        holder.setText(R.id.tv_time, AppUtils2.formatRelativeTime(item.getAdd_time()));
        TextView content = holder.getView(R.id.tv_content);
        String text_content = item.getContent();
        content.setText(EaseSmileUtils.getSmiledText(mContext, text_content,(int)(content.getTextSize()*1.5)));
        // Makes ClickableSpans in the content respond by mapping the touch point to a text offset:
        // subtract the total padding, add the scroll, then look up the line and the character. For
        // example, x=50 with left padding 10 and no scroll gives x=40. Touches on a span return
        // true, so the view's own click handling skips that gesture; other touches return false
        // and fall through.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView textView = ((TextView)v);
                CharSequence text = textView.getText();
                // Wraps the text in a new Spannable so getSpans works whether or not the view's
                // text is already spannable.
                Spannable s = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();

                    x += textView.getScrollX();
                    y += textView.getScrollY();

                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] links = s.getSpans(off, off, ClickableSpan.class);
                    if (links.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            // DOWN only claims the gesture, and the span fires on UP.
                            links[0].onClick(textView);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous authors get a toast instead of a detail page.
                int is_privacy = item.getIs_privacy();
                if(is_privacy == 1){//匿名用户
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                }else{
                    FisherDetailActivity.showActivity((BaseActivity) mContext,String.valueOf(item.getUserid()));
                }
            }
        });

        RecyclerView recyclerView = holder.getView(R.id.recycle_picture);
        //评论图片
        List<String> pictures=new ArrayList<>();
        // Copied into an ArrayList, which the ArrayList cast on getData() in the picture click
        // handler relies on.
        pictures.addAll(item.getAttach());

        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false));

        BaseQuickAdapter<String,BaseViewHolder> adapterPic = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                final int layoutPosition = helper.getLayoutPosition();

                ImageView imageView = helper.getView(R.id.iv_picture);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                int singlePicHeight;
                // Each picture is a square of (screen width minus 100dp) divided by 3: a
                // 1080-pixel screen at density 3 gives (1080 - 300) / 3 = 260 pixels.
                singlePicHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100)) / 3;
                layoutParams.width = singlePicHeight;
                layoutParams.height = singlePicHeight;
                layoutParams.bottomMargin = SizeUtils.dp2px(10);
                imageView.setLayoutParams(layoutParams);

                // Decoded at 350 by 350 pixels and transformed with GlideRoundTransform;
                // picture_load_error is shown on failure.
                com.bumptech.glide.Glide.with(mContext).load(item).override(350, 350).error(R.drawable.picture_load_error)
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 2)}).into(imageView);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picture pager with the whole list, starting at the tapped
                        // picture's position.
                        ImagePagerActivity.show((BaseActivity) mContext,(ArrayList<String>) getData(),layoutPosition);
                    }
                });
            }
        };

        // A new picture adapter is built on each bind, so the grid always reflects the current
        // comment's attachments.
        recyclerView.setAdapter(adapterPic);

        adapterPic.setNewData(pictures);

    }
}
