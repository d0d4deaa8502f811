/*
 * Lists circles in a RecyclerView. An optional header row at position 0 shows the created and
 * followed counts from the first entry of numBeans, and it is followed by one row per circle item
 * whose view type comes from the item's itemtype. headerCount is the single rule that
 * getItemCount, getItemViewType and onBindViewHolder all use to shift adapter positions onto
 * circleItems indexes. Circle rows show the name, description, counts and update time, plus an
 * official badge or a follow or unfollow button, and open the topic detail screen on click. Follow
 * and unfollow send a request and, on success, update the item, redraw every row and send a
 * broadcast. Click handlers cast context to BaseActivity, so it must be one.
 */
package com.syrinor.app.ui.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.entity.SmallCircleNumBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.circle.SmallCircleAllActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
*@Description:  小圈子精简版列表
**/
public class SmallCircleSimpListAdapter extends RecyclerView.Adapter{

    /**
     * Circle items whose itemtype equals this value get the footer layout, and their holder is
     * left unbound.
     */
    private static final int TYPE_FOOTER=1;
    /**
     * Position 0 reports this type and gets the count header layout when numBeans has an entry.
     */
    private static final int TYPE_NUM=-1;
    /**
     * Used for inflating, image loading and starting screens; click handlers cast it to
     * BaseActivity.
     */
    Context context;
    /**
     * The constructor replaces both initial lists with the caller's lists, so either may end up
     * null; the counting code checks for that.
     */
    List<QuestionItem> circleItems=new ArrayList<>();
    List<SmallCircleNumBean> numBeans=new ArrayList<>();//圈子数量界面
    String token;

    public SmallCircleSimpListAdapter(Context context, List<QuestionItem> items, List<SmallCircleNumBean> list) {
        this.context=context;
        this.circleItems =items;
        this.numBeans=list;
        token = AppUtils2.getAuthKey();
    }

