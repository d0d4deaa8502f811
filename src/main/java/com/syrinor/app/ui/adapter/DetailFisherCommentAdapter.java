/*
 * Binds each comment row of a detail screen: author header with badges, score, relative time,
 * emoji text, a nested reply list and a three-column picture grid. Each bind records the row's
 * reply count in relistCounts. A click on the row, the reply button, a reply, or the picture grid
 * (only when sourceFlag is 1) opens DetailAllCommentActivity. The position it passes is the sum of
 * the recorded reply counts of earlier rows plus the row's own layout position. setSourceInfo
 * supplies the source fields sent with every click, and until it runs they keep their default
 * values.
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

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.ui.activity.DetailAllCommentActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideRoundTransform;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailFisherCommentAdapter extends BaseQuickAdapter<YujuShopDetailBean.CommentsBean, BaseViewHolder> {
    private boolean enabled = true;
    String sourceId;
    int sourceType;
    String sourceName;
    /**
     * A value of 1 is passed to the activity as true and also switches on the tap listener of the
     * picture grid.
     */
    int sourceFlag;
    /**
     * Maps a comment's layout position to its reply count. Each bind first drops the row's entry,
     * then adds one only when the row is bound with a non-empty reply list.
     */
    HashMap<Integer, Integer> relistCounts = new HashMap<>();
    /**
     * Scratch value that each click resets and recomputes just before launching, and the reply
     * listeners write it the same way.
     */
    int specifiedPos;

    public DetailFisherCommentAdapter(@LayoutRes int mainItemLayout, boolean enabled) {
        super(mainItemLayout);
        this.enabled = enabled;
    }



    @Override
    protected void convert(BaseViewHolder helper, YujuShopDetailBean.CommentsBean item) {
        final int layoutPosition = helper.getLayoutPosition();
        // Runs before the userinfo check, so a row that is hidden for lacking userinfo adds no
        // replies to later positions.
        relistCounts.remove(layoutPosition);
        RecyclerView recycleRelist = helper.getView(R.id.recycle_relist);

        YujuShopDetailBean.CommentsBean.CommentUserInfo userinfo = item.getUserinfo();
        //userinfo为空不处理
        if(userinfo==null) {
            // INVISIBLE rather than GONE, so the row keeps its space in the list.
            helper.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        TextView textView = helper.getView(R.id.tv_name);
        EaseImageView easeImageView = helper.getView(R.id.eiv_head);
        // Only real_cer values 1, 2 and 3 show the badge, each with its own label, and any other
        // value hides it.
        switch (userinfo.getReal_cer()) {
            default:
                helper.setVisible(R.id.stv_rel_name, false);
                break;
            case 1:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "实名");
                break;
            case 2:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "塘主");
                break;
            case 3:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "店主");
                break;
        }
        if(item.getIs_privacy()==1){//匿名回复
            textView.setText("匿名用户");
            // Cancels any Glide load started for this recycled view on an earlier bind, so it
            // cannot replace the default avatar once it completes.
            com.bumptech.glide.Glide.clear(easeImageView);
            easeImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jj_unuser));
        }else{
            textView.setText(userinfo.getNickname());
            String headimg = userinfo.getHeadimg();
            // The avatar is decoded at 150x150 px, and un_login_head is shown both while loading
            // and if the load fails.
            com.bumptech.glide.Glide.with(mContext)
                    .load(headimg).override(150,150)
                    .placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head)
                    .into(easeImageView);
        }
        String diaoling = userinfo.getDiaoling();
        if(TextUtils.isEmpty(diaoling)){
            helper.setVisible(R.id.stv_fish_age,false);
        }else{
            helper.setVisible(R.id.stv_fish_age,true);
            helper.setText(R.id.stv_fish_age,diaoling);
        }

        helper.setText(R.id.stv_fish_honor,userinfo.getHonor());
        // Any nonzero is_vip value paints the name red.
        boolean isVip = userinfo.getIs_vip() != 0;
        if (isVip) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }
        ((SuperTextView) helper.getView(R.id.stv_reply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if row 0 has 2 replies, row 1 has none and row 2 is clicked, the result
                // is 2 + 0 + 2 = 4. That is the slot row 2 gets when every earlier comment and
                // each of its replies takes one slot.
                specifiedPos = 0;
                // Only rows bound so far have entries, so earlier rows that were never bound add
                // no replies.
                for (int i = 0; i < layoutPosition; i++) {
                    if (relistCounts.containsKey(i)) {//click 必须遍历
                        specifiedPos += relistCounts.get(i);
                    }
                }
                specifiedPos += layoutPosition;
                DetailAllCommentActivity.showActivity((BaseActivity) mContext, sourceType, item.getComm_id(),item.getUserinfo().getNickname(),
                        specifiedPos,sourceId,sourceName,sourceFlag==1);
            }
        });

        if(userinfo.getChuanbo()==1) helper.setVisible(R.id.iv_label, true);
        else helper.setVisible(R.id.iv_label, false);
        SimpleRatingBar ratebar = ((SimpleRatingBar) helper.getView(R.id.ratebar));
        ratebar.setRating(item.getScore());
        helper.setText(R.id.tv_grade, item.getScore()+"分");
        helper.setText(R.id.tv_lv_label, "Lv"+ userinfo.getLevel());
        helper.setText(R.id.tv_time, AppUtils2.formatRelativeTime(item.getAdd_time()));
        TextView tv_content = helper.getView(R.id.tv_content);
        String comment = item.getContent();
        // Emoji icons are sized at 1.5 times the text size, so 14 px text gives (int)(14*1.5) = 21
        // px icons.
        Spannable spannable = EaseSmileUtils.getSmiledText(mContext, comment, (int) (tv_content.getTextSize()*1.5));
        tv_content.setText(spannable);
        // Finds the character under the finger and runs the first ClickableSpan there, so links
        // inside the comment respond to taps.
        tv_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                TextView widget = (TextView) view;
                CharSequence text = widget.getText();
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Moves the touch point from view coordinates to layout coordinates: padding
                    // is removed and the current scroll is added.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = stext.getSpans(off, off,
                            ClickableSpan.class);
                    // Both DOWN and UP over a span are consumed, but the span fires only on UP, so
                    // a single tap clicks it once.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
                // Touches outside any span fall through to the TextView's normal handling.
                return false;
            }
        });
        easeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy flag is read when the click happens, from the item captured at bind
                // time.
                if(item.getIs_privacy()==1){//匿名回复
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                } else {
                    FisherDetailActivity.showActivity((BaseActivity) mContext,String.valueOf(item.getUserid()));
                }
            }
        });

        List<YujuShopDetailBean.CommentsBean.RelistBean> relist = item.getRelist();
        // A null reply list is treated as size 0, and the view is then hidden.
        final int listSize = relist == null ? 0 : relist.size();
        if (relist != null && listSize >0) {
            recycleRelist.setVisibility(View.VISIBLE);
            // Only rows that have replies get an entry, which the position sums read.
            relistCounts.put(layoutPosition, listSize);

            recycleRelist.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter receives this row's position and comment, so a tap on a reply opens the
            // same position as a tap on the row itself.
            final ReplyAdapter adapter = new ReplyAdapter(this,R.layout.item_relist_replay, relist, layoutPosition, item);
            recycleRelist.setAdapter(adapter);
            adapter.setNewData(relist);
        } else {
            recycleRelist.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so the captured item and layoutPosition always
        // match the row now shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    specifiedPos = 0;
                for (int i = 0; i < layoutPosition; i++) {
                    if (relistCounts.containsKey(i)) {//click 必须遍历
                        specifiedPos += relistCounts.get(i);
                    }
                }
                specifiedPos += layoutPosition;
                LogUtils.e(BaseQuickAdapter.TAG, item.getContent() +",mSpecifiedPos:" + specifiedPos);
                DetailAllCommentActivity.showActivity((BaseActivity) mContext,sourceType, item.getComm_id(),
                        item.getUserinfo().getNickname(),specifiedPos,sourceId,sourceName,sourceFlag==1);
            }
        });
        RecyclerView recyclePic = helper.getView(R.id.recycle_picture);
        List<String> picList = new ArrayList<>();
        // The attachments are copied into a new list that the picture adapter then owns.
        picList.addAll(item.getAttach());
        recyclePic.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false));
        // A separate anonymous picture adapter is created on every bind.
        BaseQuickAdapter pictureAdapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_video_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                final int position = helper.getLayoutPosition();
                ImageView picture = helper.getView(R.id.iv_picture);
                FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) picture.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth();
                // Three square cells share the screen width less 100 dp. For example, on a 1080 px
                // screen at density 3, (1080 - 300) / 3 = 260 px per side.
                int width = (screenWidth- SizeUtils.dp2px(100)) / 3;
                layoutParam.width = layoutParam.height = width;
                layoutParam.bottomMargin = SizeUtils.dp2px(10);
                picture.setLayoutParams(layoutParam);
                // Decoded at 350x350 and drawn through GlideRoundTransform with 2 as its argument,
                // and picture_load_error is shown on failure.
                com.bumptech.glide.Glide.with(mContext).load(item).override(350,350)
                        .error(R.drawable.picture_load_error)
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 2)})
                        .into(picture);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes every picture of this comment and the tapped index, so the pager
                        // opens on the picture that was tapped.
                        ArrayList<String> allPicList = (ArrayList<String>) getData();
                        ImagePagerActivity.show((BaseActivity) mContext, allPicList, position);
                    }
                });
            }
        };
        recyclePic.setAdapter(pictureAdapter);
        pictureAdapter.setNewData(picList);
        // The grid is tappable as a whole only for flag 1, and it then opens the comment like a
        // row click does.
        if(sourceFlag==1){
            recyclePic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch ( motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The down point is kept in adapter fields, which all rows share,
                            // until the matching UP arrives.
                            touchDownX = (int) motionEvent.getX();
                            touchDownY = (int) motionEvent.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            int touchUpX = (int) motionEvent.getX();
                            int touchUpY = (int) motionEvent.getY();
                            // Movement of less than 8 px on both axes counts as a tap, and
                            // anything larger is treated as a scroll and ignored.
                            if(Math.abs(touchUpX-touchDownX)<8 && Math.abs(touchUpY-touchDownY)<8){
                                specifiedPos = 0;
                                for (int i = 0; i < layoutPosition; i++) {
                                    if (relistCounts.containsKey(i)) {//click 必须遍历
                                        specifiedPos += relistCounts.get(i);
                                    }
                                }
                                specifiedPos += layoutPosition;
                                LogUtils.e(BaseQuickAdapter.TAG, item.getContent() +",mSpecifiedPos:" + specifiedPos);
                                DetailAllCommentActivity.showActivity((BaseActivity) mContext,sourceType, item.getComm_id(),
                                        item.getUserinfo().getNickname(),specifiedPos,sourceId,sourceName,sourceFlag==1);
                            }
                            // Resets the stored down point after every UP.
                            touchDownX=touchDownY=0;
                            break;
                    }
                    // Returning false leaves the event to the RecyclerView and its items, so
                    // picture taps and scrolling still work.
                    return false;
                }
            });
        }
    }
    private int touchDownX,touchDownY;

    /**
     * Stores the values that every click passes to DetailAllCommentActivity, and sourceFlag also
     * decides, at bind time, whether the grid gets its tap listener.
     */
    public void setSourceInfo(int type,String id,String name,int flag){
        sourceType = type;
        sourceId = id;
        sourceName = name;
        sourceFlag = flag;
    }
}
