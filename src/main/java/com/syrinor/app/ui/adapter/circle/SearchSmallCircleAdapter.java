/*
 * Fills list rows with circles from a list of QuestionItem and wires each row to one of two flows.
 * In publish mode, a tap returns the chosen circle's title and id to the hosting activity with
 * result code 101 and closes it, and the follow buttons stay hidden. Otherwise, a tap opens the
 * circle's detail screen, and the follow or unfollow buttons send a request. A request that
 * succeeds flips the item's isfav, redraws the list and sends a broadcast. Every click path casts
 * context to SearchSmallCircleActivity.
 */
package com.syrinor.app.ui.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.circle.SearchSmallCircleActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.List;

import org.json.JSONObject;

public class SearchSmallCircleAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is stored by reference. Changes made to it, such as the isfav updates
     * below, show up on the next notifyDataSetChanged.
     */
    private List<QuestionItem> circles;
    private LayoutInflater inflater;
    /**
     * Starts as the auth key read at construction and is overwritten with a fresh key before each
     * follow request.
     */
    String userId;
    //是否是发送帖子圈子选择
    private boolean fromPublish;

    public SearchSmallCircleAdapter(Context context, List<QuestionItem> circles, boolean fromPublish) {
        this.context = context;
        this.circles = circles;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        userId = AppUtils2.getAuthKey();
        this.fromPublish = fromPublish;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getView, which indexes circles directly, is never asked
        // for a row.
        if (circles != null) return circles.size();
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the QuestionItem. Callers that need the data must index
        // circles themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new holder is created only for a freshly inflated row and kept in its tag. Recycled
        // rows reuse it, so every view state below must be set again on each call.
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_circle_list1, null);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Publish mode hides both follow buttons. Both branches further down hide them again in
        // this mode, so no recycled row can show one.
        if (fromPublish) {
            holder.mBtCircleAttention.setVisibility(View.GONE);
            holder.mBtCircleCancelAttention.setVisibility(View.GONE);
        }
        final QuestionItem item = circles.get(i);
        holder.mTvCircleTitle.setText(item.getName());
        holder.mTvCircleDesc.setText(item.getDescription());
        // Both counts go through AppUtils2.formatWanCount and get the suffix "人".
        holder.mTvAskNum.setText(AppUtils2.formatWanCount(item.getAsk_count()) + "人");
        holder.mTvReadNum.setText(AppUtils2.formatWanCount(item.getView_count()) + "人");
        // The update time is turned into relative text and the suffix "更新" is added.
        final String formatRelativeTime = AppUtils2.formatRelativeTime(item.getUpdate_time());
        String string1 = formatRelativeTime + "更新";
        holder.mTvUpdateTime.setText(string1);
        String headImg = item.getHeadimg();
        // A non-empty head image URL is loaded at 150x150 with a GlideRoundTransform of radius 10,
        // falling back to an error drawable. An empty one clears any pending Glide load and the
        // drawable, so a recycled row does not keep or later receive the previous circle's
        // picture.
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(context).load(headImg).fitCenter().dontAnimate().override(150, 150).transform(new GlideRoundTransform(context, 10)).error(R.drawable.picture_load_error).into(holder.mItemHeadRimg);
        } else {
            Glide.clear(holder.mItemHeadRimg);
            holder.mItemHeadRimg.setImageDrawable(null);
        }
        // When is_home is 1, the official badge shows and both buttons are hidden whatever isfav
        // holds. Otherwise isfav 1 shows only the unfollow button, and any other value shows only
        // the follow button.
        if (item.getIs_home() == 1) {
            holder.mIvCircleOffice.setVisibility(View.VISIBLE);//官方认证
            holder.mBtCircleAttention.setVisibility(View.GONE);
            holder.mBtCircleCancelAttention.setVisibility(View.GONE);
        } else {
            holder.mIvCircleOffice.setVisibility(View.GONE);//官方认证
            if (item.getIsfav() == 1) {
                //已关注   显示   取消关注  按钮
                setAttentionState(holder, false);
            } else {
                //未关注   显示  关注  按钮
                setAttentionState(holder, true);
            }
        }
        final int circleId = item.getId();
        //----------------------监听------------------------
        holder.mLlAllContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publish mode hands title and tid back through setResult(101) and then finishes.
                // The result is set before finish so it is delivered to the caller.
                if (fromPublish) {
                    String title = item.getName();

                    Intent intent = new Intent(context, PublishRichDynamicActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("tid", circleId);
                    //第一步：先保存数据
                    ((SearchSmallCircleActivity) context).setResult(101, intent);
                    //第二步：关闭页面
                    ((SearchSmallCircleActivity) context).finish();
                    ((SearchSmallCircleActivity) context).smoothEntry();
                } else {
                    // Browse mode opens the detail screen for this circle's id and leaves the
                    // search screen open.
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("tid", circleId);
                    context.startActivity(intent);
                    ((SearchSmallCircleActivity) context).smoothEntry();
                }
            }
        });

        holder.mBtCircleAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests without an auth key get the login dialog, and no request is sent.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(context);
                    return;
                }
                final int id = item.getId();
                // userId is refreshed with the current auth key before each request.
                userId = AppUtils2.getAuthKey();
                // The add-favorite URL is built from the current auth key and the circle id.
                String url = ApiUrls.getInstance().getQuanFavoritesAddUrl(context, userId, id);
                ApiUrls.getInstance().sendRequest(context, url, new JsonCallback() {
                    @Override
                    public void execute(JSONObject response) {
                        // A null response is ignored with no toast.
                        if (response == null) return;
                        try {
                            // If a key is missing, get throws a JSONException that is caught
                            // below, so neither the state change nor the toast happens.
                            String errCode = response.get("errcode").toString();
                            String errmsg = response.get("errmsg").toString();
                            // Only an errcode of "200" counts as success. The server's errmsg is
                            // shown as a toast either way.
                            if ("200".equals(errCode)) {
                                // Setting isfav in the shared list and calling
                                // notifyDataSetChanged redraws the row, and setAttentionState then
                                // swaps it to the unfollow button.
                                item.setIsfav(1);
                                notifyDataSetChanged();
                                Intent intent = new Intent();
                                // Notifies receivers registered for this action string that follow
                                // state changed, with an extra naming this adapter as the source.
                                intent.setAction("JJCirclePagerFragment");
                                intent.putExtra("action", "SmallCircleAllAdapter");
                                context.sendBroadcast(intent);
                            }
                            ToastUtils.showShort(errmsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        holder.mBtCircleCancelAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(context);
                    return;
                }
                // Mirrors the follow flow, but the id is passed as a string and success resets
                // isfav to 0.
                int id = item.getId();
                userId = AppUtils2.getAuthKey();
                String url = ApiUrls.getInstance().getQuanFavoritesDelUrl(context, userId, String.valueOf(id));
                ApiUrls.getInstance().sendRequest(context, url, new JsonCallback() {
                    @Override
                    public void execute(JSONObject response) {
                        if (response == null) return;
                        try {
                            String errCode = response.get("errcode").toString();
                            String errmsg = response.get("errmsg").toString();
                            if ("200".equals(errCode)) {
                                item.setIsfav(0);
                                notifyDataSetChanged();

                                Intent intent = new Intent();
                                intent.setAction("JJCirclePagerFragment");
                                intent.putExtra("action", "SmallCircleAllAdapter");
                                context.sendBroadcast(intent);
                            }
                            // Logs the server's code and message for every parsed response,
                            // success or not.
                            LogUtils.e("YY", "errcode:" + errCode + "," + "errmsg:" + errmsg);
                            ToastUtils.showShort(errmsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * true  未关注  则只显示关注
     * false   已经关注   则只显示取消关注
     */
    private void setAttentionState(ViewHolder holder, boolean isTrue) {
        // Publish mode always wins: both buttons stay hidden whatever the caller asks. For
        // example, an item with isfav 0 calls this with true, which shows the follow button and
        // hides the unfollow button.
        if (fromPublish) {
            holder.mBtCircleAttention.setVisibility(View.GONE);
            holder.mBtCircleCancelAttention.setVisibility(View.GONE);
            return;
        }
        if (isTrue) {
            holder.mBtCircleAttention.setVisibility(View.VISIBLE);
            holder.mBtCircleCancelAttention.setVisibility(View.GONE);
        } else {
            holder.mBtCircleAttention.setVisibility(View.GONE);
            holder.mBtCircleCancelAttention.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, which delegates to the
     * generated binding class. Every listed id must exist in the inflated row, or binding throws.
     */
    static class ViewHolder {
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
        @BindView(R.id.ll_all_content)
        LinearLayout mLlAllContent;
        @BindView(R.id.fengexian)
        View mFengexian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