    //绑定圈子数量
    private void bindNumHolder(NumViewHolder holder, int position) {
        // Only the first bean is read; any later entries are ignored.
        int create=numBeans.get(0).getCreate();
        int favorite = numBeans.get(0).getFavorite();
        holder.mTvCreateNum.setText(String.valueOf(create));
        holder.mTvAttendNum.setText(String.valueOf(favorite));
        // The created-count container is hidden on every bind, though its listener below is still
        // set.
        holder.mRlCreateContainer.setVisibility(View.GONE);//已创建布局隐藏

        holder.mRlCreateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors without an auth key get the login dialog instead of the list screen.
                if(AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(context);
                }else{
                    Intent intent=new Intent(context,SmallCircleAllActivity.class);
                    // The created container passes infotype 3 and the attended container below
                    // passes 2 to the same screen.
                    intent.putExtra("infotype",3);
                    context.startActivity(intent);
                    ((BaseActivity)context).smoothEntry();
                }
            }
        });
        holder.mRlAttendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(context);
                }else{
                    Intent intent=new Intent(context,SmallCircleAllActivity.class);
                    intent.putExtra("infotype",2);
                    context.startActivity(intent);
                    ((BaseActivity)context).smoothEntry();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: one number bean and five circle items give 1 + 5 = 6 rows; a null circle list
        // with a bean gives just the header.
        int itemCount=0;
        if(numBeans!=null && numBeans.size()>0){
            itemCount++;
        }
        if (circleItems != null){
            itemCount+=circleItems.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with the header present: position 0 is TYPE_NUM and position 3 takes
        // circleItems[2].itemtype; without it, position 3 takes circleItems[3].itemtype.
        if (position==0 && headerCount()==1) {
            return TYPE_NUM;
        }else{
            // When the header is present, rows after it take their type from the item one slot
            // earlier, because position 0 is reserved for the header.
            return circleItems.get(position-headerCount()).itemtype;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no binding.
        if(holder instanceof LoadingProgressVH){
        }else if(holder instanceof NumViewHolder){
            NumViewHolder tempHolder=(NumViewHolder)holder;
            // Returns without binding when no bean is left to read.
            if(numBeans.size()==0) return;
            bindNumHolder(tempHolder,position);
        }else{
            MyViewHolder myViewHolder=(MyViewHolder)holder;
            // Shifts by one when the header is present, so that row 1 binds circleItems[0].
            bindCircleHolder(myViewHolder,position-headerCount());//第一个占坑
        }
    }

    /**
     * Returns 1 only when numBeans is non-null and non-empty; keeping this one rule for counting,
     * typing and binding stops the rows from drifting off their items.
     */
    private int headerCount() {
        return (numBeans!=null && numBeans.size()>0) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_NUM and TYPE_FOOTER get their own layouts; any other itemtype falls through to the
        // circle row layout, which is why onBindViewHolder treats every remaining holder as
        // MyViewHolder.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
            //要设置背景为空，否则会有灰色背景
            view.setBackgroundColor(Color.TRANSPARENT);
            return new LoadingProgressVH(view);
        }else if(viewType == TYPE_NUM){
            View view = LayoutInflater.from(context).inflate(R.layout.item_smallcircle_shownum, parent, false);
            return new NumViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_list1, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds one circle row's views; ButterKnife.bind in the constructor fills every field through
     * its view binding class, which throws when an id is missing from item_circle_list1.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_head_rimg)
        ImageView mItemHeadRimg;
        @BindView(R.id.tv_circle_title)
        TextView mTvCircleTitle;
        @BindView(R.id.iv_circle_home)
        TextView mIvCircleHome;
        @BindView(R.id.tv_circle_desc)
        TextView mTvCircleDesc;
        @BindView(R.id.tv_ask_num)
        TextView mTvAskNum;
        @BindView(R.id.tv_read_num)
        TextView mTvReadNum;
        @BindView(R.id.tv_update_time)
        TextView mTvUpdateTime;
        @BindView(R.id.iv_circle_office)
        ImageView mIvCircleOffice;
        @BindView(R.id.iv_circle_more)
        ImageView mIvCircleMore;
        @BindView(R.id.bt_circle_attention)
        Button mBtCircleAttention;
        @BindView(R.id.bt_circle_cancel_attention)
        Button mBtCircleCancelAttention;
        @BindView(R.id.rl_title_content)
        RelativeLayout mRlTitleContent;
        @BindView(R.id.fengexian)
        View mFengexian;//分割线

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header row's count views, filled the same way from item_smallcircle_shownum.
     */
    static class NumViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_attend_num)
        TextView mTvAttendNum;
        @BindView(R.id.tv_create_num)
        TextView mTvCreateNum;
        @BindView(R.id.rl_create_container)
        RelativeLayout mRlCreateContainer;
        @BindView(R.id.rl_attend_container)
        RelativeLayout mRlAttendContainer;
        public NumViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //圈圈相关操作
    private void bindCircleHolder(MyViewHolder holder,int position){
        //每个分段的title
        if(position==0){
            // Only the first circle item, index 0 after the header shift, shows the section title;
            // every other row hides it, which matters because recycled views keep the last
            // visibility set.
            holder.mRlTitleContent.setVisibility(View.VISIBLE);
        }else{
            holder.mRlTitleContent.setVisibility(View.GONE);
        }


        QuestionItem item= circleItems.get(position);
        holder.mTvCircleTitle.setText(item.getName());
        holder.mTvCircleDesc.setText(item.getDescription());

        // Counts go through formatWanCount and get the 人 suffix; the read count below is formatted
        // the same way.
        holder.mTvAskNum.setText(AppUtils2.formatWanCount(item.getAsk_count())+"人");

        holder.mTvReadNum.setText(AppUtils2.formatWanCount(item.getView_count())+"人");

        String updateTime=AppUtils2.formatRelativeTime(item.getUpdate_time());
        updateTime+="更新";
        holder.mTvUpdateTime.setText(updateTime);

        // Official circles (is_home 1) show the badge and neither follow button; others hide the
        // badge and let isfav pick the button, with 1 showing unfollow and anything else showing
        // follow.
        if(item.getIs_home()==1){
            holder.mIvCircleOffice.setVisibility(View.VISIBLE);//官方logo
            holder.mBtCircleAttention.setVisibility(View.GONE);
            holder.mBtCircleCancelAttention.setVisibility(View.GONE);
        }else{
            holder.mIvCircleOffice.setVisibility(View.GONE);
            // 圈子是否关注  0表示未关注 1为关注
            if(item.getIsfav()==1){
                setAttentionVisible(holder,false);
            }else{
                setAttentionVisible(holder,true);
            }
        }
        String headimgStr=item.getHeadimg();
        // With an empty headimg no load is made, and the ImageView is cleared.
        if(!TextUtils.isEmpty(headimgStr)){
            // A new rounded transform is made on each bind.
            Glide.with(context).load(headimgStr).fitCenter()
            .dontAnimate().transform(new GlideRoundTransform(context, 10)).override(150,150)
            .error(R.drawable.picture_load_error).into(holder.mItemHeadRimg);
        }else{
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // image can't arrive after the reset.
            Glide.clear(holder.mItemHeadRimg);
            holder.mItemHeadRimg.setImageDrawable(null);
        }
        // The id is read at bind time, so the click handler opens the circle bound to this view
        // when it was last bound.
        int circleId = item.getId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, TopicDetailActivity.class);
                intent.putExtra("tid",circleId);
                context.startActivity(intent);
                ((BaseActivity)context).smoothEntry();
            }
        });
        //加关注
        holder.mBtCircleAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(context);
                }else{
                    // The handler holds the bound item itself, so a successful reply updates that
                    // model object even if the row has since been recycled.
                    int quanId = item.getId();
                    String addUrl = ApiUrls.getInstance().getQuanFavoritesAddUrl(context, AppUtils2.getAuthKey(), quanId);
                    ApiUrls.getInstance().sendRequest(context, addUrl, new JsonCallback() {
                        @Override
                        public void execute(JSONObject jsonObject) {
                            if(jsonObject==null){
                                return;
                            }
                            try {
                                // A reply missing errcode or errmsg throws here and is caught
                                // below, so no toast is shown and isfav stays unchanged.
                                String errCode = jsonObject.get("errcode").toString();
                                String errMsg = jsonObject.get("errmsg").toString();
                                // Only the string 200 counts as success; other codes leave isfav
                                // as it was but still show errmsg.
                                if("200".equals(errCode)){
                                    item.setIsfav(1);//当前关注状态设为已关注
                                    // A full redraw rebinds this row, so the isfav branch swaps in
                                    // the unfollow button.
                                    notifyDataSetChanged();
                                    //添加成功 发广播改变请求数量
                                    Intent intent=new Intent();
                                    intent.setAction("JJCirclePagerFragment");//广播sendBroadcast的action
                                    intent.putExtra("action","SmallCircleAllAdapter");//附带的action，跟随广播发送到接受者的intent内
                                    context.sendBroadcast(intent);
                                }
                                ToastUtils.showShort(errMsg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        //取消关注
        holder.mBtCircleCancelAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(context);
                }else{
                    int quanId = item.getId();
                    // Unlike the add URL, the delete URL takes the id as a String.
                    String delUrl = ApiUrls.getInstance().getQuanFavoritesDelUrl( context,AppUtils2.getAuthKey(),String.valueOf(quanId));
                    ApiUrls.getInstance().sendRequest(context, delUrl, new JsonCallback() {
                        @Override
                        public void execute(JSONObject jsonObject) {
                            if(jsonObject==null){
                                return;
                            }
                            try {
                                String errCode = jsonObject.get("errcode").toString();
                                String errMsg = jsonObject.get("errmsg").toString();
                                if("200".equals(errCode)){//取消关注 当前位置按钮改变
                                    item.setIsfav(0);//当前关注状态设为未关注
                                    // Rebinds so the follow button replaces the unfollow button.
                                    notifyDataSetChanged();
                                    //取消成功 发广播改变请求数量
                                    Intent intent=new Intent();
                                    intent.setAction("JJCirclePagerFragment");//广播sendBroadcast的action
                                    intent.putExtra("action","SmallCircleAllAdapter");//附带的action，跟随广播发送到接受者的intent内
                                    context.sendBroadcast(intent);
                                }
                                LogUtils.e("YY","errcode:"+errCode+",errmsg:"+errMsg);
                                ToastUtils.showShort(errMsg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }





    //当前位置是否显示关注布局  false的情况下，就显示取关布局
    private void setAttentionVisible(MyViewHolder holder, boolean flag) {
        // Both visibilities are set every time, so a recycled row never shows both buttons or
        // keeps a stale one.
        if(flag){
            holder.mBtCircleAttention.setVisibility(View.VISIBLE);
            holder.mBtCircleCancelAttention.setVisibility(View.GONE);
        }else{
            holder.mBtCircleAttention.setVisibility(View.GONE);
            holder.mBtCircleCancelAttention.setVisibility(View.VISIBLE);
        }
    }

}
