/*
 * Feeds a RecyclerView list of circle entries and a loading-footer row. Each entry shows its title
 * and description with the search keyword coloured, counts, update time, an avatar and follow or
 * unfollow buttons. The constructor chosen sets the mode. A positive int enables publishMode,
 * where a tap returns the entry's title and id to the host activity. The boolean chooses how a
 * follow change refreshes the list. The keyword arrives as a sticky EventBus String, picked up by
 * registering around each bind. Follow and unfollow send a request through ApiUrls; on errcode
 * "200" the item's isfav flag flips and broadcasts go out.
 */
package com.syrinor.app.ui.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SmallCircleAllAdapter extends RecyclerView.Adapter{
  Context context;
  List<QuestionItem> items   ;
  String  authKey;
  /**
   * When true, a successful follow or unfollow sends the SmallCircleAlllistActivity broadcast
   * instead of calling notifyDataSetChanged on this adapter.
   */
  boolean  refreshByBroadcast;
  /**
   * When true, rows act as a picker: a tap returns the entry to the caller, and the follow buttons
   * stay hidden.
   */
  boolean  publishMode;
  public SmallCircleAllAdapter(Context context, List<QuestionItem>  items) {
    this.context = context;
    this.items = items;
    // This constructor reads the auth key through SPUtils directly and leaves both mode flags
    // false.
    authKey = SPUtils.getInstance().getString("auth_key");

  }
  public SmallCircleAllAdapter(Context context, List<QuestionItem>  items, boolean refreshByBroadcast) {
    this.context = context;
    this.items = items;
    this.authKey = AppUtils2.getAuthKey();
    this.refreshByBroadcast = refreshByBroadcast;
  }
  public SmallCircleAllAdapter(Context context, List<QuestionItem> items, int resultcode) {
    this.context = context;
    this.items = items;
    this.authKey = AppUtils2.getAuthKey();
    // Any resultcode above zero enables publish mode; zero or a negative value keeps normal
    // browsing.
    this.publishMode = resultcode > 0;
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // view type 1 is the loading footer
    if (viewType != 1) {
      // Every view type except 1 gets the circle row layout, so an item's itemtype must use 1 only
      // for the footer.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_list1, parent, false);
      return new MyViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
      // A colour int of 0 is fully transparent, so the footer shows whatever is behind the list.
      view.setBackgroundColor(0);
      return new LoadingProgressVH(view);
    }
  }
  /**
   * Passing true shows the follow button and false shows the cancel button. For example, an item
   * with isfav 1 is bound with false, so only cancel is visible. Publish mode hides both whatever
   * b is.
   */
  private void updateAttentionButtons(MyViewHolder holder, boolean b) {
   if (publishMode){
     holder.mBtCircleAttention.setVisibility(View.GONE);
     holder.mBtCircleCancelAttention.setVisibility(View.GONE);
     return;
   }
    if (b){
      holder.mBtCircleAttention.setVisibility(View.VISIBLE);
      holder.mBtCircleCancelAttention.setVisibility(View.GONE);
    }else {
      holder.mBtCircleAttention.setVisibility(View.GONE);
      holder.mBtCircleCancelAttention.setVisibility(View.VISIBLE);
  }
  }
  /**
   * Last search keyword delivered through EventBus; it is read while building the highlight spans.
   */
  private String      keyword = "";
  /**
   * Because the subscription is sticky and POSTING, a String posted earlier with postSticky is
   * delivered synchronously inside register. That is why keyword is already set when
   * onBindViewHolder continues.
   */
  @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
  public void EventBusFindKey(String key){
    keyword = key;
  }
  @Override
  public int getItemCount() {
    // A null list is treated as zero rows.
    return items == null?0:items.size();
  }
  @Override
  public int getItemViewType(int position) {
    // The item's own itemtype drives onCreateViewHolder, where 1 selects the footer.
    return items.get(position).itemtype;
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer holders get no binding at all.
    if (!(holder instanceof LoadingProgressVH)) {
      // register briefly so the sticky search keyword is delivered
      EventBus.getDefault().register(this);
      final MyViewHolder holder1 = (MyViewHolder) holder;
      final QuestionItem item = items.get(position);
      String title = item.getName();
      SpannableString spannableString = new SpannableString(title);
      // Only the first match is coloured, since indexOf returns the first index. For example,
      // title "abcab" with keyword "ab" gets the span on indices 0 to 2, with the end exclusive.
      if (title.contains(keyword)){
        int index = title.indexOf(keyword);
        ForegroundColorSpan colorSpan   = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color));
        spannableString.setSpan(colorSpan,index,index+  keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      }
      String description = item.getDescription();
      SpannableString spannableString1 = new SpannableString(description);
      // Same first-match colouring as the title; both spans are built before unregister so they
      // use the keyword delivered at register.
      if (description.contains(keyword)){
        int index = description.indexOf(keyword);
        ForegroundColorSpan colorSpan   = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color));
        spannableString1.setSpan(colorSpan,index,index+  keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
      }
      // Unregistering after the spans are built means the adapter is subscribed only for the
      // length of one bind.
      EventBus.getDefault().unregister(this);
      holder1.mTvCircleTitle.setText(spannableString);
      holder1.mTvCircleDesc.setText(spannableString1);
      // Both counts pass through AppUtils2.formatWanCount before the suffix is appended.
      holder1.mTvAskNum.setText(AppUtils2.formatWanCount(item.getAsk_count()) + "人");
      holder1.mTvReadNum.setText(AppUtils2.formatWanCount(item.getView_count()) + "人");
      String updateTime = AppUtils2.formatRelativeTime(item.getUpdate_time()) + "更新";
      holder1.mTvUpdateTime.setText(updateTime);//更新
      // An entry with is_home 1 shows the badge and hides both follow buttons, even outside
      // publish mode; any other value leaves isfav to choose the button.
      if (item.getIs_home() == 1){//官方
        holder1.mIvCircleOffice.setVisibility(View.VISIBLE);
        holder1.mBtCircleAttention.setVisibility(View.GONE);
        holder1.mBtCircleCancelAttention.setVisibility(View.GONE);
      }else{
        holder1.mIvCircleOffice.setVisibility(View.GONE);
        if (item.getIsfav() == 1){
          updateAttentionButtons(holder1,false);
        }else {
          updateAttentionButtons(holder1,true);
        }
      }
      String headimg = item.getHeadimg();

      // TextUtils.isEmpty also covers null. The else branch clears any pending Glide load and the
      // drawable, because holders are recycled. Without it, an earlier row's avatar or a late load
      // could appear on this row.
      if (!TextUtils.isEmpty(headimg)) {
        // The image is loaded at a fixed 150 by 150 size through GlideRoundTransform, and
        // picture_load_error is shown if loading fails.
        Glide.with(context).load(headimg)
            .fitCenter()
            .dontAnimate()
            .override(150, 150)
            .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)})
            .error(R.drawable.picture_load_error)
            .into(holder1.mItemHeadRimg);
      } else {
        Glide.clear(holder1.mItemHeadRimg);
        holder1.mItemHeadRimg.setImageDrawable(null);
      }

      // The id is captured at bind time for use by the row click listener.
      final int itemId = item.getId();

      holder1.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // In publish mode the host receives result code 101 carrying title and tid, then
          // finishes. Here and in the other branch, context must be a BaseActivity or the cast
          // throws.
          if (publishMode) {
            String title = item.getName();
            Intent intent = new Intent(context, PublishRichDynamicActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("tid",itemId);
            ((BaseActivity) context).setResult(101,intent);
            ((BaseActivity) context).finish(true);
            return;
          }else{
            // Outside publish mode, the tap opens TopicDetailActivity for this tid and then runs
            // the host's smoothEntry.
            Intent intent = new Intent(SmallCircleAllAdapter.this.context, TopicDetailActivity.class);
            intent.putExtra("tid", itemId);
            SmallCircleAllAdapter.this.context.startActivity(intent);
            ((BaseActivity) context).smoothEntry();
          }
        }
      });
      holder1.mBtCircleAttention.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Without an auth key the user gets the visitor login dialog and no request is sent.
          if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(context);
            return;
          }
          final int itemId = item.getId();
          ApiUrls api = ApiUrls.getInstance();
          String url = api.getQuanFavoritesAddUrl(SmallCircleAllAdapter.this.context, AppUtils2.getAuthKey(),
                                                                                            itemId);
          // A null response is ignored. If errcode or errmsg is missing, response.get throws and
          // the catch only prints the trace, so no toast appears. errcode is compared as the
          // string "200", and errmsg is toasted on success and failure alike.
          ApiUrls.getInstance().sendRequest(context, url, new JsonCallback() {
            @Override
            public void execute(JSONObject response) {
              if (null == response) {
                return;
              }
              try {
                String errcode = response.get("errcode").toString();
                String errmsg  = response.get("errmsg").toString();              //错误的信息
                if ("200".equals(errcode)) {
                  // The item is updated before the refresh so that a rebind through
                  // notifyDataSetChanged shows the cancel button. In broadcast mode the listing is
                  // expected to reload instead.
                  item.setIsfav(1);
                  Intent intent = new Intent();
                  // The JJCirclePagerFragment broadcast goes out on every successful follow,
                  // whichever refresh mode is set.
                  intent.setAction("JJCirclePagerFragment");
                  intent.putExtra("action", "SmallCircleAllAdapter");
                  context.sendBroadcast(intent);
                  if (refreshByBroadcast){
                    Intent intent1 = new Intent("SmallCircleAlllistActivity");
                    context.sendBroadcast(intent1);
                  }else{
                    notifyDataSetChanged();
                  }
                }
                ToastUtils.showShort(errmsg);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        }
      });
      holder1.mBtCircleCancelAttention.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(context);
            return;
          }
          final int itemId = item.getId();
          ApiUrls api = ApiUrls.getInstance();
          // The unfollow URL takes the id as a String, while the follow URL above takes the int.
          String url = api.getQuanFavoritesDelUrl(SmallCircleAllAdapter.this.context,
                                                                                            AppUtils2.getAuthKey(),
                                                                          String.valueOf(itemId));
          ApiUrls.getInstance()
                     .sendRequest(context, url, new JsonCallback() {
                       @Override
                       public void execute(JSONObject response) {
                         if (null == response) {
                           return;
                         }
                         try {
                           String errcode = response.get("errcode").toString();
                           String errmsg  = response.get("errmsg").toString();              //错误的信息
                           if ("200".equals(errcode)) {
                             // Mirrors the follow path: the flag drops to 0, so the next bind
                             // shows the follow button again.
                             item.setIsfav(0);
                                Intent intent = new Intent();
                                intent.setAction("JJCirclePagerFragment");
                             intent.putExtra("action","SmallCircleAllAdapter");
                                context.sendBroadcast(intent);
                             if (refreshByBroadcast){
                               Intent intent1 = new Intent("SmallCircleAlllistActivity");
                               context.sendBroadcast(intent1);
                             }else{
                               notifyDataSetChanged();
                             }
                           }
                           // Unlike the follow path, every unfollow response that parses is also
                           // logged with its code and message.
                           LogUtils.e("YY", "errcode:" + errcode + ",errmsg:" + errmsg);
                           ToastUtils.showShort(errmsg);
                         } catch (Exception e) {
                           e.printStackTrace();
                         }
                       }
                     });
        }
      });
    }
  }
  static class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_head_rimg)
    ImageView         mItemHeadRimg;
    @BindView(R.id.tv_circle_title)
    TextView          mTvCircleTitle;
    @BindView(R.id.iv_circle_home)
    TextView          mIvCircleHome;
    @BindView(R.id.tv_circle_desc)
    TextView          mTvCircleDesc;
    @BindView(R.id.tv_ask_num)
    TextView          mTvAskNum;
    @BindView(R.id.tv_read_num)
    TextView          mTvReadNum;
    @BindView(R.id.tv_update_time)
    TextView          mTvUpdateTime;
    @BindView(R.id.iv_circle_office)
    ImageView         mIvCircleOffice;
      @BindView(R.id.iv_circle_more)
      ImageView mIvCircleMore;
      @BindView(R.id.bt_circle_attention)
      Button mBtCircleAttention;
      @BindView(R.id.bt_circle_cancel_attention)
      Button mBtCircleCancelAttention;
      @BindView(R.id.fengexian)
      View      mFengexian;

    public MyViewHolder(View view) {
      super(view);
      // Binding in the constructor means every field is set before onBindViewHolder first touches
      // the holder.
      ButterKnife.bind(this,view);
    }
  }
}
