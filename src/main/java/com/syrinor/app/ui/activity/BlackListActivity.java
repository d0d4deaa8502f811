/*
 * Shows the blocked entries returned by the server and lets the user remove them. initView builds
 * an XListView with a swipe menu and a BaseAdapter over blackList, then calls loadBlockList.
 * loadBlockList parses the reply's "list" value with Gson into FriendInfo objects and refills
 * blackList in place. A row's remove button calls removeFromBlacklist with that friend's id, and a
 * 200 reply triggers loadBlockList again, so the screen is refreshed from the server rather than
 * by editing the list locally.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.FriendInfo;
import com.syrinor.app.mvp.BlackListPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.swipmenu.SwipeMenu;
import com.syrinor.app.widget.swipmenu.SwipeMenuCreator;
import com.syrinor.app.widget.swipmenu.SwipeMenuItem;
import com.syrinor.app.widget.swipmenu.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:黑名单列表
 */

public class BlackListActivity extends MVPbaseActivity<BlackListPresenter> implements XListView.OnMenuItemClickListener {
    /**
     * The empty-state label; loadBlockList shows or hides it after each successful parse.
     */
    private TextView noDataView;

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list_act;
    }

    @Override
    protected void loadData() {

    }

    private BlackListAdapter adapter;
    /**
     * Shared with the adapter by reference. loadBlockList clears and refills this same list, so
     * the adapter picks up new rows after notifyDataSetChanged without being rebuilt.
     */
    List<FriendInfo> blackList = new ArrayList<>();

    @Override
    protected void initView() {
        noDataView = (TextView) findViewById(R.id.blacklist_nodata);
        TextView mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText("黑名单");
        XListView blackListView = (XListView) findViewById(R.id.blacklist_lv);

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Every swipe menu gets one item: 67dp wide, on a red background, with white text
                // of size 14.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem
                        .setBackground(new ColorDrawable(Color.rgb(0xF0, 0x45, 0x4B)));
                deleteItem.setWidth(SizeUtils.dp2px(67));
                deleteItem.setTitle("移出");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };


        // Pull refresh and load more are off. The list reloads only when loadBlockList is
        // called, at start and after a removal.
        blackListView.setPullLoadEnable(false);
        blackListView.setPullRefreshEnable(false);
        blackListView.setMenuCreator(creator);
        blackListView.setOnMenuItemClickListener(this);
        // adapter is assigned before loadBlockList runs, since the reply callback calls
        // adapter.notifyDataSetChanged.
        adapter = new BlackListAdapter(this, blackList);
        blackListView.setAdapter(adapter);
        loadBlockList();
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
    }

    private void loadBlockList() {
        // With no connection, no request is sent; only a toast is shown and the list keeps what it
        // held.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            return;
        }

        String authKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getBlocksUrl(this, authKey);
        LogUtils.e(logTag, url);
        DialogCallbackWrapper wrapper = new DialogCallbackWrapper(new DialogCallbackWrapper.ResultListener() {
            @Override
            public void onResult(JSONObject t, int status, String message) {
                Gson gson = new Gson();
                // A null response body ends the callback silently, with no toast.
                if (null == t) {
                    return;
                }
                // Only status 200 is parsed. Any other status shows the server's message and
                // leaves the list unchanged.
                if (status == 200) {
                    try {
                        // getList throws JSONException when the reply has no "list" key. The catch
                        // below only prints the stack trace, so the old rows stay on screen.
                        String list = getList(t);
                        List<FriendInfo> blacklist = gson.fromJson(list, new TypeToken<List<FriendInfo>>() {
                        }.getType());
                        // clear followed by addAll replaces the contents in place. Assigning a new
                        // list here would leave the adapter pointing at the old one.
                        blackList.clear();
                        blackList.addAll(blacklist);
                        // For example, a reply with 3 entries hides noDataView and shows 3 rows,
                        // while a reply of [] shows noDataView and no rows.
                        if (blacklist.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
        ApiUrls.getInstance().sendRequest(this, url, wrapper);
    }

    /**
     * Returns the toString text of the response's "list" value; for an org.json array that is its
     * JSON form, which Gson can read. get throws JSONException if the key is absent.
     */
    public String getList(JSONObject jsonArray) throws JSONException {
        String recommMachine;
        Object blacklist = jsonArray.get("list");
        recommMachine = blacklist.toString();
        if (TextUtils.isEmpty(recommMachine)) {
            recommMachine = "";
        }
        return recommMachine;
    }

    /**
     * Caches one row's views so a row is searched by id only when it is inflated. ButterKnife.bind
     * fills the fields from that row.
     */
    class BlackViewHolder {
        @BindView(R.id.eiv_head)
        EaseImageView mBlackListHead;
        @BindView(R.id.tv_name)
        TextView mBlackListName;
        @BindView(R.id.tv_lv_label)
        TextView mStvLv;
        @BindView(R.id.tv_desc)
        TextView mBlackListProCom;
        @BindView(R.id.stv_fish_age)
        SuperTextView stvAge;
        @BindView(R.id.stv_fish_honor)
        SuperTextView stvHonor;
        @BindView(R.id.fl_container)
        FrameLayout flContainer;
        @BindView(R.id.stv_remove)
        TextView mStvRemoveBlack;

        BlackViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    class BlackListAdapter extends BaseAdapter {
        private Context context;
        private List<FriendInfo> items;

        public BlackListAdapter(Context context, List<FriendInfo> items) {
            this.context = context;
            this.items = items;
        }

        public List<FriendInfo> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BlackViewHolder holder;
            // View recycling: a row is inflated and its holder stored as the tag only when no old
            // row is offered; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.black_list_item, null);
                holder = new BlackViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BlackViewHolder) convertView.getTag();
            }
            // These five visibility settings run on every bind, so fresh and recycled rows look
            // the same. Of these views, only the remove button stays visible.
            holder.stvAge.setVisibility(View.GONE);
            holder.stvHonor.setVisibility(View.GONE);
            holder.flContainer.setVisibility(View.GONE);
            holder.mStvRemoveBlack.setVisibility(View.VISIBLE);
            holder.mStvLv.setVisibility(View.GONE);

            final FriendInfo friend = items.get(position);
            String headimg = friend.headimg;
            String nickname = friend.nickname;
            holder.mBlackListName.setText(nickname);
            // The avatar is loaded at 150x150 with a placeholder. Without a URL only the placeholder is shown.
            if (!TextUtils.isEmpty(headimg)) {
                Glide.with(context).load(headimg.trim()).override(150, 150).placeholder(R.drawable.un_login_head).into(holder.mBlackListHead);
            } else {
                Glide.with(context).load((String) null).override(150, 150).placeholder(R.drawable.un_login_head).into(holder.mBlackListHead);
            }
            // A new listener is set on each bind and captures this position's friend, so a
            // recycled row removes the entry it currently shows.
            holder.mStvRemoveBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeFromBlacklist(friend.friendid);
                }
            });
            return convertView;
        }

    }


    private void removeFromBlacklist(int id) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
            return;
        }
        String authKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getDelBlocksUrl(this, authKey, id);
        DialogCallbackWrapper wrapper = new DialogCallbackWrapper(new DialogCallbackWrapper.ResultListener() {
            @Override
            public void onResult(JSONObject t, int status, String message) {
                if (null == t) {
                    return;
                }
                // On success the whole list is fetched again rather than the row dropped locally,
                // so the screen matches the server's state.
                if (status == 200) {
                    loadBlockList();
                    ToastUtils.showShort("操作成功");
                } else {
                    // Failures show the status and message joined by " : ". For example, status
                    // 500 with message "error" shows "500 : error".
                    ToastUtils.showShort(status + " : " + message);
                }
            }
        });
        ApiUrls.getInstance().sendRequest(this, url, wrapper);
    }
}
